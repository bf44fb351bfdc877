/*
 * Pairs a date string with a hasClick flag; hasClick starts false and the date starts null.
 */
package com.valdavan.kdz.data;

public class MessageMapData {
    private String date;
    private boolean hasClick;
    /**
     * The boolean getter uses the is prefix, so bean-style tools see the property as hasClick.
     */
    public boolean isHasClick() {
        return hasClick;
    }
    public void setHasClick(boolean hasClick) {
        this.hasClick = hasClick;
    }
    public String getDate() {
        return date;
    }
    public void setDate(String date) {
        this.date = date;
    }

}
