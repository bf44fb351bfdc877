/*
 * One appeal in a list: its order, task type, appeal type, reason and image, its status and times,
 * and several int flags, with getStatusString turning status into a label.
 */
package com.valdavan.kdz.data;

public class AppeallistNewData extends BaseData {

    private String orderid;
    /**
     * Like every int field here, defaults to 0 until set, so 0 cannot be told apart from a missing
     * value.
     */
    private int task_type;
    private String appealtype;
    private String appealreason;
    private String appealimg;
    /**
     * Read by getStatusString; setStatus accepts any int, and values outside 0 to 3 show as 未知.
     */
    private int status;
    /**
     * itime and octime are kept as text and never parsed here.
     */
    private String itime;
    private String octime;
    private String qq;
    private String pic;
    private int platjoin;
    /**
     * cancelorder is an int flag while applycanceluser is a String; nothing here keeps the two
     * consistent.
     */
    private int cancelorder;
    private String applycanceluser;
    private int userback;
    private int beuserback;
    /**
     * Flags stored as int, not boolean, and nothing here limits them to 0 or 1.
     */
    private int is_refundtype;
    private int is_limit_back;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public String getAppealtype() {
        return appealtype;
    }

    public void setAppealtype(String appealtype) {
        this.appealtype = appealtype;
    }

    public String getAppealreason() {
        return appealreason;
    }

    public void setAppealreason(String appealreason) {
        this.appealreason = appealreason;
    }

    public String getAppealimg() {
        return appealimg;
    }

    public void setAppealimg(String appealimg) {
        this.appealimg = appealimg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getItime() {
        return itime;
    }

    public void setItime(String itime) {
        this.itime = itime;
    }

    public String getOctime() {
        return octime;
    }

    public void setOctime(String octime) {
        this.octime = octime;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getPlatjoin() {
        return platjoin;
    }

    public void setPlatjoin(int platjoin) {
        this.platjoin = platjoin;
    }

    public int getCancelorder() {
        return cancelorder;
    }

    public void setCancelorder(int cancelorder) {
        this.cancelorder = cancelorder;
    }

    public String getApplycanceluser() {
        return applycanceluser;
    }

    public void setApplycanceluser(String applycanceluser) {
        this.applycanceluser = applycanceluser;
    }

    public int getUserback() {
        return userback;
    }

    public void setUserback(int userback) {
        this.userback = userback;
    }

    public int getBeuserback() {
        return beuserback;
    }

    public void setBeuserback(int beuserback) {
        this.beuserback = beuserback;
    }

    public int getIs_refundtype() {
        return is_refundtype;
    }

    public void setIs_refundtype(int is_refundtype) {
        this.is_refundtype = is_refundtype;
    }

    public int getIs_limit_back() {
        return is_limit_back;
    }

    public void setIs_limit_back(int is_limit_back) {
        this.is_limit_back = is_limit_back;
    }

    // 0、1进行中，2已完结，3已撤销
    public String getStatusString() {
        // The ternaries test left to right: status 1 passes the first test and gives 进行中, 2 passes
        // the second and gives 已完结, and 4 or -1 fails all three and gives 未知.
        return status == 0 || status == 1 ? "进行中" : status == 2 ? "已完结" : status == 3 ? "已撤销" : "未知";
    }
}
