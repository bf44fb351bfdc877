/*
 * Holds five separate int counts, numbered 1 to 5, under BaseResult, each with its own getter and
 * setter. There is no array or lookup by number, so code that picks a count from a number must
 * branch per value; for example, 3 maps to getTasktypecount_3(). Adding a sixth count means adding
 * a new field and accessor pair.
 */
package com.valdavan.kdz.data;

public class OrderBuyListNumResult extends BaseResult {
	
	/**
	 * Each count defaults to 0 when never set, which looks the same as a real count of zero.
	 */
	private int tasktypecount_1;
	private int tasktypecount_2;
	private int tasktypecount_3;
	private int tasktypecount_4;
	private int tasktypecount_5;
	
	public int getTasktypecount_1() {
		return tasktypecount_1;
	}
	public void setTasktypecount_1(int tasktypecount_1) {
		this.tasktypecount_1 = tasktypecount_1;
	}
	public int getTasktypecount_2() {
		return tasktypecount_2;
	}
	public void setTasktypecount_2(int tasktypecount_2) {
		this.tasktypecount_2 = tasktypecount_2;
	}
	public int getTasktypecount_3() {
		return tasktypecount_3;
	}
	public void setTasktypecount_3(int tasktypecount_3) {
		this.tasktypecount_3 = tasktypecount_3;
	}
	public int getTasktypecount_4() {
		return tasktypecount_4;
	}
	public void setTasktypecount_4(int tasktypecount_4) {
		this.tasktypecount_4 = tasktypecount_4;
	}
	public int getTasktypecount_5() {
		return tasktypecount_5;
	}
	public void setTasktypecount_5(int tasktypecount_5) {
		this.tasktypecount_5 = tasktypecount_5;
	}
	
}
