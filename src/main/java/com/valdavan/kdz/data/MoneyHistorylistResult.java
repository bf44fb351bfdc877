/*
 * Backend answer with one list of MoneyHistoryData and a total.
 */
package com.valdavan.kdz.data;

import java.util.List;

public class MoneyHistorylistResult extends BaseResult {

    private List<MoneyHistoryData> list;
    /**
     * Stored apart from list and never checked against it, so it need not match list.size().
     */
    private int total;

    public List<MoneyHistoryData> getList() {
        return list;
    }

    public void setList(List<MoneyHistoryData> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
