/*
 * Base of the answer types in this package; subclasses add their own payload fields beside status
 * and msg.
 */
package com.valdavan.kdz.data;

/**
 * The status and message that every answer of the backend carries. Status 0 is success; any
 * other status is a failure that msg explains (102: the login has expired, see onHttpError).
 */
public class BaseResult {

    private int status;
    private String msg;

    public boolean isSuccess() {
        // A new object has status 0, so isSuccess is true until setStatus puts in another value.
        return status == 0;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
