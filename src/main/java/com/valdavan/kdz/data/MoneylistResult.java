/*
 * Groups a bound BankData, a list of MoneyData and a rule message under BaseResult; each field is
 * null until its setter runs.
 */
package com.valdavan.kdz.data;

import java.util.List;

public class MoneylistResult extends BaseResult {

	/**
	 * bindbank is typed as BankData, so any subclass, such as ConnectedUserData, can also be
	 * stored here.
	 */
	private BankData bindbank;
	private List<MoneyData> list;
	/**
	 * rulemsg is plain text, returned exactly as it was set.
	 */
	private String rulemsg;

	public String getRulemsg() {
		return rulemsg;
	}

	public void setRulemsg(String rulemsg) {
		this.rulemsg = rulemsg;
	}

	public BankData getBindbank() {
		return bindbank;
	}

	public void setBindbank(BankData bindbank) {
		this.bindbank = bindbank;
	}

	public List<MoneyData> getList() {
		return list;
	}

	public void setList(List<MoneyData> list) {
		this.list = list;
	}

}
