/*
 * Plain holder for one record linking two users. It keeps paired s_ and r_ fields for user id,
 * status and avatar, plus times and the last content. Every accessor reads or writes its field
 * directly, with no checks or conversions.
 */
package com.valdavan.kdz.data;

public class ConnectedUserData extends BankData{
	
	/**
	 * This own id field backs the overridden getId and setId below, so callers going through a
	 * BankData reference read and write this field instead.
	 */
	private String id;
	private String bid;
	private String s_userid;
	private String r_userid;
	/**
	 * s_status and r_status are ints that default to 0 when never set; nothing here gives meaning
	 * to particular values.
	 */
	private int s_status;
	private int r_status;
	/**
	 * Both times are kept as raw strings; nothing here parses or orders them.
	 */
	private String itime;
	private String lasttime;
	private String lastcontent;
	private String s_avatar;
	private String r_avatar;
	
	/**
	 * Overrides the BankData accessor, so even a caller typed as BankData gets this class's id.
	 */
	@Override
	public String getId() {
		return id;
	}
	@Override
	public void setId(String id) {
		this.id = id;
	}
	
	public String getBid() {
		return bid;
	}
	public void setBid(String bid) {
		this.bid = bid;
	}
	public String getS_userid() {
		return s_userid;
	}
	public void setS_userid(String s_userid) {
		this.s_userid = s_userid;
	}
	public String getR_userid() {
		return r_userid;
	}
	public void setR_userid(String r_userid) {
		this.r_userid = r_userid;
	}
	public int getS_status() {
		return s_status;
	}
	public void setS_status(int s_status) {
		this.s_status = s_status;
	}
	public int getR_status() {
		return r_status;
	}
	public void setR_status(int r_status) {
		this.r_status = r_status;
	}
	public String getItime() {
		return itime;
	}
	public void setItime(String itime) {
		this.itime = itime;
	}
	public String getLasttime() {
		return lasttime;
	}
	public void setLasttime(String lasttime) {
		this.lasttime = lasttime;
	}
	public String getLastcontent() {
		return lastcontent;
	}
	public void setLastcontent(String lastcontent) {
		this.lastcontent = lastcontent;
	}
	public String getS_avatar() {
		return s_avatar;
	}
	public void setS_avatar(String s_avatar) {
		this.s_avatar = s_avatar;
	}
	public String getR_avatar() {
		return r_avatar;
	}
	public void setR_avatar(String r_avatar) {
		this.r_avatar = r_avatar;
	}
	
}
