/*
 * Wraps a list of MessageDetailData under BaseResult.
 */
package com.valdavan.kdz.data;

import java.util.List;

public class MessageDetailResult extends BaseResult {
    private List<MessageDetailData> msglist;

    /**
     * Returns null, not an empty list, until setMsglist is called, so callers check for null
     * before iterating.
     */
    public List<MessageDetailData> getMsglist() {
        return msglist;
    }

    public void setMsglist(List<MessageDetailData> msglist) {
        this.msglist = msglist;
    }
    
    

}
