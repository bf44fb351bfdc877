/*
 * Collects several related pieces under BaseResult: two TaskData objects, a KeywordData, a list of
 * AddData, single TuwenData and WenziData objects, and a URL string. Each field has its own getter
 * and setter, and any of them may be null, so callers check each before use.
 */
package com.valdavan.kdz.data;

import java.util.List;

public class OrderbuyInfoResult extends BaseResult {
	
	
	/**
	 * orderbuy and ordersellinfo share the TaskData type, so only the field they sit in tells them
	 * apart.
	 */
	private  TaskData orderbuy;
	private KeywordData orderbuy_keyword;
	/**
	 * Despite the shared orderselllist_ prefix, only _com is a List; _tw and _wz each hold a
	 * single object.
	 */
	private List<AddData> orderselllist_com;
	private TuwenData orderselllist_tw;
	private WenziData orderselllist_wz;
	private TaskData ordersellinfo;
	/**
	 * show_check_url is stored as a plain string with no checks here, so callers confirm it is
	 * non-null and well formed before opening it.
	 */
	private String show_check_url;
	
	
	
	public String getShow_check_url() {
		return show_check_url;
	}
	public void setShow_check_url(String show_check_url) {
		this.show_check_url = show_check_url;
	}
	public KeywordData getOrderbuy_keyword() {
		return orderbuy_keyword;
	}
	public void setOrderbuy_keyword(KeywordData orderbuy_keyword) {
		this.orderbuy_keyword = orderbuy_keyword;
	}
	public List<AddData> getOrderselllist_com() {
		return orderselllist_com;
	}
	public void setOrderselllist_com(List<AddData> orderselllist_com) {
		this.orderselllist_com = orderselllist_com;
	}
	public TaskData getOrderbuy() {
		return orderbuy;
	}
	public void setOrderbuy(TaskData orderbuy) {
		this.orderbuy = orderbuy;
	}
	public TuwenData getOrderselllist_tw() {
		return orderselllist_tw;
	}
	public void setOrderselllist_tw(TuwenData orderselllist_tw) {
		this.orderselllist_tw = orderselllist_tw;
	}
	public WenziData getOrderselllist_wz() {
		return orderselllist_wz;
	}
	public void setOrderselllist_wz(WenziData orderselllist_wz) {
		this.orderselllist_wz = orderselllist_wz;
	}
	public TaskData getOrdersellinfo() {
		return ordersellinfo;
	}
	public void setOrdersellinfo(TaskData ordersellinfo) {
		this.ordersellinfo = ordersellinfo;
	}
	
}
