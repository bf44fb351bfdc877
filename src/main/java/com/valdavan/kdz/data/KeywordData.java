/*
 * Holds a keyword and two related strings under BaseData, all plain text with direct accessors.
 */
package com.valdavan.kdz.data;

import android.databinding.Bindable;

public class KeywordData extends BaseData  {
	private String keyword;
	private String sortmsg;
	private String position;
	
	
	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getSortmsg() {
		return sortmsg;
	}

	public void setSortmsg(String sortmsg) {
		this.sortmsg = sortmsg;
	}

	@Bindable
	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	
	

}
