/*
 * One row of the SignInAwardResult todaysingintop3 list: a lastusername string, a double money
 * amount and an int todaycount, each stored as given and 0 or null when never set.
 */
package com.valdavan.kdz.data;

public class TopThreeData extends BaseData {

    private String lastusername;
    private double money;
    private int todaycount;

    public String getLastusername() {
        return lastusername;
    }

    public void setLastusername(String lastusername) {
        this.lastusername = lastusername;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getTodaycount() {
        return todaycount;
    }

    public void setTodaycount(int todaycount) {
        this.todaycount = todaycount;
    }
}
