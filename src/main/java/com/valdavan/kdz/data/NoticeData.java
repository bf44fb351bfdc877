/*
 * Holds one notice title, null until set, and nothing else.
 */
package com.valdavan.kdz.data;

public class NoticeData extends BaseData {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
