/*
 * Backend answer carrying the bound accounts as a list of BankData, null until set.
 */
package com.valdavan.kdz.data;

import java.util.List;

public class BanklistResult extends BaseResult {

    private List<BankData> list;

    public List<BankData> getList() {
        return list;
    }

    public void setList(List<BankData> list) {
        this.list = list;
    }
}
