/*
 * Backend answer that adds a single int plat to the status and msg.
 */
package com.valdavan.kdz.data;

public class ChatServiceResult extends BaseResult {

    private int plat;

    public int getPlat() {
        return plat;
    }

    public void setPlat(int plat) {
        this.plat = plat;
    }
}
