/*
 * Carries one IDCardReasonData under BaseResult; getIdcardreason returns null until
 * setIdcardreason stores a value.
 */
package com.valdavan.kdz.data;

public class IDCardReasonResult extends BaseResult {
	private IDCardReasonData idcardreason;

	public IDCardReasonData getIdcardreason() {
		return idcardreason;
	}

	public void setIdcardreason(IDCardReasonData idcardreason) {
		this.idcardreason = idcardreason;
	}

}
