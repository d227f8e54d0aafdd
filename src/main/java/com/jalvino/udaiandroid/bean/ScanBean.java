/*
 * Holds the same six fields as LoanBean plus an int status. Setters store values unchanged, so an
 * unset status reads 0, paysum and invitetime read 0, and the Strings read null.
 */
package com.jalvino.udaiandroid.bean;

public class ScanBean {
    public int status;
    public int paysum;
    public String icon;
    public String cname;
    public int invitetime;
    /**
     * paymax is a String beside the int paysum, so arithmetic mixing the two needs parsing first.
     */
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

    public int getStatus() {
        return status;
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

    public void setStatus(int status) {
        this.status = status;
    }
}
