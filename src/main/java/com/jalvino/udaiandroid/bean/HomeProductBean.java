/*
 * Carries the same six fields as LoanBean and CreditCardBean, plus an int type. The accessors copy
 * values straight in and out. None of these classes converts to another, so moving data between
 * them means copying field by field.
 */
package com.jalvino.udaiandroid.bean;

public class HomeProductBean {
    /**
     * Reads 0 when never set, so a stored 0 cannot be told apart from an absent value.
     */
    public int type;
    public int paysum;
    public int id;
    public String icon;
    public String cname;
    public int invitetime;
    public String paymax;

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

    public int getType() {
        return type;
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

    public void setType(int type) {
        this.type = type;
    }
}
