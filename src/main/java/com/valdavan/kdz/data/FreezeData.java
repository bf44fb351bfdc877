/*
 * Record of one account freeze: userid, starttime, endtime, reason and admin, all kept as Strings.
 */
package com.valdavan.kdz.data;

public class FreezeData extends BaseData {

    private String userid;
    /**
     * starttime and endtime are never parsed here, so finding a duration or checking whether a
     * freeze has ended needs parsing first; comparing them as text only follows time order when
     * both share one format.
     */
    private String starttime;
    private String endtime;
    private String reason;
    private String admin;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }
}
