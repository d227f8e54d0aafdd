/*
 * Holds eight fields: four Strings, three ints and the boolean payPwd. They match eight of
 * LoginBean's fields in name and type, but the two classes are unrelated, so values must be copied
 * across field by field. The accessors read and write the public fields directly.
 */
package com.jalvino.udaiandroid.bean;

public class UserInfoBean {
    /**
     * Read through isPayPwd, following the JavaBeans "is" prefix for booleans; it is false when
     * unset.
     */
    public boolean payPwd;
    public String wxopenid;
    public int authStatus;
    public int recomuserid;
    /**
     * Stored and returned as given; the bean neither copies nor clears it.
     */
    public String signkey;
    public String faceurl;
    public int userid;
    public String nickname;

    public int getAuthStatus() {
        return authStatus;
    }

    public String getFaceurl() {
        return faceurl;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRecomuserid() {
        return recomuserid;
    }

    public String getSignkey() {
        return signkey;
    }

    public int getUserid() {
        return userid;
    }

    public String getWxopenid() {
        return wxopenid;
    }

    public boolean isPayPwd() {
        return payPwd;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setFaceurl(String faceurl) {
        this.faceurl = faceurl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPayPwd(boolean payPwd) {
        this.payPwd = payPwd;
    }

    public void setRecomuserid(int recomuserid) {
        this.recomuserid = recomuserid;
    }

    public void setSignkey(String signkey) {
        this.signkey = signkey;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setWxopenid(String wxopenid) {
        this.wxopenid = wxopenid;
    }
}
