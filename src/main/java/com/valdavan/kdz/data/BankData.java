/*
 * Holds one bound account: its id, type, bindaccount and cname, plus province, city, bankname and
 * branchname.
 */
package com.valdavan.kdz.data;

import java.io.Serializable;

// type:1支付宝,2财付通,3银行卡
public class BankData extends BaseData implements Serializable {

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding
     * or removing a field makes earlier serialized copies unreadable.
     */
    private String id;
    /**
     * Not checked here; any int is accepted, and 0 is what an unset type reads.
     */
    private int type;
    /**
     * Kept as a String, so leading zeros and long digit runs survive that an int or long would
     * drop or overflow.
     */
    private String bindaccount;
    private String cname;
    private String province;
    private String city;
    private String bankname;
    private String branchname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBindaccount() {
        return bindaccount;
    }

    public void setBindaccount(String bindaccount) {
        this.bindaccount = bindaccount;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBranchname() {
        return branchname;
    }

    public void setBranchname(String branchname) {
        this.branchname = branchname;
    }
}
