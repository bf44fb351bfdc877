/*
 * Holds one message entry under BaseData: its own id, the letter_main_id and oid it links to, the
 * user id, time, avatar and content, plus the int fields task_type and is_limit_back. All
 * accessors read and write their fields directly, with no validation.
 */
package com.valdavan.kdz.data;

public class MessageDetailData extends BaseData {
    
    private String id;
    private String letter_main_id;
    private String oid;
    /**
     * task_type is an int that defaults to 0; nothing here gives meaning to its values.
     */
    private int task_type;
    private String userid;
    /**
     * itime is kept as a string, so sorting by it compares text, which matches time order only if
     * every value uses the same fixed-width format.
     */
    private String itime;
    private String avatar;
    private String content;
    /**
     * is_limit_back is an int flag rather than a boolean, so callers decide which values count as
     * set.
     */
    private int is_limit_back;
    public String getOid() {
        return oid;
    }
    public void setOid(String oid) {
        this.oid = oid;
    }
    public int getTask_type() {
        return task_type;
    }
    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getLetter_main_id() {
        return letter_main_id;
    }
    public void setLetter_main_id(String letter_main_id) {
        this.letter_main_id = letter_main_id;
    }
    public String getUserid() {
        return userid;
    }
    public void setUserid(String userid) {
        this.userid = userid;
    }
    public String getItime() {
        return itime;
    }
    public void setItime(String itime) {
        this.itime = itime;
    }
    public String getAvatar() {
        return avatar;
    }
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public int getIs_limit_back() {
        return is_limit_back;
    }
    public void setIs_limit_back(int is_limit_back) {
        this.is_limit_back = is_limit_back;
    }

}
