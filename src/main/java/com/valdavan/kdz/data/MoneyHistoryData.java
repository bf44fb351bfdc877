/*
 * Holds one money history entry under BaseData: an amount, the remaining balance, a time, a remark
 * and an int type that getTypeString turns into a label.
 */
package com.valdavan.kdz.data;

public class MoneyHistoryData extends BaseData{
	private String id;
	private String remark;
	private String itime;
	/**
	 * money and restmoney are doubles; format them to a fixed number of decimals before display to
	 * avoid long binary fractions.
	 */
	private double money;
	private double restmoney;
	private int type;

	/**
	 * Maps type values 0 through 4 to fixed labels through chained ternaries; any other value,
	 * such as 7 or -1, falls through to the last label. Because type defaults to 0, an entry whose
	 * type was never set shows the first label.
	 */
	public String getTypeString() {
		return type==0 ? "系统补发/扣除" :type==1?"任务获得/扣除佣金":type==2?"提现":type==3?"充值":type==4?"邀请奖励":"其它";
	}
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getItime() {
		return itime;
	}

	public void setItime(String itime) {
		this.itime = itime;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public double getRestmoney() {
		return restmoney;
	}

	public void setRestmoney(double restmoney) {
		this.restmoney = restmoney;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
