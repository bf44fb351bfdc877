/*
 * Adds a bindid and two times, itime and systime, to BaseResult; both times are kept as raw
 * strings, so a caller that compares them has to parse them first.
 */
package com.valdavan.kdz.data;

public class TriggerStatusResult extends BaseResult {

    private String bindid;
    private String itime;
    private String systime;

    public String getBindid() {
        return bindid;
    }

    public void setBindid(String bindid) {
        this.bindid = bindid;
    }

    public String getItime() {
        return itime;
    }

    public void setItime(String itime) {
        this.itime = itime;
    }

    public String getSystime() {
        return systime;
    }

    public void setSystime(String systime) {
        this.systime = systime;
    }
}
