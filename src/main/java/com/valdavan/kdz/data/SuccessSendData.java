/*
 * One row of a SuccessSendResult list: a string userid plus two int codes, plat and isflow, which
 * the class stores without checks and never interprets.
 */
package com.valdavan.kdz.data;

public class SuccessSendData extends BaseData {

    private String userid;
    private int plat;
    private int isflow;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getPlat() {
        return plat;
    }

    public void setPlat(int plat) {
        this.plat = plat;
    }

    public int getIsflow() {
        return isflow;
    }

    public void setIsflow(int isflow) {
        this.isflow = isflow;
    }
}
