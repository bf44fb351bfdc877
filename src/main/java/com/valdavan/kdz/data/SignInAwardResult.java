/*
 * Holds the answer of a sign-in award request: a double money value, an int signincount, a double
 * signinmoney and two ranking lists, one of TopTenData rows and one of TopThreeData rows.
 */
package com.valdavan.kdz.data;

import java.util.List;

public class SignInAwardResult extends BaseResult {

    private double money;
    private int signincount;
    private double signinmoney;
    /**
     * Both lists hold whatever their setter was given, including null when the response had no
     * list, so check for null before iterating or reading a size.
     */
    private List<TopTenData> singintoplist;
    private List<TopThreeData> todaysingintop3;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getSignincount() {
        return signincount;
    }

    public void setSignincount(int signincount) {
        this.signincount = signincount;
    }

    public double getSigninmoney() {
        return signinmoney;
    }

    public void setSigninmoney(double signinmoney) {
        this.signinmoney = signinmoney;
    }

    public List<TopTenData> getSingintoplist() {
        return singintoplist;
    }

    public void setSingintoplist(List<TopTenData> singintoplist) {
        this.singintoplist = singintoplist;
    }

    public List<TopThreeData> getTodaysingintop3() {
        return todaysingintop3;
    }

    public void setTodaysingintop3(List<TopThreeData> todaysingintop3) {
        this.todaysingintop3 = todaysingintop3;
    }
}
