/*
 * Adds the single uptoken string to BaseResult.
 */
package com.valdavan.kdz.data;

public class UptokenResult extends BaseResult {

    private String uptoken;

    public String getUptoken() {
        return uptoken;
    }

    public void setUptoken(String uptoken) {
        this.uptoken = uptoken;
    }
}
