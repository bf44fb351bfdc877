/*
 * Wraps a list of SuccessSendData rows in a BaseResult; the list stays null until it is set.
 */
package com.valdavan.kdz.data;

import java.util.List;

public class SuccessSendResult extends BaseResult {

    private List<SuccessSendData> list;

    public List<SuccessSendData> getList() {
        return list;
    }

    public void setList(List<SuccessSendData> list) {
        this.list = list;
    }
}
