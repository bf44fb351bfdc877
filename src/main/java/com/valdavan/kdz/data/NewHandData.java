/*
 * Holds one task entry: taskid, taskname, weburl and two int values, sign and status.
 */
package com.valdavan.kdz.data;

public class NewHandData extends BaseData {

    private String taskid;
    private String taskname;
    /**
     * Kept as given; nothing here checks that weburl is a valid address.
     */
    private String weburl;
    /**
     * sign and status both default to 0, so a never-set value and a real 0 look the same.
     */
    private int sign;
    private int status;

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getTaskname() {
        return taskname;
    }

    public void setTaskname(String taskname) {
        this.taskname = taskname;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
