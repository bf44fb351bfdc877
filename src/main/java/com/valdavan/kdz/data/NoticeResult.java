/*
 * Pairs a NoticeData with a MessageHomeData under BaseResult; both are null until they are set.
 */
package com.valdavan.kdz.data;

public class NoticeResult extends BaseResult {
	
	
	
	private NoticeData notice;
	/**
	 * lastsysmsg is typed as MessageHomeData, not MessageDetailData, so callers read it through
	 * that type's members.
	 */
	private MessageHomeData lastsysmsg;

	public NoticeData getNotice() {
		return notice;
	}

	public void setNotice(NoticeData notice) {
		this.notice = notice;
	}

	public MessageHomeData getLastsysmsg() {
		return lastsysmsg;
	}

	public void setLastsysmsg(MessageHomeData lastsysmsg) {
		this.lastsysmsg = lastsysmsg;
	}

}
