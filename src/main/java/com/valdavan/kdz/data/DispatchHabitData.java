/*
 * Plain holder of five settings, four ints and one string id, with direct getters and setters;
 * unlike most classes here it has no base class.
 */
package com.valdavan.kdz.data;

public class DispatchHabitData {
	private int backtype;
	private int paytype;
	/**
	 * bindid is the only text field and stays null when never set, while the int fields default to
	 * 0.
	 */
	private String bindid;
	private int devicetype;
	private int tmallplat;

	public int getTmallplat() {
		return tmallplat;
	}

	public void setTmallplat(int tmallplat) {
		this.tmallplat = tmallplat;
	}

	public int getBacktype() {
		return backtype;
	}

	public void setBacktype(int backtype) {
		this.backtype = backtype;
	}

	public int getPaytype() {
		return paytype;
	}

	public void setPaytype(int paytype) {
		this.paytype = paytype;
	}

	public String getBindid() {
		return bindid;
	}

	public void setBindid(String bindid) {
		this.bindid = bindid;
	}

	public int getDevicetype() {
		return devicetype;
	}

	public void setDevicetype(int devicetype) {
		this.devicetype = devicetype;
	}

}
