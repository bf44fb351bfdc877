/*
 * Wraps a list of ConnectedUserData on top of BaseResult.
 */
package com.valdavan.kdz.data;

import java.util.List;

public class ConnectedUserResult extends BaseResult {

	private List<ConnectedUserData> userlist;

	/**
	 * Returns null, not an empty list, until setUserlist has been called.
	 */
	public List<ConnectedUserData> getUserlist() {
		return userlist;
	}

	/**
	 * Stores the given list reference as is, so later changes to that list show through
	 * getUserlist.
	 */
	public void setUserlist(List<ConnectedUserData> userlist) {
		this.userlist = userlist;
	}

}
