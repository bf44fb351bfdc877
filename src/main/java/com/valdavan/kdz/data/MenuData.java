/*
 * Describes one menu entry: icon resource ids for the normal and selected states, a display name
 * and an unread counter.
 */
package com.valdavan.kdz.data;

public class MenuData {
	private int iconResid;
	private int iconSelectedResid;
	private String menuName;
	private int unreadCount;

	/**
	 * Resets the icon, name and count, and sets menuName to an empty string rather than null;
	 * iconSelectedResid is left at its default 0.
	 */
	public MenuData(){
		iconResid=0;
		menuName="";
		unreadCount=0;
	}
	
	/**
	 * Takes both icon ids and the name, and starts the unread count at 0; callers raise it later
	 * through setUnreadCount.
	 */
	public MenuData(int iconid,int iconSelectedid,String name){
		iconResid=iconid;
		iconSelectedResid=iconSelectedid;
		menuName=name;
		unreadCount=0;
	}
	
	public int getIconResid() {
		return iconResid;
	}

	public void setIconResid(int iconResid) {
		this.iconResid = iconResid;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

	public int getIconSelectedResid() {
		return iconSelectedResid;
	}

	public void setIconSelectedResid(int iconSelectedResid) {
		this.iconSelectedResid = iconSelectedResid;
	}

}
