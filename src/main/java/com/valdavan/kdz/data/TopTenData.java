/*
 * One row of the SignInAwardResult singintoplist: a username string and a double money amount.
 */
package com.valdavan.kdz.data;

public class TopTenData extends BaseData {

    private String username;
    private double money;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
