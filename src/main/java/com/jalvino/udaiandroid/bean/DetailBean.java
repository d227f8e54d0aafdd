/*
 * Holds one detail record of eight String fields and three int fields. The fields are public, and
 * the accessors only copy values in or out, so an unset int reads 0 and an unset String reads
 * null.
 */
package com.jalvino.udaiandroid.bean;

public class DetailBean {
    public String infotips;
    public String icon;
    /**
     * The salary fields are Strings, not numbers, so any arithmetic on them needs the caller to
     * parse them first.
     */
    public String salarycalculate;
    public String salarytime;
    /**
     * Unset, this reads as 0, the same as a real count of zero.
     */
    public int applycount;
    public String imgurl;
    public String cname;
    /**
     * setAccesspercent stores any int, so this class enforces no range; negative or large values
     * are kept as given.
     */
    public int accesspercent;
    public String salarystandard;
    public int id;
    /**
     * A plain String with no format check. It is null until set, so callers must test for null
     * before using it.
     */
    public String h5url;

    public int getAccesspercent() {
        return accesspercent;
    }

    public int getApplycount() {
        return applycount;
    }

    public String getCname() {
        return cname;
    }

    public String getH5url() {
        return h5url;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getInfotips() {
        return infotips;
    }

    public String getSalarycalculate() {
        return salarycalculate;
    }

    public String getSalarystandard() {
        return salarystandard;
    }

    public String getSalarytime() {
        return salarytime;
    }

    public void setAccesspercent(int accesspercent) {
        this.accesspercent = accesspercent;
    }

    public void setApplycount(int applycount) {
        this.applycount = applycount;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setInfotips(String infotips) {
        this.infotips = infotips;
    }

    public void setSalarycalculate(String salarycalculate) {
        this.salarycalculate = salarycalculate;
    }

    public void setSalarystandard(String salarystandard) {
        this.salarystandard = salarystandard;
    }

    public void setSalarytime(String salarytime) {
        this.salarytime = salarytime;
    }
}
