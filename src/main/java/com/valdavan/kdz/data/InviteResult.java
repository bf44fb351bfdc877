/*
 * Wraps one InviteData under BaseResult; getInvitedata returns null until setInvitedata is called.
 */
package com.valdavan.kdz.data;

public class InviteResult extends BaseResult {
	private InviteData invitedata;

	public InviteData getInvitedata() {
		return invitedata;
	}

	public void setInvitedata(InviteData invitedata) {
		this.invitedata = invitedata;
	}
	
}
