/*
 * Holds a batch of counters and amounts on top of BaseResult: task counts, message counts, appeal
 * and cancel counts, and several money totals. Counts are ints, amounts are doubles, and taskcount
 * and taskcount_flow are strings, so callers must parse those two themselves. Each accessor reads
 * or writes one field directly; unset numbers stay 0 and unset strings stay null.
 */
package com.valdavan.kdz.data;

public class CountResult extends BaseResult {

	/**
	 * usertaskcount is the only int among these three task counts; the next two are kept as text.
	 */
	private int usertaskcount;
	private String taskcount_flow;
	private String taskcount;
	/**
	 * These two message counters are separate fields from unreadnum and unreadsysnum further down;
	 * the class does not relate or sum them.
	 */
	private int trySysMessageNum;
	private int tryUserMessageNum;
	

	/**
	 * Money amounts are doubles, so arithmetic can drift, e.g. 0.1 + 0.2 gives
	 * 0.30000000000000004; round before display or comparison.
	 */
	private double money;
	private double allmoney;
	private int appealcount;
	private int beappealcount;
	private int msgetaskcount;
	private int waittaskcount;
	private int waitflowtaskcount;
	private double todaymoney;
	private double teachermoney;
	private int cancelflowordercount;
	private int cancelordercount;
	private int unreadnum;
	private int unreadsysnum;
	/**
	 * gold is also a double, with the same rounding concern as the money fields.
	 */
	private double gold;
	
	/**
	 * Like every numeric field here, these default to 0, and a zero cannot be told apart from a
	 * value that was never set.
	 */
	private int waitattachcount;
	private double allpay;
	
	
	public int getTrySysMessageNum() {
		return trySysMessageNum;
	}
	public void setTrySysMessageNum(int trySysMessageNum) {
		this.trySysMessageNum = trySysMessageNum;
	}
	public int getTryUserMessageNum() {
		return tryUserMessageNum;
	}
	public void setTryUserMessageNum(int tryUserMessageNum) {
		this.tryUserMessageNum = tryUserMessageNum;
	}
	public double getGold() {
		return gold;
	}
	public void setGold(double gold) {
		this.gold = gold;
	}
	public double getAllmoney() {
		return allmoney;
	}
	public void setAllmoney(double allmoney) {
		this.allmoney = allmoney;
	}
	public double getAllpay() {
		return allpay;
	}
	public void setAllpay(double allpay) {
		this.allpay = allpay;
	}
	/**
	 * Returns the raw string, possibly null; no numeric conversion is done here.
	 */
	public String getTaskcount_flow() {
		return taskcount_flow;
	}
	public void setTaskcount_flow(String taskcount_flow) {
		this.taskcount_flow = taskcount_flow;
	}
	public int getCancelflowordercount() {
		return cancelflowordercount;
	}
	public void setCancelflowordercount(int cancelflowordercount) {
		this.cancelflowordercount = cancelflowordercount;
	}
	public int getBeappealcount() {
		return beappealcount;
	}
	public void setBeappealcount(int beappealcount) {
		this.beappealcount = beappealcount;
	}
	public int getCancelordercount() {
		return cancelordercount;
	}
	public void setCancelordercount(int cancelordercount) {
		this.cancelordercount = cancelordercount;
	}
	public int getUnreadsysnum() {
		return unreadsysnum;
	}
	public void setUnreadsysnum(int unreadsysnum) {
		this.unreadsysnum = unreadsysnum;
	}
	public int getWaitattachcount() {
		return waitattachcount;
	}
	public void setWaitattachcount(int waitattachcount) {
		this.waitattachcount = waitattachcount;
	}
	public int getWaitflowtaskcount() {
		return waitflowtaskcount;
	}
	public void setWaitflowtaskcount(int waitflowtaskcount) {
		this.waitflowtaskcount = waitflowtaskcount;
	}
	public int getUnreadnum() {
		return unreadnum;
	}
	public void setUnreadnum(int unreadnum) {
		this.unreadnum = unreadnum;
	}
	public int getUsertaskcount() {
		return usertaskcount;
	}
	public void setUsertaskcount(int usertaskcount) {
		this.usertaskcount = usertaskcount;
	}
	public double getTodaymoney() {
		return todaymoney;
	}
	public void setTodaymoney(double todaymoney) {
		this.todaymoney = todaymoney;
	}
	public double getTeachermoney() {
		return teachermoney;
	}
	public void setTeachermoney(double teachermoney) {
		this.teachermoney = teachermoney;
	}
	public double getMoney() {
		return money;
	}
	public void setMoney(double money) {
		this.money = money;
	}
	/**
	 * Returns text, not a number; for example, a caller must turn "12" into 12 itself before
	 * adding it to an int count.
	 */
	public String getTaskcount() {
		return taskcount;
	}
	public void setTaskcount(String taskcount) {
		this.taskcount = taskcount;
	}
	public int getWaittaskcount() {
		return waittaskcount;
	}
	public void setWaittaskcount(int waittaskcount) {
		this.waittaskcount = waittaskcount;
	}
	public int getMsgetaskcount() {
		return msgetaskcount;
	}
	public void setMsgetaskcount(int msgetaskcount) {
		this.msgetaskcount = msgetaskcount;
	}
	public int getAppealcount() {
		return appealcount;
	}
	public void setAppealcount(int appealcount) {
		this.appealcount = appealcount;
	}

}
