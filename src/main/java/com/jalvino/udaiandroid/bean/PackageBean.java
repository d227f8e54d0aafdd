/*
 * Holds seven String fields, each null until set. The getters return the stored reference and the
 * setters replace it, with no parsing or validation.
 */
package com.jalvino.udaiandroid.bean;

public class PackageBean {

    /**
     * config is a single String, not a nested object, so this class does no parsing of any
     * structure inside it; callers must parse it themselves and handle bad content.
     */
    public String config;
    public String website;
    /**
     * The link-like fields are plain Strings, so an empty or malformed value is stored as given.
     */
    public String privacyurl;
    public String helpurl;
    public String userlicence;
    public String serviceqq;
    public String umengkey;

    public String getConfig() {
        return config;
    }

    public String getHelpurl() {
        return helpurl;
    }

    public String getPrivacyurl() {
        return privacyurl;
    }

    public String getServiceqq() {
        return serviceqq;
    }

    public String getUmengkey() {
        return umengkey;
    }

    public String getUserlicence() {
        return userlicence;
    }

    public String getWebsite() {
        return website;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setHelpurl(String helpurl) {
        this.helpurl = helpurl;
    }

    public void setPrivacyurl(String privacyurl) {
        this.privacyurl = privacyurl;
    }

    public void setServiceqq(String serviceqq) {
        this.serviceqq = serviceqq;
    }

    public void setUmengkey(String umengkey) {
        this.umengkey = umengkey;
    }

    public void setUserlicence(String userlicence) {
        this.userlicence = userlicence;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
