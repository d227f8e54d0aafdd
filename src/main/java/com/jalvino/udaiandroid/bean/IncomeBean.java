/*
 * Holds one record of thirteen fields: seven ints, one long, three doubles and two Strings.
 * Setters store values as given and check nothing, so no relation between fields, such as money
 * lying between mfrom and mto, is enforced.
 */
package com.jalvino.udaiandroid.bean;

public class IncomeBean {
    public int status;
    public int roundid;
    public String tips;
    /**
     * A long, so values above the int limit of 2147483647 fit. The code does not fix a unit for
     * it.
     */
    public long instime;
    public int userid;
    public int id;
    public String tipsmore;
    /**
     * money, mto and mfrom are binary doubles, so a decimal such as 0.1 is held only
     * approximately; for example, 0.1 + 0.2 gives 0.30000000000000004. Round the values before
     * display or exact comparison.
     */
    public double money;
    /**
     * type, typeTwo and listType are three independent ints. Setting one leaves the others
     * unchanged, and all three read 0 when unset.
     */
    public int type;
    public int typeTwo;
    public int listType;
    public double mto;
    public double mfrom;

    public int getId() {
        return id;
    }

    public long getInstime() {
        return instime;
    }

    public int getListType() {
        return listType;
    }

    public double getMfrom() {
        return mfrom;
    }

    public double getMoney() {
        return money;
    }

    public double getMto() {
        return mto;
    }

    public int getRoundid() {
        return roundid;
    }

    public int getStatus() {
        return status;
    }

    public String getTips() {
        return tips;
    }

    public String getTipsmore() {
        return tipsmore;
    }

    public int getType() {
        return type;
    }

    public int getTypeTwo() {
        return typeTwo;
    }

    public int getUserid() {
        return userid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstime(long instime) {
        this.instime = instime;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setMfrom(double mfrom) {
        this.mfrom = mfrom;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setMto(double mto) {
        this.mto = mto;
    }

    public void setRoundid(int roundid) {
        this.roundid = roundid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTipsmore(String tipsmore) {
        this.tipsmore = tipsmore;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeTwo(int typeTwo) {
        this.typeTwo = typeTwo;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
