/*
 * Holds one buyer task record as plain fields with getters and setters, and turns those fields
 * into Chinese display text for the task screens. Status labels and notes are picked by a fixed
 * priority: a frozen taskstatus wins, then is_refundtype, then task_type (flow tasks through
 * TaskDataUtil, trial tasks as 13 or 14), and last the normal wording keyed on status. Image
 * getters split the comma-separated itemimgs fields on every call, so they always reflect the
 * latest setter value. There is no required call order: each derived getter reads the current
 * fields, so set the fields first and then read the text.
 */
package com.valdavan.kdz.data;

import android.databinding.Bindable;

import com.valdavan.kdz.utils.TaskDataUtil;

import java.io.Serializable;

// 买家任务数据
public class TaskData extends BaseData implements Serializable {
	
	// 任务状态:0=待操作,1=待返款,2=待发货,5=已完成
	public static final int 	PENDING_ACTION = 0;
	/**
	 * The status switches below also handle 3 (PENDING_COMMENT) and 4 (PENDING_CONFIRM), so the
	 * full range they label is 0 to 5.
	 */
	public static final int 	PENDING_MONEY = 1;
	public static final int 	PENDING_TRANS = 2;
	public static final int 	PENDING_COMMENT = 3;
	public static final int 	PENDING_CONFIRM = 4;
	public static final int 	DONE =5;
	public static final int 	PENDING_REMOVE = 25;
	
	
	/**
	 * Trial task types 13 and 14 have no constant here; the status methods test task_type against
	 * those bare literals.
	 */
	public static final int TASKTYPE_PCTAOBAO = 2;
	public static final int TASKTYPE_TAOBAO = 1;
	public static final int TASKTYPE_SPECIAL = 7; //特殊任务

    public static final int TASKTYPE_PCMEILISHUO		= 5;		//PC美丽说
    public static final int TASKTYPE_MEILISHUO		= 4;			//美丽说
    public static final int TASKTYPE_PCFLOWTAOBAO	= 8;		//PC流量任务
    public static final int TASKTYPE_FLOWOWN			= 88;	//自助流量任务
    public static final int TASKTYPE_FLOWTAOBAO		= 3;		//流量任务
    public static final int TASKTYPE_FLOWSPECIAL		= 9;		//流量特殊任务
    public static final int TASKTYPE_TMALL 			= 6;			//天猫任务
    public static final int TASKTYPE_JD				= 10;			//京东任务
    public static final int TASKTYPE_MGJ				= 11;			//蘑菇街任务
    public static final int TASKTYPE_OWN 				= 99;		//自助任务
	
	public static final int CHANGE_STEP2IMG = 11;
	public static final int CHANGE_STEP5IMG = 13;
	public static final int CHANGE_COMMENTIMG = 14;

	public static final int FLOW_ADDSERVICE = 4; //加服务流量
	
	
	/**
	 * FLOW_NORMAL and FLOWONLY share the value 3, and FLOWADD equals FLOW_ADDSERVICE at 4, so
	 * either name of a pair matches the same task value.
	 */
	public static final int FLOW_NORMAL = 3;
	public static final int FLOWONLY = 3;
	public static final int FLOWADD = 4;
		
	
	/**
	 * These values are compared with the type field in getTypeString; NORMAL, TEXT and PHOTO
	 * repeat the same 0, 1 and 2.
	 */
	public static final int COMMENT_NORMAL = 0;
	public static final int COMMENT_TEXT = 1;
	public static final int COMMENT_TUWEN = 2;
	public static final int NORMAL = 0;
	public static final int TEXT = 1;
	public static final int PHOTO = 2;
	
	
	public static final int TAOBAO = 1;
	public static final int JD = 3;
	public static final int MELISHUO = 2;
	public static final int MGJ = 4;
	
	
	/**
	 * getIsmorecommodityString compares ismorecommodity with MORECOMMODITY; every other value,
	 * including NOTMORECOMMODITY, gives no label.
	 */
	public static final int MORECOMMODITY = 1;		//多商品
	public static final int NOTMORECOMMODITY = 0;		//非多商品
	
	
	//0=正常,4=被冻结
	public static final int TASKSTATUS_FREEZE = 4; //任务已冻结
	
	private String id;
	private String oid;
	
	private String selloid;
	private String sellpid;
	private String bid;
	private String selluserid;
	private String userid;
	private String username;
	private String tbuser;		//淘宝旺旺
	private String city;
	private String spec1;
	private int buylevellimit;
	private double price;
	private double payprice;
	private int allbuynum;
	private int buynum;
	private String gettime;
	/**
	 * Progress stage read by every status switch; the same number gets different wording depending
	 * on is_refundtype and task_type.
	 */
	private int status;
	private double allprice; 
	private double tbprice;
	private String goodsid; //商品编号
	private int isget;
        private int is_add;

    private String pic;
    private int flash_type;

    private String remark_img;

    private int cancel_type;
    
    private String tbshopname;
    private String position;
    private String isgetstr;
    private String msgimg;
    private String itemimgs1; // 比价快照
    /**
     * Comma-separated list that getBrowserImg1 to getBrowserImg8 split, one entry per getter.
     */
    private String itemimgs2;
    private String itemimgs3; // 聊天图片
    private String sortmsg;
    private String paytime; // 付款时间
    private String refundtime; // 返款时间
    private String expresstime;
    private String msgtime;
    int icount;
    int refundminute;
    private String refundbank;
    private String refundaccount;
    private double refundmoney;
    private String expressname; // 快递公司
    private String expressno; // 单号
    private int ismorecommodity; // 是否多商品
    private int ulevel;
    private int second;
    private String topmsg;
    private String otherplatorderid;
    private int isappeal;
    /**
     * Read only in the status 3 notes: a value of 1 together with isrefund 0 adds the "platform
     * refunding" suffix.
     */
    private int backmoneymode;

	private String message1;
	
	/**
	 * Second half of the backmoneymode test in getStatusPayNormal and getStatusFlowNormal; any
	 * value other than 0 drops the suffix.
	 */
	private int isrefund;
	private String nexttime;
	
	private int plat;


    //搜索关键字
	private String keyword;
	//最小价格
	private double minprice;
	//最大价格
	private double maxprice;
	/**
	 * Category levels t1 to t4; getTstring joins every non-null level, while getSearchNote stops
	 * at the first null one.
	 */
	private String t1;
	private String t2;
	private String t3;
	private String t4;
	private String tborderno;
	
	private int istmallflow;
	
	private int canevaluate;

	private String selltbuser;
	
	private String expire_time;
	
    private String cancelremark;

	
	//备注内容
	private String remark;

	//1为退款任务
	private int is_refundtype;
	private int canrefund;
	//返款时间
	private int refundday;

	private String expirestime; 

	private int canhurry;
	private int is_limit_age;
	private int is_limit_hb;
	private int is_limit_fav;
	private int is_limit_province;
	private int is_limit_tblevel;
	private String limit_province;
	private int is_limit_sex;

	private int is_limit_back;
	private int limit_backdays;
	
	private int is_fav_goods;
	private int is_fav_cart;
	private int is_fav_shop;
	
	
	/**
	 * Static accessor that returns the CHANGE_COMMENTIMG constant and does not depend on any
	 * instance state.
	 */
	public static int getChangeCommentimg() {
		return CHANGE_COMMENTIMG;
	}

	public String getOtherplatorderid() {
		return otherplatorderid;
	}

	public void setOtherplatorderid(String otherplatorderid) {
		this.otherplatorderid = otherplatorderid;
	}


	public int getCanevaluate() {
		return canevaluate;
	}

	public void setCanevaluate(int canevaluate) {
		this.canevaluate = canevaluate;
	}

	public String getSelltbuser() {
		return selltbuser;
	}

	public void setSelltbuser(String selltbuser) {
		this.selltbuser = selltbuser;
	}

	public String getGoodsid() {
		return goodsid;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}

	public int getIstmallflow() {
		return istmallflow;
	}

	public void setIstmallflow(int istmallflow) {
		this.istmallflow = istmallflow;
	}

	public int getFlash_type() {
		return flash_type;
	}

	public void setFlash_type(int flash_type) {
		this.flash_type = flash_type;
	}


	public int getIsrefund() {
		return isrefund;
	}

	public void setIsrefund(int isrefund) {
		this.isrefund = isrefund;
	}

	public String getNexttime() {
		return nexttime;
	}

	public void setNexttime(String nexttime) {
		this.nexttime = nexttime;
	}

	public int getSecond() {
		return second;
	}

	public void setSecond(int second) {
		this.second = second;
	}

    //搜索关键字
    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

	/**
	 * task_type picks the wording branch in getStatusString and getStatusNote; 13 or 14 select the
	 * trial texts.
	 */
	public int getTask_type() {
		return task_type;
	}

	public void setTask_type(int task_type) {
		this.task_type = task_type;
	}

	/**
	 * Declared after its accessors, which Java allows because field position inside a class does
	 * not matter.
	 */
	private int task_type;

	public int getBackmoneymode() {
		return backmoneymode;
	}

	public void setBackmoneymode(int backmoneymode) {
		this.backmoneymode = backmoneymode;
	}

	public String getTopmsg() {
		return topmsg;
	}

	public void setTopmsg(String topmsg) {
		this.topmsg = topmsg;
	}

	public int getIsget() {
		return isget;
	}

	public void setIsget(int isget) {
		this.isget = isget;
	}
	

	public int getIsappeal() {
		return isappeal;
	}

	public void setIsappeal(int isappeal) {
		this.isappeal = isappeal;
	}

	public String getRefundprice() {
		return refundprice;
	}

	public void setRefundprice(String refundprice) {
		this.refundprice = refundprice;
	}

	private String refundprice;
	public int getUlevel() {
		return ulevel;
	}

	public void setUlevel(int ulevel) {
		this.ulevel = ulevel;
	}

	public double getAllprice() {
		return allprice;
	}

	public void setAllprice(double allprice) {
		this.allprice = allprice;
	}

	public String getItime() {
		return itime;
	}

	public void setItime(String itime) {
		this.itime = itime;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getSortmsg() {
		return sortmsg;
	}

	public void setSortmsg(String sortmsg) {
		this.sortmsg = sortmsg;
	}

	public String getIsgetstr() {
		return isgetstr;
	}

	public void setIsgetstr(String isgetstr) {
		this.isgetstr = isgetstr;
	}

	public int getIsmorecommodity() {
		return ismorecommodity;
	}

	/**
	 * Returns the label only when ismorecommodity is exactly 1, and the empty string for any other
	 * value.
	 */
	public String getIsmorecommodityString() {
		return getIsmorecommodity() == MORECOMMODITY ? "多商品" :"";
	}
	public void setIsmorecommodity(int ismorecommodity) {
		this.ismorecommodity = ismorecommodity;
	}

	public String getMsgimg() {
		return msgimg;
	}

	public void setMsgimg(String msgimg) {
		this.msgimg = msgimg;
	}

	public String getItemimgs1() {
		return itemimgs1;
	}

	/**
	 * Splits itemimgs1 anew on each call and returns the first entry. Example: "a.jpg,b.jpg" gives
	 * "a.jpg"; a null field gives null before any split is tried.
	 */
	public String getCompareImg1() {
		if (itemimgs1 == null) return null;
		String[] str = itemimgs1.split(",");
		if (str.length > 0) {
			return str[0];
		}
		return null;
	}

	/**
	 * Same split as getCompareImg1, but index 1; a one-entry list such as "a.jpg" gives null
	 * because length 1 fails the check.
	 */
	public String getCompareImg2() {
		if (itemimgs1 == null) return null;
		String[] str = itemimgs1.split(",");
		if (str.length > 1) {
			return str[1];
		}
		return null;
	}

	/**
	 * Third comparison image; String.split drops trailing empty pieces, so "a,b," has length 2 and
	 * this returns null.
	 */
	public String getCompareImg3() {
		if (itemimgs1 == null) return null;
		String[] str = itemimgs1.split(",");
		if (str.length > 2) {
			return str[2];
		}
		return null;
	}

	/**
	 * Same pattern over itemimgs2, using indexes 0 to 7 for getBrowserImg1 to getBrowserImg8;
	 * entries past the eighth are never returned by these getters.
	 */
	public String getBrowserImg1() {
		if (itemimgs2 == null) return null;
		String[] str = itemimgs2.split(",");
		if (str.length > 0) {
			return str[0];
		}
		return null;
	}

	public String getBrowserImg2() {
		if (itemimgs2 == null) return null;
		String[] str = itemimgs2.split(",");
		if (str.length > 1) {
			return str[1];
		}
		return null;
	}

	public String getBrowserImg3() {
		if (itemimgs2 == null) return null;
		String[] str = itemimgs2.split(",");
		if (str.length > 2) {
			return str[2];
		}
		return null;
	}

	/**
	 * Fourth browse image: index 3, so the list needs at least four entries.
	 */
	public String getBrowserImg4() {
		if (itemimgs2 == null) return null;
		String[] str = itemimgs2.split(",");
		if (str.length > 3) {
			return str[3];
		}
		return null;
	}

	public String getBrowserImg5() {
		if (itemimgs2 == null) return null;
		String[] str = itemimgs2.split(",");
		if (str.length > 4) {
			return str[4];
		}
		return null;
	}

	public String getBrowserImg6() {
		if (itemimgs2 == null) return null;
		String[] str = itemimgs2.split(",");
		if (str.length > 5) {
			return str[5];
		}
		return null;
	}

	public String getBrowserImg7() {
		if (itemimgs2 == null) return null;
		String[] str = itemimgs2.split(",");
		if (str.length > 6) {
			return str[6];
		}
		return null;
	}

	/**
	 * Last browse slot: index 7, and any further entries in itemimgs2 are ignored.
	 */
	public String getBrowserImg8() {
		if (itemimgs2 == null) return null;
		String[] str = itemimgs2.split(",");
		if (str.length > 7) {
			return str[7];
		}
		return null;
	}
	
	/**
	 * Chat images come from itemimgs3; only the first two entries are exposed, through getChatImg1
	 * and getChatImg2.
	 */
	public String getChatImg1() {
		if (itemimgs3 == null) return null;
		String[] str = itemimgs3.split(",");
		if (str.length > 0) {
			return str[0];
		}
		return null;
	}
	
	public String getChatImg2() {
		if (itemimgs3 == null) return null;
		String[] str = itemimgs3.split(",");
		if (str.length > 1) {
			return str[1];
		}
		return null;
	}	

	public void setItemimgs1(String itemimgs1) {
		this.itemimgs1 = itemimgs1;
	}

	public String getItemimgs2() {
		return itemimgs2;
	}

	public void setItemimgs2(String itemimgs2) {
		this.itemimgs2 = itemimgs2;
	}

	public String getItemimgs3() {
		return itemimgs3;
	}

	public void setItemimgs3(String itemimgs3) {
		this.itemimgs3 = itemimgs3;
	}

	public String getPaytime() {
		return paytime;
	}

	public void setPaytime(String paytime) {
		this.paytime = paytime;
	}

	public String getRefundtime() {
		return refundtime;
	}

	public void setRefundtime(String refundtime) {
		this.refundtime = refundtime;
	}

	public String getExpresstime() {
		return expresstime;
	}

	public void setExpresstime(String expresstime) {
		this.expresstime = expresstime;
	}


	public String getMsgtime() {
		return msgtime;
	}

	public void setMsgtime(String msgtime) {
		this.msgtime = msgtime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public int getIcount() {
		return icount;
	}

	public void setIcount(int icount) {
		this.icount = icount;
	}

	public int getRefundminute() {
		return refundminute;
	}

	public void setRefundminute(int refundminute) {
		this.refundminute = refundminute;
	}

	public String getRefundbank() {
		return refundbank;
	}

	public void setRefundbank(String refundbank) {
		this.refundbank = refundbank;
	}

	public String getRefundaccount() {
		return refundaccount;
	}

	public void setRefundaccount(String refoundaccount) {
		this.refundaccount = refoundaccount;
	}

	public double getRefundmoney() {
		return refundmoney;
	}

	public void setRefundmoney(double refundmoney) {
		this.refundmoney = refundmoney;
	}

	public String getExpressname() {
		return expressname;
	}

	public void setExpressname(String expressname) {
		this.expressname = expressname;
	}

	public String getExpressno() {
		return expressno;
	}

	public void setExpressno(String expressno) {
		this.expressno = expressno;
	}

	public String getTborderno() {
		return tborderno;
	}

	public void setTborderno(String tborderno) {
		this.tborderno = tborderno;
	}

	// 返款时间
	public int getRefundday() {
		return refundday;
	}

	public void setRefundday(int refundday) {
		this.refundday = refundday;
	}

	private String itime;
	private String endtime;

	public int getAllbuynum() {
		return allbuynum;
	}

	public void setAllbuynum(int allbuynum) {
		this.allbuynum = allbuynum;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSelloid() {
		return selloid;
	}

	public void setSelloid(String selloid) {
		this.selloid = selloid;
	}

	public String getSellpid() {
		return sellpid;
	}

	public void setSellpid(String sellpid) {
		this.sellpid = sellpid;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public void setSelluserid(String selluserid) {
		this.selluserid = selluserid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public double getUsergetcommission() {
		return usergetcommission;
	}

	public void setUsergetcommission(double usergetcommission) {
		this.usergetcommission = usergetcommission;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getOid() {
		return oid;
	}

	public String getUserid() {
		return userid;
	}

	@Bindable
	public String getSname() {
		return sname;
	}

	public void setSname(String sname) {
		this.sname = sname;
	}
	
	public int getType() {
		return type;
	}
	
	public String getTypeString() {
		// Maps type 2 to the picture-and-text label and 1 to the text label; every other value,
		// including 0 and unexpected numbers, falls through to the normal label.
		return type == COMMENT_TUWEN ? "图文好评" : type == COMMENT_TEXT ? "文字好评" :"普通好评";
	}

	/**
	 * Builds a one-line search instruction from the parts that are set; each optional part starts
	 * with a space, so the result is empty when nothing is set.
	 */
	public String getSearchNote() {
		StringBuffer sb = new StringBuffer();
		if (keyword != null) {
			sb.append("请在首页搜索框粘贴关键字:");
			sb.append(keyword);
		}
		// Each level is appended only when every level above it is set. Example: t1 "A", t2 null,
		// t3 "C" gives " 选择类目:A", and t3 is skipped.
		if (t1 != null) {
			sb.append(" 选择类目:");
			sb.append(t1);
			if (t2 != null) {
				sb.append(" ");
				sb.append(t2);
				if (t3 != null) {
					sb.append(" ");
					sb.append(t3);
					if (t4 != null) {
						sb.append(" ");
						sb.append(t4);
					}
				}
			}
		}
		if (city != null) {
			sb.append(" 选择所在地:");
			sb.append(city);
		}
		
		// Shown when either bound is positive; String.valueOf on a double keeps the decimal.
		// Example: minprice 10, maxprice 0 prints "10.0-0.0".
		if (minprice > 0 || maxprice > 0) {
			sb.append(" 设置价格区间:");
			sb.append(String.valueOf(minprice));
			sb.append("-");
			sb.append(String.valueOf(maxprice));		
		}
		return sb.toString();
	}
	
	/**
	 * Unlike getSearchNote, the category and message lines are always appended, even when empty,
	 * because getTstring and getMessageNote never return null. Lines are separated by newlines.
	 */
	public String getTaskDetailString() {
		StringBuffer sb = new StringBuffer();
		if (keyword != null) {
			sb.append("搜索关键字:");
			sb.append(keyword);
		}
		
		sb.append("\n所属类目:");
		sb.append(getTstring());		
		
		if (city != null) {
			sb.append("\n所在地:");
			sb.append(city);
		}
		
		sb.append("\n订单留言:");
		sb.append(getMessageNote());
		
		if (minprice > 0 || maxprice > 0) {
			sb.append("\n价格区间:");
			sb.append(String.valueOf(minprice));
			sb.append("-");
			sb.append(String.valueOf(maxprice));			
		}
		return sb.toString();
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

	public double getTbprice() {
		return tbprice;
	}

	public void setTbprice(double tbprice) {
		this.tbprice = tbprice;
	}

	public double getMinprice() {
		return minprice;
	}

	public void setMinprice(double minprice) {
		this.minprice = minprice;
	}

	public double getMaxprice() {
		return maxprice;
	}

	public void setMaxprice(double maxprice) {
		this.maxprice = maxprice;
	}

	@Bindable
	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
	
	/**
	 * Returns message1, or the empty string when it is null, so callers can append the result
	 * without a null check.
	 */
	public String getMessageNote() {
		StringBuffer sb = new StringBuffer();
		if (message1 != null) {
			sb.append(message1);
		}
		return sb.toString();
	}

	public String getMessage1() {
		return message1;
	}

	public void setMessage1(String message1) {
		this.message1 = message1;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public int getBuynum() {
		return buynum;
	}

	public void setBuynum(int buynum) {
		this.buynum = buynum;
	}

	/**
	 * Joins each non-null level with single spaces, and the flag b prevents a leading space.
	 * Example: t1 null, t2 "X", t3 "Y" gives "X Y".
	 */
	public String getTstring() {
		StringBuffer sb = new StringBuffer();
		boolean b = false;
		if (t1 != null) {
			sb.append(t1);
			b = true;
		}
		if (t2 != null) {
			if (b) {
				sb.append(" ");
			}
			sb.append(t2);
			b = true;
		}
		if (t3 != null) {
			if (b) {
				sb.append(" ");
			}
			sb.append(t3);
			b = true;
		}
		if (t4 != null) {
			if (b) {
				sb.append(" ");
			}			
			sb.append(t4);
		}
		return sb.toString();
	}
	
	public String getT1() {
		return t1;
	}

	public void setT1(String t1) {
		this.t1 = t1;
	}

	public String getT2() {
		return t2;
	}

	public void setT2(String t2) {
		this.t2 = t2;
	}

	public String getT3() {
		return t3;
	}

	public void setT3(String t3) {
		this.t3 = t3;
	}

	public String getT4() {
		return t4;
	}

	public void setT4(String t4) {
		this.t4 = t4;
	}

	// 0待操作，1待返款，2待发货，5已完成
	public int getStatus() {
		return status;
	}
	
	public String getStatusString() {
		// A frozen taskstatus overrides every other label, whatever status, refund type or task
		// type are.
		if (taskstatus == TASKSTATUS_FREEZE) {
			return "任务已冻结";
		}
		// Refund tasks take their labels from getStatusRefundString before the trial check runs,
		// so a refund task with type 13 or 14 still gets refund wording.
		if (is_refundtype == 1) {
			return getStatusRefundString();
		}
//		试用任务
        if (task_type == 13 || task_type==14) {
            return getTryStatusNormalString();
        }
		return getStatusNormalString();
	}
	
	/**
	 * Labels status 0 to 5; any value outside that range, such as PENDING_REMOVE 25, keeps the
	 * default "未知".
	 */
	public String getStatusNormalString() {
		String s = "未知";
		switch (status) {
			case 0:
				s = "待操作";
				break;
			case 1:
				s = "待返款";
				break;
			case 2:
				s = "待发货";
				break;
			case 3:
				s = "待评价";
				break;
			case 4:
				s = "待确认";
				break;
			case 5:
				s = "已完成";
				break;	
		}
		return s;
	}

//	试用任务的状态
	public String getTryStatusNormalString() {
		// Trial tasks show both 1 and 2 as awaiting shipment, because those two cases share one
		// branch.
		String s = "未知";
		switch (status) {
			case 0:
				s = "待操作";
				break;
            case 1:
            case 2:
                s = "待发货";
                break;
            case 3:
                s = "待评价";
                break;
            case 4:
                s = "待确认";
                break;
            case 5:
                s = "已完成";
                break;
		}
		return s;
	}
	
	/**
	 * Refund-type wording: 1 becomes awaiting confirmation and 3 becomes the go-refund step; other
	 * values match the normal labels or stay "未知".
	 */
	public String getStatusRefundString() {
		String s = "未知";
		switch (status) {
			case 0:
				s = "待操作";
				break;
			case 1:
				s = "待确认";
				break;
			case 2:
				s = "待发货";
				break;
			case 3:
				s = "去退款";
				break;
			case 4:
				s = "待确认";
				break;
			case 5:
				s = "已完成";
				break;
		}
		return s;
	}
	
	/**
	 * Chooses a short tip from status alone; freeze, refund type and task type are ignored here,
	 * unlike in getStatusString.
	 */
	public String getStatusTip() {
		String s = "未知";
		switch (status) {
			case 0:
				s = "请尽快操作";
				break;
			case 1:
				s = "请等待商家返款";
				break;
			case 2:
				s = "请等待商家发货";
				break;
			case 3:
				s = "快递中";
				break;
			case 4:
				s = "请等待商家确认";
				break;
			case 5:
				s = "已结束";
				break;
		}
		return s;

	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	
	/**
	 * The note priority is freeze, then refund type, then flow task, then trial, then normal.
	 * Because the flow check comes before the trial check, only the first matching branch gives
	 * the text.
	 */
	public Object getStatusNote() {
		if (taskstatus == TASKSTATUS_FREEZE) {
			return "此任务已被冻结无法继续操作，请通过申诉联系商家协商处理。 \n任务冻结原因:" + freezereason;
		}
		// The flow test is delegated to TaskDataUtil.isFlowTask with the raw task_type.
		if(is_refundtype == 1){
			return getStatusNoteRefund();
		}
//		流量任务判断
		if (TaskDataUtil.isFlowTask(task_type)) {
			return getStatusFlowNormal();
		}
//		如果是试用任务：
		if (task_type == 13 || task_type==14) {
			return getTryStatusPayNormal();
		}
		return getStatusPayNormal();
	}
	
//	试用任务返款的注解
	public Object getTryStatusPayNormal() {
		// Trial notes start empty, so a status outside 0 to 5 returns the empty string rather than
		// "未知".
		String s = "";
		switch (status) {
		case 0:
			s = "请按要求完成任务";
			break;
		case 1:
		case  2:
			s = "商家核对订单无误后会尽快发出试用商品，注意签收";
			break;
        case 3:
            s = "务必等签收货物后再去按商家要求进行评价";
            break;
        case 4:
            s = "平台规定商家在买手评价无误后的48小时内返款，请耐心等待";
	        break;
        case 5:
            s = "任务已完成";
            break;
		}
		return s;
	}

	
	/**
	 * Normal-task notes; status 3 has two variants chosen by backmoneymode and isrefund.
	 */
	public Object getStatusPayNormal() {
		String s = "";
		switch (status) {
		case 0:
			s = "请按要求完成任务";
			break;
		case 1:
			s = "平台规定商家48小时内返款，请耐心等待";
			break;
		case 2:
			s = "请等待商家发货，一般会在一个工作日内发出";
			break;
		case 3:
			// Example: backmoneymode 1 and isrefund 0 appends the platform-refunding clause;
			// backmoneymode 1 with isrefund 1, or backmoneymode 0, gives the plain text.
			if(backmoneymode==1&&isrefund==0){
				s="及时查看物流状态，等变为已签收时再确认收货,平台返款中";
			}else {
				s="及时查看物流状态，等变为已签收时再确认收货";
			}
			break;
		case 4:
			s = "请等待商家确认，一般会在一个工作日内完成";
			break;
		case 5:
			s = "任务已完成";
			break;
		}
		return s;
	}

	/**
	 * Flow-task notes match getStatusPayNormal except for the status 1 wording.
	 */
	public Object getStatusFlowNormal() {
		String s = "";
		switch (status) {
		case 0:
			s = "请按要求完成任务";
			break;
		case 1:
			s = "请耐心等待商家返款,商家会在48小时内返款";
			break;
		case 2:
			s = "请等待商家发货，一般会在一个工作日内发出";
			break;
		case 3:
			if(backmoneymode==1&&isrefund==0){
				s="及时查看物流状态，等变为已签收时再确认收货,平台返款中";
			}else {
				s="及时查看物流状态，等变为已签收时再确认收货";
			}
			break;
		case 4:
			s = "请等待商家确认，一般会在一个工作日内完成";
			break;
		case 5:
			s = "任务已完成";
			break;
		}
		return s;
	}

	
	
	/**
	 * Refund-type notes have no case for status 2, so status 2, like any other value outside the
	 * cases, returns the empty string.
	 */
	public Object getStatusNoteRefund() {
		String s = "";
		switch (status) {		
		
		case 0:
			s = "请按要求完成任务";
			break;
		case 1:
			s = "请耐心等待商家确认,商家会在规定时间内确认";
			break;
		case 3:
			s = "请按照商家要求完成退款";
			break;
		case 4:
			s = "请等待商家确认，一般会在一个工作日内完成";
			break;
		case 5:
			s = "任务已完成";
			break;
		}
		return s;
	}

	public String getGettime() {
		return gettime;
	}

	public String getExpirestime() {
		return expirestime;
	}

	public void setExpirestime(String expirestime) {
		this.expirestime = expirestime;
	}

	public void setGettime(String gettime) {
		this.gettime = gettime;
	}

	public double getPayprice() {
		return payprice;
	}

	public void setPayprice(double payprice) {
		this.payprice = payprice;
	}
	
	/**
	 * Returns spec1, or the empty string when it is null; it never returns null.
	 */
	public String getSpecString() {
		StringBuffer sb = new StringBuffer();
		if (spec1 != null) {
			sb.append(spec1);			
		}		
		return sb.toString();
	}
	@Bindable
	public String getSpec1() {
		return spec1;
	}

	public void setSpec1(String spec1) {
		this.spec1 = spec1;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Bindable
	public String getTbshopname() {
		return tbshopname;
	}

	public void setTbshopname(String tbshopname) {
		this.tbshopname = tbshopname;
	}

	public int getBuylevellimit() {
		return buylevellimit;
	}

	public void setBuylevellimit(int buylevellimit) {
		this.buylevellimit = buylevellimit;
	}

	public int getPlat() {
		return plat;
	}

	public void setPlat(int plat) {
		this.plat = plat;
	}

	public String getBid() {
		return bid;
	}

	public String getSelluserid() {
		return selluserid;
	}

	private String sname;

	private int type;

	private double usergetcommission;

	public String getCancelremark() {
		return cancelremark;
	}

	public void setCancelremark(String cancelremark) {
		this.cancelremark = cancelremark;
	}

	public String getExpire_time() {
		return expire_time;
	}

	public void setExpire_time(String expire_time) {
		this.expire_time = expire_time;
	}

	public int getCancel_type() {
		return cancel_type;
	}

	public void setCancel_type(int cancel_type) {
		this.cancel_type = cancel_type;
	}

	/**
	 * Maps cancel_type codes 0 to 4, 20 and 21 to a reason label; the default branch makes every
	 * other code, such as 5, return the empty string.
	 */
	public String getCancelTypeString() {
		String s ;
		switch (cancel_type) {

		case 0:
			s = "自动撤销";
			break;
		case 1:
			s = "商品找不到";
			break;
		case 2:
			s = "达不到商家要求";
			break;

		case 3:
			s = "用户主动撤销";
			break;
		case 4:
			s = "问题任务";
			break;

		case 20:
			s = "管理员撤销";
			break;
		case 21:
			s = "申诉撤销";
			break;
			default:
				s = "";
				break;

		}
		return s;
	}

	public int getIs_limit_back() {
		return is_limit_back;
	}

	public void setIs_limit_back(int is_limit_back) {
		this.is_limit_back = is_limit_back;
	}

	public int getLimit_backdays() {
		return limit_backdays;
	}

	public void setLimit_backdays(int limit_backdays) {
		this.limit_backdays = limit_backdays;
	}

	public int getIs_add() {
		return is_add;
	}

	public void setIs_add(int is_add) {
		this.is_add = is_add;
	}

	public int getIs_limit_province() {
		return is_limit_province;
	}

	public void setIs_limit_province(int is_limit_province) {
		this.is_limit_province = is_limit_province;
	}

	public int getIs_limit_tblevel() {
		return is_limit_tblevel;
	}

	public void setIs_limit_tblevel(int is_limit_tblevel) {
		this.is_limit_tblevel = is_limit_tblevel;
	}

	public int getIs_limit_sex() {
		return is_limit_sex;
	}

	public void setIs_limit_sex(int is_limit_sex) {
		this.is_limit_sex = is_limit_sex;
	}

	public int getIs_limit_age() {
		return is_limit_age;
	}

	public void setIs_limit_age(int is_limit_age) {
		this.is_limit_age = is_limit_age;
	}

	public int getIs_limit_hb() {
		return is_limit_hb;
	}

	public void setIs_limit_hb(int is_limit_hb) {
		this.is_limit_hb = is_limit_hb;
	}

	public int getIs_limit_fav() {
		return is_limit_fav;
	}

	public void setIs_limit_fav(int is_limit_fav) {
		this.is_limit_fav = is_limit_fav;
	}

	public String getLimit_province() {
		return limit_province;
	}

	public void setLimit_province(String limit_province) {
		this.limit_province = limit_province;
	}

	public int getCanhurry() {
		return canhurry;
	}

	public void setCanhurry(int canhurry) {
		this.canhurry = canhurry;
	}

	public int getIs_refundtype() {
		return is_refundtype;
	}

	public void setIs_refundtype(int is_refundtype) {
		this.is_refundtype = is_refundtype;
	}

	public int getCanrefund() {
		return canrefund;
	}

	public void setCanrefund(int canrefund) {
		this.canrefund = canrefund;
	}

	public String getRemark_img() {
		return remark_img;
	}

	public void setRemark_img(String remark_img) {
		this.remark_img = remark_img;
	}

	/**
	 * Compared with TASKSTATUS_FREEZE (4) in getStatusString and getStatusNote; every other value
	 * counts as not frozen.
	 */
	public int getTaskstatus() {
		return taskstatus;
	}

	public void setTaskstatus(int taskstatus) {
		this.taskstatus = taskstatus;
	}

	public String getFreezereason() {
		return freezereason;
	}

	public void setFreezereason(String freezereason) {
		this.freezereason = freezereason;
	}

//	0=正常,4=被冻结
	private int taskstatus;
	/**
	 * Read only when the task is frozen and appended to the note in getStatusNote; a null value is
	 * concatenated as the text "null".
	 */
	private String freezereason;
	
	
	public int getIs_fav_goods() {
		return is_fav_goods;
	}

	public void setIs_fav_goods(int is_fav_goods) {
		this.is_fav_goods = is_fav_goods;
	}

	public int getIs_fav_cart() {
		return is_fav_cart;
	}

	public void setIs_fav_cart(int is_fav_cart) {
		this.is_fav_cart = is_fav_cart;
	}

	public int getIs_fav_shop() {
		return is_fav_shop;
	}

	public void setIs_fav_shop(int is_fav_shop) {
		this.is_fav_shop = is_fav_shop;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

}
