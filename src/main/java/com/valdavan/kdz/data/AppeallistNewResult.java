/*
 * Backend answer with one list of appeals and a total count.
 */
package com.valdavan.kdz.data;

import java.util.List;

public class AppeallistNewResult extends BaseResult {

    private List<AppeallistNewData> data;
    /**
     * Stored apart from data and never checked against it, so it need not equal data.size().
     */
    private int total;

    public List<AppeallistNewData> getData() {
        return data;
    }

    public void setData(List<AppeallistNewData> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
