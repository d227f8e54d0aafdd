/*
 * Holds one record of three int fields and three String fields. It has the same six names and
 * types as LoanBean, and its accessors read or write the public fields with no validation.
 */
package com.jalvino.udaiandroid.bean;

public class CreditCardBean {
    /**
     * paymax is a String while paysum is an int, so comparing or adding them needs parsing first,
     * and the caller must handle any parse failure.
     */
    public String paymax;
    public int id;
    public int paysum;
    public String icon;
    public String cname;
    public int invitetime;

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
