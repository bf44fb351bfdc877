/*
 * Collects the backend's API and page addresses, plus a few preference keys, as static strings.
 * The two prefixes are mutable statics read from system properties. URLPREFIX1 defaults to
 * URLPREFIX, and the image and short-link hosts default to those. Every derived constant is
 * concatenated during class initialisation, so the order of the declarations matters.
 */
package com.valdavan.kdz.constant;

/**
 * Addresses of the backend and of its web pages. URLPREFIX (the API) and URLPREFIX1 (the mobile
 * pages) start from the settings "kdz.urlprefix" and "kdz.urlprefix1"; ApiDevActivity may switch
 * them at run time. The page addresses below are built once, from the start values.
 */
public class ApiConstant {

    /**
     * A compile-time constant, so code that reads it takes its value when that code is compiled.
     */
    public static final boolean DEBUG = true;

    /**
     * The default ends with a slash, because every path below is appended without a leading one.
     */
    public static String URLPREFIX = System.getProperty("kdz.urlprefix", "http://127.0.0.1:18092/");
    /**
     * Must stay below URLPREFIX, since a static initialiser may not read a later field by its
     * simple name.
     */
    public static String URLPREFIX1 = System.getProperty("kdz.urlprefix1", URLPREFIX);

    /** 图片空间的地址，上传后的图片地址为 QINIU_URL + key */
    public static final String QINIU_URL = System.getProperty("kdz.qiniu", URLPREFIX);
    /** 短链接服务的地址，后接 short_url/shorten.json */
    public static final String SHORTURL_HOST = System.getProperty("kdz.shorturl", URLPREFIX1);

    /** 系统维护状态：返回 "1" 表示维护中 */
    public static final String CHECK_SYSTEM_STATE_URL = URLPREFIX + "sys!systemstate.htm";
    /** 客服平台：plat 1 为在线客服，其他为QQ客服 */
    public static final String CHECK_PLAT_STATE_URL = URLPREFIX + "sys!chatplat.htm";

    // 带登录参数打开的页面（logrequest 会拼上 ?参数）
    public static final String ORDERDETAIL_URL = URLPREFIX + "task!orderdetail.htm";
    /**
     * Like the two addresses above, these are fixed from the URLPREFIX value read at class load.
     * Any query string is added by the caller.
     */
    public static final String PICKTASKINFO_URL = URLPREFIX + "task!pickinfo.htm";
    public static final String REQUESTMONEY_URL = URLPREFIX + "money!requestmoney.htm";
    public static final String MONEYOUTDETAIL_URL = URLPREFIX + "money!outdetail.htm";
    public static final String MYINVITE_URL = URLPREFIX + "invite!myinvite.htm";
    public static final String ACTIVATION_BUYER_URL = URLPREFIX + "invite!buyer.htm";
    public static final String ACTIVATION_BUYER_ACTED_URL = URLPREFIX + "invite!buyeracted.htm";
    public static final String ACTIVATION_SELLER_URL = URLPREFIX + "invite!seller.htm";
    public static final String ACTIVATION_SELLER_ACTED_URL = URLPREFIX + "invite!selleracted.htm";
    public static final String USER_LEVEL_URL = URLPREFIX + "u!level.htm";
    public static final String BUYERBINDRULE = URLPREFIX + "account!bindrule.htm";

    // 静态页面
    public static final String APP_MAIN_WEB_URL = URLPREFIX1 + "index.html";
    /**
     * The static pages hang off URLPREFIX1, which equals URLPREFIX unless kdz.urlprefix1 is set,
     * so by default both groups share one host.
     */
    public static final String HELP_URL = URLPREFIX1 + "help.html";
    public static final String NOTICE_URL = URLPREFIX1 + "notice.html";
    public static final String NEWHANDTEACH_URL = URLPREFIX1 + "newhand.html";
    public static final String SIGNINRULE_URL = URLPREFIX1 + "signinrule.html";
    public static final String SYSTEM_MAINTENANCE_URL = URLPREFIX1 + "maintenance.html";
    /** 用户注册协议 */
    public static final String PROTOCOL_URL = URLPREFIX1 + "protocol.html";
    /** 推广注册页，后接 uid=...&channel=... */
    public static final String PROMOTE_URL = URLPREFIX1 + "reg.html?";

    // 规则说明
    public static final String RULE_CANCEL_TASK = URLPREFIX1 + "rule.html?id=1";
    /**
     * The four rule pages share rule.html and differ only in the id query value, so a new rule
     * page is another constant with its own id.
     */
    public static final String RULE_DISPATCH_TASK = URLPREFIX1 + "rule.html?id=2";
    public static final String TRY_RULE_CANCEL_TASK = URLPREFIX1 + "rule.html?id=3";
    public static final String TRY_RULE_DISPATCH_TASK = URLPREFIX1 + "rule.html?id=4";

    // 绑定要求
    public static final String BIND_TB_BUYERUSER_URL = URLPREFIX1 + "bind/tb.html";
    /**
     * Only the tb and jd bindings have a separate _add page. The others have a single page each.
     */
    public static final String BIND_TB_BUYERUSER_ADD_URL = URLPREFIX1 + "bind/tb_add.html";
    public static final String BIND_JD_BUYERUSER_URL = URLPREFIX1 + "bind/jd.html";
    public static final String BIND_JD_BUYERUSER_ADD_URL = URLPREFIX1 + "bind/jd_add.html";
    public static final String BIND_MLS_BUYERUSER_URL = URLPREFIX1 + "bind/mls.html";
    public static final String BIND_MGJ_BUYERUSER_URL = URLPREFIX1 + "bind/mgj.html";
    public static final String IDCARDBINDRULE = URLPREFIX1 + "bind/idcard.html";

    // 操作示例，页面名为 example_设备_平台_类型_步骤
    public static final String EXAMPLE_URL = URLPREFIX1 + "example/";
    /**
     * These page names are appended to EXAMPLE_URL with no extension, unlike the .html pages
     * above.
     */
    public static final String CHECKGOODSIDEXP_URL = EXAMPLE_URL + "example_mobile_tb_goodsid";
    public static final String CHECKJDGOODSEXP_URL = EXAMPLE_URL + "example_mobile_jd_goodsid";
    public static final String SPECIAL_TB_SY_1 = EXAMPLE_URL + "example_mobile_tb_sy_1";
    public static final String SPECIAL_TB_SY_2 = EXAMPLE_URL + "example_mobile_tb_sy_2";
    public static final String SPECAIL_REFUND_FIRST_EXAMPLE = EXAMPLE_URL + "example_mobile_tb_tk_1";
    public static final String SPECAIL_REFUND_SECOND_EXAMPLE = EXAMPLE_URL + "example_mobile_tb_tk_2";
    public static final String SPECAIL_REFUND_THIRD_EXAMPLE = EXAMPLE_URL + "example_mobile_tb_tk_3";

    /** 打开QQ客服会话 */
    public static final String OPENQQ_URL = "mqqwpa://im/chat?chat_type=wpa&uin=YOUR_SERVICE_QQ&version=1";

    // 首页各栏目上次的显示状态，存于 SharedPreferences 的键
    public static final String NOTICE_VISIBILITY = "notice_visibility";
    /**
     * These are preference keys, not addresses, so changing one leaves any state already saved
     * under the old key unread.
     */
    public static final String MYMESSAGEVIEW_VISIBILITY = "mymessageview_visibility";
    public static final String NEWHANDVIEW_VISIBILITY = "newhandview_visibility";
    public static final String NEWHANDTEACHVIEW_VISIBILITY = "newhandteachview_visibility";
    public static final String MYINVITERVIEW_VISIBILITY = "myinviterview_visibility";
}
