/*
 * One entry of an appeal's content: the userid and role of its writer, its content, its itime and
 * a cancelorder value.
 */
package com.valdavan.kdz.data;

public class AppealContentData extends BaseData {

    private String userid;
    private int role;
    private String content;
    /**
     * Kept as text and never parsed here; sorting by it compares characters, which matches time
     * order only if every value has the same format.
     */
    private String itime;
    private int cancelorder;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getItime() {
        return itime;
    }

    public void setItime(String itime) {
        this.itime = itime;
    }

    public int getCancelorder() {
        return cancelorder;
    }

    public void setCancelorder(int cancelorder) {
        this.cancelorder = cancelorder;
    }
}
