/*
 * Adds a single keyword string to BaseData.
 */
package com.valdavan.kdz.data;

public class WenziData extends BaseData {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
