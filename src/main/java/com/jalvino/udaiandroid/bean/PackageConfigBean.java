/*
 * Holds six String fields and one int, showLoan. The accessors copy values straight in and out, so
 * unset Strings read null and showLoan reads 0.
 */
package com.jalvino.udaiandroid.bean;

public class PackageConfigBean {

    /**
     * detailSize is a String, so using it as a number needs parsing by the caller.
     */
    public String detailSize;
    public String wxappid;
    public String userRule;
    public String kefuQQ;
    public String feeRule;
    public String qqappid;
    /**
     * The only int field. It reads 0 when unset, so callers testing it cannot tell a missing value
     * from a stored 0.
     */
    public int showLoan;

    public String getDetailSize() {
        return detailSize;
    }

    public String getFeeRule() {
        return feeRule;
    }

    public String getKefuQQ() {
        return kefuQQ;
    }

    public String getQqappid() {
        return qqappid;
    }

    public int getShowLoan() {
        return showLoan;
    }

    public String getUserRule() {
        return userRule;
    }

    public String getWxappid() {
        return wxappid;
    }

    public void setDetailSize(String detailSize) {
        this.detailSize = detailSize;
    }

    public void setFeeRule(String feeRule) {
        this.feeRule = feeRule;
    }

    public void setKefuQQ(String kefuQQ) {
        this.kefuQQ = kefuQQ;
    }

    public void setQqappid(String qqappid) {
        this.qqappid = qqappid;
    }

    public void setShowLoan(int showLoan) {
        this.showLoan = showLoan;
    }

    public void setUserRule(String userRule) {
        this.userRule = userRule;
    }

    public void setWxappid(String wxappid) {
        this.wxappid = wxappid;
    }
}
