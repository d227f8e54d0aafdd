/*
 * Bank card record with id, bank name and full account number, plus the check flag that
 * BankAdapter reads to draw the tick on the picked card.
 */
package com.jalvino.udaiandroid.bean;

public class BankCardBean {
    public int id;
    public String bank;
    public String accountNo;
    /**
     * Set on the client only, for the card picked in the list.
     */
    public boolean check;

    public String getAccountNo() {
        return accountNo;
    }

    public String getBank() {
        return bank;
    }

    public int getId() {
        return id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
