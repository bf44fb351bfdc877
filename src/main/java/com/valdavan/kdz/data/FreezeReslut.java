/*
 * Wraps a single FreezeData object under BaseResult; the class name's spelling must match wherever
 * it is referenced.
 */
package com.valdavan.kdz.data;

public class FreezeReslut extends BaseResult {
	private FreezeData freeze;

	public FreezeData getFreeze() {
		return freeze;
	}

	public void setFreeze(FreezeData freeze) {
		this.freeze = freeze;
	}

}
