/*
 * Adds two int unread counts, unreadsysmsgnum and unreadnewscount, to BaseResult; both stay 0 when
 * never set, which reads the same as nothing unread.
 */
package com.valdavan.kdz.data;

public class TryMessageNumModel extends BaseResult {

    private int unreadsysmsgnum;
    private int unreadnewscount;

    public int getUnreadsysmsgnum() {
        return unreadsysmsgnum;
    }

    public void setUnreadsysmsgnum(int unreadsysmsgnum) {
        this.unreadsysmsgnum = unreadsysmsgnum;
    }

    public int getUnreadnewscount() {
        return unreadnewscount;
    }

    public void setUnreadnewscount(int unreadnewscount) {
        this.unreadnewscount = unreadnewscount;
    }
}
