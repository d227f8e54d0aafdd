/*
 * Holds a record of six fields. It matches CreditCardBean exactly and ScanBean without its status
 * field, but the classes are unrelated types, so one cannot be assigned or cast to another.
 */
package com.jalvino.udaiandroid.bean;

public class LoanBean {
    public int paysum;
    public String icon;
    public String cname;
    /**
     * invitetime is an int while paymax is a String. When unset, they read 0 and null.
     */
    public int invitetime;
    public String paymax;
    public int id;

    public String getCname() {
        return cname;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getInvitetime() {
        return invitetime;
    }

    public String getPaymax() {
        return paymax;
    }

    public int getPaysum() {
        return paysum;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvitetime(int invitetime) {
        this.invitetime = invitetime;
    }

    public void setPaymax(String paymax) {
        this.paymax = paymax;
    }

    public void setPaysum(int paysum) {
        this.paysum = paysum;
    }
}
