/*
 * Adds four message strings, msg1 to msg4, to BaseResult; each is set and read on its own, nothing
 * here gives their order a meaning, and any of them stays null when not filled.
 */
package com.valdavan.kdz.data;

public class RulemsgResult extends BaseResult {

    private String msg1;
    private String msg2;
    private String msg3;
    private String msg4;

    public String getMsg1() {
        return msg1;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    public String getMsg2() {
        return msg2;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    public String getMsg3() {
        return msg3;
    }

    public void setMsg3(String msg3) {
        this.msg3 = msg3;
    }

    public String getMsg4() {
        return msg4;
    }

    public void setMsg4(String msg4) {
        this.msg4 = msg4;
    }
}
