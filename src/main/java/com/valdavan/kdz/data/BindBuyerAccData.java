/*
 * Holds a bound account's plat and tbuser with two count and limit pairs: daynum with
 * limit_daynum, and daynum_flow with limit_daynum_flow.
 */
package com.valdavan.kdz.data;

public class BindBuyerAccData extends BaseData {

    /**
     * plat is an int taken as given; no range is checked.
     */
    private int plat;
    private String tbuser;
    /**
     * Nothing here compares a count with its limit; both are ints defaulting to 0, so a never-set
     * limit reads as 0 and equals a fresh count.
     */
    private int daynum;
    private int limit_daynum;
    private int daynum_flow;
    private int limit_daynum_flow;

    public int getPlat() {
        return plat;
    }

    public void setPlat(int plat) {
        this.plat = plat;
    }

    public String getTbuser() {
        return tbuser;
    }

    public void setTbuser(String tbuser) {
        this.tbuser = tbuser;
    }

    public int getDaynum() {
        return daynum;
    }

    public void setDaynum(int daynum) {
        this.daynum = daynum;
    }

    public int getLimit_daynum() {
        return limit_daynum;
    }

    public void setLimit_daynum(int limit_daynum) {
        this.limit_daynum = limit_daynum;
    }

    public int getDaynum_flow() {
        return daynum_flow;
    }

    public void setDaynum_flow(int daynum_flow) {
        this.daynum_flow = daynum_flow;
    }

    public int getLimit_daynum_flow() {
        return limit_daynum_flow;
    }

    public void setLimit_daynum_flow(int limit_daynum_flow) {
        this.limit_daynum_flow = limit_daynum_flow;
    }
}
