/*
 * Holds one record of ten fields: five ints, four Strings and a long instime. Setters store values
 * unchanged, so callers must handle unset values, which read 0 for the numbers and null for the
 * Strings.
 */
package com.jalvino.udaiandroid.bean;

public class OrderBean {
    public int status;
    public String phone;
    /**
     * A long, like IncomeBean's instime. The code sets no unit, and 0 means the value was never
     * set.
     */
    public long instime;
    /**
     * id, pid and recomid are separate ints, and no check here ties them together. Changing one
     * leaves the others as they were.
     */
    public int id;
    public String icon;
    public String cname;
    /**
     * ptype and status are plain ints with no allowed set of values; any int passed to the setter
     * is kept.
     */
    public int ptype;
    public String tname;
    public int recomid;
    public int pid;

    public String getCname() {
        return cname;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public long getInstime() {
        return instime;
    }

    public String getPhone() {
        return phone;
    }

    public int getPid() {
        return pid;
    }

    public int getPtype() {
        return ptype;
    }

    public int getRecomid() {
        return recomid;
    }

    public int getStatus() {
        return status;
    }

    public String getTname() {
        return tname;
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

    public void setInstime(long instime) {
        this.instime = instime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
    }

    public void setRecomid(int recomid) {
        this.recomid = recomid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }
}
