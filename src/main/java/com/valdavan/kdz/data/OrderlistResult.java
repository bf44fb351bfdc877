/*
 * Backend answer with two TaskData lists, list and willlist, plus totalCount and ulevel.
 */
package com.valdavan.kdz.data;

import java.util.List;

public class OrderlistResult extends BaseResult {

    private List<TaskData> list;
    /**
     * Kept apart from list; nothing here merges the two or checks one item against both.
     */
    private List<TaskData> willlist;
    /**
     * Stored apart from the lists, so it need not equal either size; ulevel likewise reads 0 until
     * set.
     */
    private int totalCount;
    private int ulevel;

    public List<TaskData> getList() {
        return list;
    }

    public void setList(List<TaskData> list) {
        this.list = list;
    }

    public List<TaskData> getWilllist() {
        return willlist;
    }

    public void setWilllist(List<TaskData> willlist) {
        this.willlist = willlist;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getUlevel() {
        return ulevel;
    }

    public void setUlevel(int ulevel) {
        this.ulevel = ulevel;
    }
}
