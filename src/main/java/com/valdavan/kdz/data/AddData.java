/*
 * Holds a pic, a price and buynum; price is a double, so sums can carry binary rounding error,
 * e.g. 0.1 + 0.2 gives 0.30000000000000004.
 */
package com.valdavan.kdz.data;

public class AddData extends BaseData {

    private String pic;
    private double price;
    private int buynum;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getBuynum() {
        return buynum;
    }

    public void setBuynum(int buynum) {
        this.buynum = buynum;
    }
}
