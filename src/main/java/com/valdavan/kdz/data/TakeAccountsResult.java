/*
 * Answers an account list request with the TakeAccountsData rows, four ints whose names end in
 * platnum, and an int rate, all added to BaseResult.
 */
package com.valdavan.kdz.data;

import java.util.List;

public class TakeAccountsResult extends BaseResult {

    private List<TakeAccountsData> list;
    private int tbplatnum;
    private int jdplatnum;
    private int mlsplatnum;
    private int mgjplatnum;
    /**
     * rate is an int, so it cannot hold a fraction, and it reads 0 when never set, just like a
     * real zero.
     */
    private int rate;

    public List<TakeAccountsData> getList() {
        return list;
    }

    public void setList(List<TakeAccountsData> list) {
        this.list = list;
    }

    public int getTbplatnum() {
        return tbplatnum;
    }

    public void setTbplatnum(int tbplatnum) {
        this.tbplatnum = tbplatnum;
    }

    public int getJdplatnum() {
        return jdplatnum;
    }

    public void setJdplatnum(int jdplatnum) {
        this.jdplatnum = jdplatnum;
    }

    public int getMlsplatnum() {
        return mlsplatnum;
    }

    public void setMlsplatnum(int mlsplatnum) {
        this.mlsplatnum = mlsplatnum;
    }

    public int getMgjplatnum() {
        return mgjplatnum;
    }

    public void setMgjplatnum(int mgjplatnum) {
        this.mgjplatnum = mgjplatnum;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
