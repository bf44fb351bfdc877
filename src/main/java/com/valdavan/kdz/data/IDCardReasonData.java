/*
 * Holds only a reason String, null until set, with no other state.
 */
package com.valdavan.kdz.data;

public class IDCardReasonData extends BaseData {

    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
