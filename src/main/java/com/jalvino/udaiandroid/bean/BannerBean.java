/*
 * Holds one record of ints, strings and a nested JumpDOBean. The accessors copy values in and out
 * unchanged, so setters accept null, zero or negative values as given.
 */
package com.jalvino.udaiandroid.bean;

public class BannerBean {
    public int id;
    public int height;
    public String title;
    public String imgurl;
    public int width;
    /**
     * Null until set. getJumpDO returns this same instance, so edits made through it change what
     * the banner holds.
     */
    public JumpDOBean jumpDO;

    /**
     * Kept as an int rather than a boolean, so callers compare it with a number. It reads 0 when
     * unset.
     */
    public int clickable;

    public int getClickable() {
        return clickable;
    }

    public int getId() {
        return id;
    }

    public int getHeight() {
        return height;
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

    public void setHeight(int height) {
        this.height = height;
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

    /**
     * Because the class is static, it can be created without an outer BannerBean. Its three
     * strings start as null.
     */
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
