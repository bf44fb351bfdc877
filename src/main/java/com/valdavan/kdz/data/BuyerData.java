/*
 * Holds one bound buyer account: its type and review status, several separate review states with
 * their images and reasons, personal and address details, and daynum, weeknum and mouthnum counts.
 * Display labels come from getStatusString, getPickStatusString and getJdBTStatusString, which
 * read status and hb_status.
 */
package com.valdavan.kdz.data;

import com.valdavan.kdz.utils.TaskDataUtil;

// type:1淘宝,2美丽说,3京东,4蘑菇街; status:0审核中,1审核通过,2审核未通过,3已冻结
public class BuyerData extends BaseData {

    /**
     * A String, so ids are compared with equals, not ==.
     */
    private String id;
    private int type;
    private String tbuser;
    /**
     * Not checked by setStatus; an unset status reads 0, the first state in the comment above.
     */
    private int status;
    private String reason;
    /**
     * sort is a String, so ordering by it compares characters: "10" sorts before "9".
     */
    private String sort;
    /**
     * img_status, level_status, hb_status and recaddr_status are separate int states, each 0 until
     * set; only hb_status is read by a method here.
     */
    private int img_status;
    private int level_status;
    private int hb_status;
    private int recaddr_status;
    /**
     * recaddr_reason pairs with recaddr_status; the other states have no reason field of their own
     * here.
     */
    private String recaddr_reason;
    /**
     * audit_img and hb_img are kept as Strings and not checked here.
     */
    private String audit_img;
    private String hb_img;
    private int sex;
    /**
     * age and birthday are stored separately and never cross-checked, so they can disagree.
     */
    private int age;
    private String birthday;
    /**
     * An int taken as given; no range is enforced.
     */
    private int tblevel;
    private String tbhisorderid;
    private String tbcategory;
    private String cname;
    private String receivename;
    /**
     * tel is a String, which keeps leading zeros and any plus sign that a number type would lose.
     */
    private String tel;
    /**
     * province, city, county and address are separate Strings; joining them into one line is left
     * to readers of this object.
     */
    private String province;
    private String city;
    private String county;
    private String address;
    /**
     * daynum, weeknum and mouthnum are independent ints; nothing here keeps weeknum at least
     * daynum or mouthnum at least weeknum.
     */
    private int daynum;
    private int weeknum;
    private int mouthnum;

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

    public String getTbuser() {
        return tbuser;
    }

    public void setTbuser(String tbuser) {
        this.tbuser = tbuser;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getImg_status() {
        return img_status;
    }

    public void setImg_status(int img_status) {
        this.img_status = img_status;
    }

    public int getLevel_status() {
        return level_status;
    }

    public void setLevel_status(int level_status) {
        this.level_status = level_status;
    }

    public int getHb_status() {
        return hb_status;
    }

    public void setHb_status(int hb_status) {
        this.hb_status = hb_status;
    }

    public int getRecaddr_status() {
        return recaddr_status;
    }

    public void setRecaddr_status(int recaddr_status) {
        this.recaddr_status = recaddr_status;
    }

    public String getRecaddr_reason() {
        return recaddr_reason;
    }

    public void setRecaddr_reason(String recaddr_reason) {
        this.recaddr_reason = recaddr_reason;
    }

    public String getAudit_img() {
        return audit_img;
    }

    public void setAudit_img(String audit_img) {
        this.audit_img = audit_img;
    }

    public String getHb_img() {
        return hb_img;
    }

    public void setHb_img(String hb_img) {
        this.hb_img = hb_img;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getTblevel() {
        return tblevel;
    }

    public void setTblevel(int tblevel) {
        this.tblevel = tblevel;
    }

    public String getTbhisorderid() {
        return tbhisorderid;
    }

    public void setTbhisorderid(String tbhisorderid) {
        this.tbhisorderid = tbhisorderid;
    }

    public String getTbcategory() {
        return tbcategory;
    }

    public void setTbcategory(String tbcategory) {
        this.tbcategory = tbcategory;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getReceivename() {
        return receivename;
    }

    public void setReceivename(String receivename) {
        this.receivename = receivename;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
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

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getDaynum() {
        return daynum;
    }

    public void setDaynum(int daynum) {
        this.daynum = daynum;
    }

    public int getWeeknum() {
        return weeknum;
    }

    public void setWeeknum(int weeknum) {
        this.weeknum = weeknum;
    }

    public int getMouthnum() {
        return mouthnum;
    }

    public void setMouthnum(int mouthnum) {
        this.mouthnum = mouthnum;
    }

    public String getStatusString() {
        // Delegates to TaskDataUtil.getBuyerStatusString with status; no label logic lives in this
        // class.
        return TaskDataUtil.getBuyerStatusString(status);
    }

    // 不能接任务时显示的账号状态
    public String getPickStatusString() {
        // Makes the same call with the same argument as getStatusString, so the two always return
        // the same text.
        return TaskDataUtil.getBuyerStatusString(status);
    }

    // 京东账号的实名/白条状态(hb_status)
    public String getJdBTStatusString() {
        // Switches on hb_status by exact value: 33 gives 白条审核中 even though it is listed between 3
        // and 4, and any unlisted value such as 5 or -1 falls to default and gives 未知.
        switch (hb_status) {
            case 0:
                return "实名/白条信息未提交";
            case 1:
                return "实名/白条信息审核中";
            case 2:
                return "实名未认证,白条未开通";
            case 3:
                return "实名已认证，白条未开通";
            case 33:
                return "白条审核中";
            case 4:
                return "审核通过";
            default:
                return "未知";
        }
    }
}
