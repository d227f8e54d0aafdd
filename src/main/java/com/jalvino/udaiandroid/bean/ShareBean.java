/*
 * Holds a share URL String and a list of PostersBean, each of which holds a single image String.
 */
package com.jalvino.udaiandroid.bean;

import java.util.List;

public class ShareBean {
    public String shareUrl;
    /**
     * getPosters returns this same list object, not a copy, so changes made through it alter the
     * bean. It is null until set.
     */
    public List<PostersBean> posters;

    public List<PostersBean> getPosters() {
        return posters;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setPosters(List<PostersBean> posters) {
        this.posters = posters;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public static class PostersBean {
        public String imgurl;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
