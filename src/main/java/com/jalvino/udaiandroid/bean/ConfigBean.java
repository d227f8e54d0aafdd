/*
 * Pairs one String ckey with one String cvalue. Both start as null, and the accessors pass them
 * through unchanged.
 */
package com.jalvino.udaiandroid.bean;

public class ConfigBean {
    public String ckey;
    public String cvalue;

    public String getCkey() {
        return ckey;
    }

    public String getCvalue() {
        return cvalue;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public void setCvalue(String cvalue) {
        this.cvalue = cvalue;
    }
}
