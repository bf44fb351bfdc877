/*
 * Holds a tradeid, a tradename and a price; it is also Serializable, with no serialVersionUID
 * declared.
 */
package com.valdavan.kdz.data;

import java.io.Serializable;

public class MoneyData extends BaseData implements Serializable {

    private String tradeid;
    private String tradename;
    /**
     * A double, so sums can pick up binary rounding error, as 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double price;

    public String getTradeid() {
        return tradeid;
    }

    public void setTradeid(String tradeid) {
        this.tradeid = tradeid;
    }

    public String getTradename() {
        return tradename;
    }

    public void setTradename(String tradename) {
        this.tradename = tradename;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
