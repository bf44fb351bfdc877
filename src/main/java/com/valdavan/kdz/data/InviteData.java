/*
 * Holds invite figures under BaseData: one text code plus seven Number fields, each read and
 * written as is. Because the fields are typed Number rather than int or double, the stored object
 * may be an Integer, a Double or another subclass, and an unset field is null rather than 0.
 */
package com.valdavan.kdz.data;

public class InviteData extends BaseData {

	private String inviteCode;
	/**
	 * To use these values, callers call intValue() or doubleValue(), and they must check for null
	 * first, since calling either on a null reference throws NullPointerException.
	 */
	private Number takecount;
	private Number sendcount;
	private Number myinviter;

	private Number activationbuy;
	private Number activationsell;
	/**
	 * allinvitemoney may hold a fractional value; reading it with intValue() drops the fraction,
	 * so 12.5 becomes 12.
	 */
	private Number allinvitemoney;
	private Number invitecount;
	public String getInviteCode() {
		return inviteCode;
	}
	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}
	public Number getMyinviter() {
		return myinviter;
	}
	public void setMyinviter(Number myinviter) {
		this.myinviter = myinviter;
	}
	public Number getTakecount() {
		return takecount;
	}
	public void setTakecount(Number takecount) {
		this.takecount = takecount;
	}
	public Number getSendcount() {
		return sendcount;
	}
	public void setSendcount(Number sendcount) {
		this.sendcount = sendcount;
	}
	public Number getActivationbuy() {
		return activationbuy;
	}
	public void setActivationbuy(Number activationbuy) {
		this.activationbuy = activationbuy;
	}
	public Number getActivationsell() {
		return activationsell;
	}
	public void setActivationsell(Number activationsell) {
		this.activationsell = activationsell;
	}
	public Number getAllinvitemoney() {
		return allinvitemoney;
	}
	public void setAllinvitemoney(Number allinvitemoney) {
		this.allinvitemoney = allinvitemoney;
	}
	public Number getInvitecount() {
		return invitecount;
	}
	public void setInvitecount(Number invitecount) {
		this.invitecount = invitecount;
	}
}
