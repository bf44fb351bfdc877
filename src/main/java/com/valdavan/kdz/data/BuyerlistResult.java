/*
 * Backend answer listing bound buyer accounts together with limitbind.
 */
package com.valdavan.kdz.data;

import java.util.List;

public class BuyerlistResult extends BaseResult {

    private List<BuyerData> list;
    /**
     * Stored apart from list; nothing here compares list.size() with limitbind, and it reads 0
     * until set.
     */
    private int limitbind;

    public List<BuyerData> getList() {
        return list;
    }

    public void setList(List<BuyerData> list) {
        this.list = list;
    }

    public int getLimitbind() {
        return limitbind;
    }

    public void setLimitbind(int limitbind) {
        this.limitbind = limitbind;
    }
}
