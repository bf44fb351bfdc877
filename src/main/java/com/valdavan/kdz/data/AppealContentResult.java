/*
 * Backend answer holding the entries of one appeal as a list, plus an int reason.
 */
package com.valdavan.kdz.data;

import java.util.List;

public class AppealContentResult extends BaseResult {

    /**
     * Null until set, so an absent list must be told apart from an empty one.
     */
    private List<AppealContentData> data;
    private int reason;

    public List<AppealContentData> getData() {
        return data;
    }

    public void setData(List<AppealContentData> data) {
        this.data = data;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }
}
