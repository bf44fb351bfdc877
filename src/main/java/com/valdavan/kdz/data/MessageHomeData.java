/*
 * Holds lastcontent and an int status for a message entry; status reads 0 until set, and nothing
 * here checks its range.
 */
package com.valdavan.kdz.data;

public class MessageHomeData extends BaseData {

    private String lastcontent;
    private int status;

    public String getLastcontent() {
        return lastcontent;
    }

    public void setLastcontent(String lastcontent) {
        this.lastcontent = lastcontent;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
