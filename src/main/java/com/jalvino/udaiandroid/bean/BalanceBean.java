/*
 * Holds one record of two int values and two double values. The fields are public, and the getters
 * and setters only read or write them directly, with no checks or conversion.
 */
package com.jalvino.udaiandroid.bean;

public class BalanceBean {
    public int userid;
    public int orderformToday;
    /**
     * Unset doubles read as 0.0, so a value that was never set and a real zero look the same to
     * callers.
     */
    public double moneyTotal;
    public double moneyCanCash;

    public double getMoneyCanCash() {
        return moneyCanCash;
    }

    public double getMoneyTotal() {
        return moneyTotal;
    }

    public int getOrderformToday() {
        return orderformToday;
    }

    public int getUserid() {
        return userid;
    }

    public void setMoneyCanCash(double moneyCanCash) {
        this.moneyCanCash = moneyCanCash;
    }

    public void setMoneyTotal(double moneyTotal) {
        this.moneyTotal = moneyTotal;
    }

    public void setOrderformToday(int orderformToday) {
        this.orderformToday = orderformToday;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
