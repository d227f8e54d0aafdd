package com.jalvino.udaiandroid.bean;

/**
 * The home popup, built on the client from the first banner of its group.
 */
public class DialogNewBean {
    public int id;
    public int expminute;
    public int height;
    public int width;
    public int clickable;
    public String imgurl;
    public String title;
    public JumpDOBean jumpDO;

    public int getClickable() {
        return clickable;
    }

    public int getExpminute() {
        return expminute;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public JumpDOBean getJumpDO() {
        return jumpDO;
    }

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }

    public void setClickable(int clickable) {
        this.clickable = clickable;
    }

    public void setExpminute(int expminute) {
        this.expminute = expminute;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setJumpDO(JumpDOBean jumpDO) {
        this.jumpDO = jumpDO;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public static class JumpDOBean {
        public String key;
        public String value;
        public String source;

        public String getKey() {
            return key;
        }

        public String getSource() {
            return source;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
