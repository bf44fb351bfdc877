/*
 * Backend answer for one ad promote task: the task, the user's own record of it and istake, on top
 * of BaseResult's status and msg.
 */
package com.valdavan.kdz.data;

public class AdPromoteTaskResult extends BaseResult {

    /**
     * Both objects stay null until set, so a reader must check for null before use.
     */
    private AdPromoteTaskData data;
    private AdPromoteTaskMyData mydata;
    private int istake;

    public AdPromoteTaskData getData() {
        return data;
    }

    public void setData(AdPromoteTaskData data) {
        this.data = data;
    }

    public AdPromoteTaskMyData getMydata() {
        return mydata;
    }

    public void setMydata(AdPromoteTaskMyData mydata) {
        this.mydata = mydata;
    }

    public int getIstake() {
        return istake;
    }

    public void setIstake(int istake) {
        this.istake = istake;
    }
}
