/*
 * Describes one bound buyer account, as a row of TakeAccountsResult: an int plat, the bindid and
 * tbuser strings, two status codes with two reason texts, daily counters with their limits, five
 * int type codes and a price range. Every field maps one to one to a getter and setter with no
 * checks, so an accstatus code outside the values listed below is stored as it comes.
 */
package com.valdavan.kdz.data;

// accstatus:0审核中,1审核通过,2审核未通过,3已冻结
public class TakeAccountsData extends BaseData {

    private int plat;
    private String bindid;
    private String tbuser;
    /**
     * status and accstatus are separate ints; only accstatus has its codes listed above, so do not
     * read status with that table.
     */
    private int status;
    private int accstatus;
    /**
     * freezereason and refusereason are separate strings, and either may be null; nothing in this
     * class links either one to an accstatus value.
     */
    private String freezereason;
    private String refusereason;
    /**
     * The class never compares daynum with limit_day or daynum_flow with limit_day_flow, so any
     * count, even one above the other value, is stored unchanged.
     */
    private int daynum;
    private int limit_day;
    private int daynum_flow;
    private int limit_day_flow;
    /**
     * specialtype, devicetype, tmallplat, paytype and backtype are int codes stored unchecked;
     * this class gives them no meaning.
     */
    private int specialtype;
    private int devicetype;
    private int tmallplat;
    private int paytype;
    private int backtype;
    /**
     * price_min and price_max are ints, so they cannot hold fractional amounts, and nothing checks
     * that price_min is at most price_max.
     */
    private int price_min;
    private int price_max;

    public int getPlat() {
        return plat;
    }

    public void setPlat(int plat) {
        this.plat = plat;
    }

    public String getBindid() {
        return bindid;
    }

    public void setBindid(String bindid) {
        this.bindid = bindid;
    }

    public String getTbuser() {
        return tbuser;
    }

    public void setTbuser(String tbuser) {
        this.tbuser = tbuser;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAccstatus() {
        return accstatus;
    }

    public void setAccstatus(int accstatus) {
        this.accstatus = accstatus;
    }

    public String getFreezereason() {
        return freezereason;
    }

    public void setFreezereason(String freezereason) {
        this.freezereason = freezereason;
    }

    public String getRefusereason() {
        return refusereason;
    }

    public void setRefusereason(String refusereason) {
        this.refusereason = refusereason;
    }

    public int getDaynum() {
        return daynum;
    }

    public void setDaynum(int daynum) {
        this.daynum = daynum;
    }

    public int getLimit_day() {
        return limit_day;
    }

    public void setLimit_day(int limit_day) {
        this.limit_day = limit_day;
    }

    public int getDaynum_flow() {
        return daynum_flow;
    }

    public void setDaynum_flow(int daynum_flow) {
        this.daynum_flow = daynum_flow;
    }

    public int getLimit_day_flow() {
        return limit_day_flow;
    }

    public void setLimit_day_flow(int limit_day_flow) {
        this.limit_day_flow = limit_day_flow;
    }

    public int getSpecialtype() {
        return specialtype;
    }

    public void setSpecialtype(int specialtype) {
        this.specialtype = specialtype;
    }

    public int getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(int devicetype) {
        this.devicetype = devicetype;
    }

    public int getTmallplat() {
        return tmallplat;
    }

    public void setTmallplat(int tmallplat) {
        this.tmallplat = tmallplat;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public int getBacktype() {
        return backtype;
    }

    public void setBacktype(int backtype) {
        this.backtype = backtype;
    }

    public int getPrice_min() {
        return price_min;
    }

    public void setPrice_min(int price_min) {
        this.price_min = price_min;
    }

    public int getPrice_max() {
        return price_max;
    }

    public void setPrice_max(int price_max) {
        this.price_max = price_max;
    }
}
