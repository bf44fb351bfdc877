/*
 * One system message with an int id, its text, a time kept as the raw itime string, and a read
 * flag.
 */
package com.valdavan.kdz.data;

public class SysMessageData extends BaseData {

    private int id;
    private String content;
    private String itime;
    /**
     * read defaults to false, so a message counts as unread until setRead(true) is called.
     */
    private boolean read;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
