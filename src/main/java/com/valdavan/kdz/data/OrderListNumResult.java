/*
 * Carries a list of OrderlistNumData and an int ulevel under BaseResult.
 */
package com.valdavan.kdz.data;

import java.util.List;

public class OrderListNumResult extends BaseResult {


	
	/**
	 * list is null until setList runs, so iterate only after a null check.
	 */
	private List<OrderlistNumData> list;
	/**
	 * ulevel is returned exactly as stored; nothing here limits its range.
	 */
	private int ulevel;
	public List<OrderlistNumData> getList() {
		return list;
	}
	public void setList(List<OrderlistNumData> list) {
		this.list = list;
	}
	public int getUlevel() {
		return ulevel;
	}
	public void setUlevel(int ulevel) {
		this.ulevel = ulevel;
	}
	
}
