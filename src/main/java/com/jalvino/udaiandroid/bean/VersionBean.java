/*
 * Update information: the offered version's code and name, the hard flag, the tips text and the
 * url, all read through getters.
 */
package com.jalvino.udaiandroid.bean;

public class VersionBean {
    public int versioncode;
    public String versionname;
    public int hard;
    public String tips;
    public String url;

    public int getHard() {
        return hard;
    }

    public String getTips() {
        return tips;
    }

    public String getUrl() {
        return url;
    }

    public int getVersioncode() {
        return versioncode;
    }

    public String getVersionname() {
        return versionname;
    }
}
