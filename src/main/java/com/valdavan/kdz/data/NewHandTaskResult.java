/*
 * Wraps a list of NewHandData under BaseResult.
 */
package com.valdavan.kdz.data;

import java.util.List;


public class NewHandTaskResult extends BaseResult{


	/**
	 * tasklist has package access rather than private, so classes in this package can read or
	 * replace it without the accessors.
	 */
	List<NewHandData> tasklist;

	public List<NewHandData> getTasklist() {
		return tasklist;
	}

	public void setTasklist(List<NewHandData> tasklist) {
		this.tasklist = tasklist;
	}

}
