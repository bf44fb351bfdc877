/*
 * Adds one money amount, stored as a double, to BaseResult for a sign-in answer.
 */
package com.valdavan.kdz.data;

public class SignInResult extends BaseResult {

    private double money;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
