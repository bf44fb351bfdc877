/*
 * Wraps the SysMessageData rows of a BaseResult response; the list stays null until set.
 */
package com.valdavan.kdz.data;

import java.util.List;

public class SysMessageResult extends BaseResult {

    private List<SysMessageData> list;

    public List<SysMessageData> getList() {
        return list;
    }

    public void setList(List<SysMessageData> list) {
        this.list = list;
    }
}
