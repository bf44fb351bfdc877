/*
 * Carries a list of MoneyOutData plus a totalCount under BaseResult.
 */
package com.valdavan.kdz.data;

import java.util.List;

public class MoneyOutlistResult extends BaseResult {
    
    /**
     * totalCount is stored separately from the list, and nothing keeps it equal to list.size().
     */
    private int totalCount;
    private List<MoneyOutData> list;

    public List<MoneyOutData> getList() {
        return list;
    }

    public void setList(List<MoneyOutData> list) {
        this.list = list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Although the parameter is named listCount, it is written into totalCount.
     */
    public void setTotalCount(int listCount) {
        this.totalCount = listCount;
    }

}
