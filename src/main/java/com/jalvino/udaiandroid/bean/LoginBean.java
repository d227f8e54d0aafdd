/*
 * Holds one record of fourteen fields: seven Strings, six ints and one boolean. It has all eight
 * fields of UserInfoBean with the same names and types, plus email, phonetype, status, datatype,
 * phone and channel. The accessors copy values directly, so unset fields read null, 0 or false.
 */
package com.jalvino.udaiandroid.bean;

public class LoginBean {
    /**
     * The boolean getter is named isPayPwd, following the JavaBeans "is" prefix, and it returns
     * false until set.
     */
    public boolean payPwd;
    public String email;
    public int phonetype;
    public String wxopenid;
    public int authStatus;
    public int recomuserid;
    public int status;
    /**
     * Stored and returned exactly as given; the bean neither copies, trims nor clears it.
     */
    public String signkey;
    public String faceurl;
    public int userid;
    public int datatype;
    /**
     * Kept as a String, so leading zeros or a plus sign survive. No format check is made.
     */
    public String phone;
    public String nickname;
    public String channel;

    public int getAuthStatus() {
        return authStatus;
    }

    public String getChannel() {
        return channel;
    }

    public int getDatatype() {
        return datatype;
    }

    public String getEmail() {
        return email;
    }

    public String getFaceurl() {
        return faceurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public int getPhonetype() {
        return phonetype;
    }

    public int getRecomuserid() {
        return recomuserid;
    }

    public String getSignkey() {
        return signkey;
    }

    public int getStatus() {
        return status;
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

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDatatype(int datatype) {
        this.datatype = datatype;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhonetype(int phonetype) {
        this.phonetype = phonetype;
    }

    public void setRecomuserid(int recomuserid) {
        this.recomuserid = recomuserid;
    }

    public void setSignkey(String signkey) {
        this.signkey = signkey;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setWxopenid(String wxopenid) {
        this.wxopenid = wxopenid;
    }
}
