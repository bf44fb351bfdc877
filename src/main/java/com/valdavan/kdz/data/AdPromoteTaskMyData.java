/*
 * Holds the current user's own record for an ad promote task: a status, the imgs string, a mobile
 * and userdata_1.
 */
package com.valdavan.kdz.data;

public class AdPromoteTaskMyData extends BaseData {

    /**
     * An int defaults to 0, so a status never set reads the same as a real 0.
     */
    private int status;
    private String imgs;
    private String mobile;
    private String userdata_1;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserdata_1() {
        return userdata_1;
    }

    public void setUserdata_1(String userdata_1) {
        this.userdata_1 = userdata_1;
    }
}
