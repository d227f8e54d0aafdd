/*
 * Holds a single money total, with only a getter.
 */
package com.jalvino.udaiandroid.bean;

public class MyTeamMoneyBean {
    public double money;

    public double getMoney() {
        return money;
    }
}
