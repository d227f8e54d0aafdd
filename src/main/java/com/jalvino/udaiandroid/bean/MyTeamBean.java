/*
 * One team member's user id, name and money amount, exposed through read-only getters.
 */
package com.jalvino.udaiandroid.bean;

public class MyTeamBean {
    public int userid;
    public String name;
    public double money;

    public double getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public int getUserid() {
        return userid;
    }
}
