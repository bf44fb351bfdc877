/*
 * Adds an istrigger value, a rate and a nested DispatchHabitData to BaseResult.
 */
package com.valdavan.kdz.data;

public class DispatchHabitResult extends BaseResult {
	/**
	 * istrigger is an int rather than a boolean, so any int can be stored here, not just 0 and 1.
	 */
	private int istrigger;
	private int rate;
	/**
	 * myhabit is null until set, so callers check it before reading the nested settings.
	 */
	private DispatchHabitData myhabit;

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public DispatchHabitData getMyhabit() {
		return myhabit;
	}

	public void setMyhabit(DispatchHabitData myhabit) {
		this.myhabit = myhabit;
	}

	public int getIstrigger() {
		return istrigger;
	}

	public void setIstrigger(int istrigger) {
		this.istrigger = istrigger;
	}

}
