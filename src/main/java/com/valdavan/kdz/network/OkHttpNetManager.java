/*
 * Builds and sends every HTTP GET request the app makes to its backend through OkHttpUtils, one
 * public method per endpoint, each reporting its outcome only through the caller's callback. Most
 * methods start from getLoginBuilder, which attaches version, device id, phone info, a constant
 * sign and, when an account is stored, userid and token. Account-free calls such as login,
 * register, code checks and password reset start from getNormalBuilder, which leaves out the
 * account pair. Each method then adds its own query parameters, sets a URL made by appending a
 * path to ApiConstant.URLPREFIX, builds a RequestCall and executes it. A few methods go to fixed
 * or caller-given URLs without any common parameters. The only state on the instance is the lazily
 * created singleton and two avatar path fields.
 */
package com.valdavan.kdz.network;

import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.constant.AppConstant;
import com.valdavan.kdz.data.BankData;
import com.valdavan.kdz.utils.MiscUtils;
import com.valdavan.kdz.utils.Util;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps no per-request state: every request method creates a fresh builder, so overlapping calls
 * never share parameters. Only the singleton reference and the avatar fields live on the instance.
 */
public class OkHttpNetManager {

    /**
     * Single shared instance, created by the first getInstance call and then returned to every
     * later caller.
     */
    private static OkHttpNetManager instance = null;

    /**
     * Same literal that requestRegister falls back to for the channel parameter when no CHANNEL
     * meta-data is found.
     */
    public static final String CRM_USERID = "koudaizhuang";

    /**
     * Relative path of the default avatar image; defaultAvatarURL points to the same image as an
     * absolute URL.
     */
    public String defaultAvatar = "/images/avt/default_avatar.jpg";
    /**
     * Built by plain concatenation, like every endpoint below ("%su!login.htm" and the rest), so
     * ApiConstant.URLPREFIX must already end with the path separator, or the host and the path run
     * together.
     */
    public String defaultAvatarURL = ApiConstant.URLPREFIX + "images/avt/default_avatar.jpg";

    /**
     * Private, so the only way to get an instance is getInstance.
     */
    private OkHttpNetManager() {
    }

    public static OkHttpNetManager getInstance() {
        // Lazy creation: the object is built on first use and the same reference is handed out
        // from then on.
        if (instance == null) {
            instance = new OkHttpNetManager();
        }

        return instance;

    }

    /**
     * Base builder for account-bound endpoints. It adds version, imei, imeimsg and sign exactly as
     * getNormalBuilder does, then the stored userid and token. Each call returns a new builder, so
     * parameters added by one request never leak into another.
     */
    public GetBuilder getLoginBuilder() {
        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.addParams("version", AppConstant.VERSION);
        // imei prefers Util.getDeviceid; only when that returns null does it ask the system
        // "phone" service (TelephonyManager) for the device id directly. getDeviceid is called
        // twice, once for the null check and once for the value.
        if (Util.getDeviceid(XwcApplicationLike.getInstance().getApplication()) != null)
            getBuilder.addParams("imei", Util.getDeviceid(XwcApplicationLike.getInstance().getApplication()));
        else
            getBuilder.addParams("imei", ((TelephonyManager) XwcApplicationLike.getInstance().getApplication().getSystemService("phone")).getDeviceId());
        // imeimsg carries the Util.getPhoneinfo string, and sign is always the constant "0" in the
        // common parameter set.
        getBuilder.addParams("imeimsg", Util.getPhoneinfo());
        getBuilder.addParams("sign", "0");

        // Account data is read fresh on every call, so a login or logout takes effect on the next
        // request without recreating the singleton.
        String userid = XwcApplicationLike.getInstance().getAccountData("key_userid");
        String token = XwcApplicationLike.getInstance().getAccountData("key_token");
        // userid and token are added together, and only when the stored userid is non-empty; with
        // an empty userid the request matches getNormalBuilder's. length() is called on the value
        // directly, so getAccountData is expected to return a non-null string. The token is sent
        // whenever userid is set, even if the token itself is empty.
        if (userid.length() > 0) {
            getBuilder.addParams("userid", userid);
            getBuilder.addParams("token", token);
        }
        return getBuilder;
    }

    /**
     * Same parameter set as getLoginBuilder, returned as a map the caller can inspect, pass to
     * logrequest or send some other way. When a common parameter changes, this method and
     * getLoginBuilder have to change together or the two paths drift apart.
     */
    public HashMap<String, String> getLoginParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("version", AppConstant.VERSION);
        // Same imei fallback as getLoginBuilder: Util.getDeviceid first, the TelephonyManager
        // device id only when that is null.
        if (Util.getDeviceid(XwcApplicationLike.getInstance().getApplication()) != null)
            params.put("imei", Util.getDeviceid(XwcApplicationLike.getInstance().getApplication()));
        else
            params.put("imei", ((TelephonyManager) XwcApplicationLike.getInstance().getApplication().getSystemService("phone")).getDeviceId());
        params.put("imeimsg", Util.getPhoneinfo());
        params.put("sign", "0");

        String userid = XwcApplicationLike.getInstance().getAccountData("key_userid");
        String token = XwcApplicationLike.getInstance().getAccountData("key_token");
        // Same rule as getLoginBuilder: userid and token go in only when the stored userid is
        // non-empty.
        if (userid.length() > 0) {
            params.put("userid", userid);
            params.put("token", token);
        }
        return params;
    }

    /**
     * Renders url and map as a query string for logging only; values are not URL-encoded. Pairs
     * follow HashMap iteration order, not the order they were put. Example: url "h/a" with
     * {version=3} gives "h/a?version=3"; a second entry appends "&key=value"; an empty map gives
     * "h/a?" with a trailing question mark.
     */
    public String logrequest(String url, HashMap<String, String> map) {
        String logstr = url + "?";
        // isfirst picks the separator: "?" is already in logstr, so only the first pair is written
        // without a leading "&".
        boolean isfirst = true;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (isfirst) {
                isfirst = false;
                logstr = String.format("%s%s=%s", logstr, entry.getKey(), entry.getValue());
            } else {
                logstr = String.format("%s&%s=%s", logstr, entry.getKey(), entry.getValue());
            }
            // Side effect besides building the string: an imei entry whose value is null or empty
            // raises a short toast asking the user to check that permissions are granted and to
            // try restarting, since the device id could not be read. Map keys are unique, so the
            // toast appears at most once per call.
            if (entry.getKey().equals("imei") && (TextUtils.isEmpty(entry.getValue()))) {
                Util.toastShortShow(XwcApplicationLike.getInstance().getApplication(), "请检查相关权限是否已经授权,请尝试重启解决");
            }
        }
        return logstr;
    }

    /**
     * Common device parameters without any account data. Used by endpoints that run before or
     * without login: registration state, login, register, send code for type 3, check code, reset
     * password and name check.
     */
    public GetBuilder getNormalBuilder() {
        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.addParams("version", AppConstant.VERSION);
        if (Util.getDeviceid(XwcApplicationLike.getInstance().getApplication()) != null)
            getBuilder.addParams("imei", Util.getDeviceid(XwcApplicationLike.getInstance().getApplication()));
        else
            getBuilder.addParams("imei", ((TelephonyManager) XwcApplicationLike.getInstance().getApplication().getSystemService("phone")).getDeviceId());
        getBuilder.addParams("imeimsg", Util.getPhoneinfo());
        getBuilder.addParams("sign", "0");

        return getBuilder;
    }

    /**
     * 任务大厅列表
     *
     * @param plat
     * @param tbuser
     * @param sorttype
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void requestOrderlist(int plat, String tbuser, int sorttype, int pageIndex, int pageSize, Callback<String> callback) {
        // Task list query: plat is sent as task_type and sorttype as sort, with pageIndex and
        // pageSize for paging.
        String url = String.format("%stask!getorderlist.htm", ApiConstant.URLPREFIX);
        GetBuilder getBuilder = getLoginBuilder().
                url(url)
                .addParams("pageIndex", String.valueOf(pageIndex))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("task_type", String.valueOf(plat))
                .addParams("sort", String.valueOf(sorttype));

        // tbuser is optional here: null leaves the parameter out. When present it is URL-encoded
        // as UTF-8 first; Java always supports UTF-8, so the catch is not expected to run.
        if (tbuser != null) {
            try {
                getBuilder.addParams("tbuser", URLEncoder.encode(tbuser, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // build() turns the builder into a RequestCall and execute hands it to OkHttpUtils; the
        // method returns nothing, so the result reaches the caller only through callback. Every
        // request method below ends with this same pair of steps.
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 我的专属列表
     *
     * @param taskType
     * @param tbuser
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void requestMyExclusiveOrderlist(int taskType, String tbuser, int pageIndex, int pageSize, Callback<String> callback) {
        // Same shape as requestOrderlist but with no sort parameter; taskType is sent as task_type
        // and tbuser is again optional.
        String url = String.format("%stask!myexclusivetasklist.htm", ApiConstant.URLPREFIX);
        GetBuilder getBuilder = getLoginBuilder().
                url(url)
                .addParams("pageIndex", String.valueOf(pageIndex))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("task_type", String.valueOf(taskType));

        if (tbuser != null) {
            try {
                getBuilder.addParams("tbuser", URLEncoder.encode(tbuser, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Uses getNormalBuilder, so the registration state can be asked for before any account exists.
     */
    public void registerState(Callback<String> callback) {
        GetBuilder getBuilder = getNormalBuilder();
        String url = String.format("%su!isColseRegister.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 登录
     *
     * @param username
     * @param password
     * @param callback
     */
    public void requestLogin(String username, String password, Callback<String> callback) {
        // The password is hashed with Util.MD5 before it is added, so the server receives the
        // digest and never the typed text.
        GetBuilder getBuilder = getNormalBuilder();
        getBuilder.addParams("username", username).addParams("password", Util.MD5(password));
        String url = String.format("%su!login.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 注册
     *
     * @param mobile   手机
     * @param password 密码
     * @param callback
     */
    public void requestRegister(String mobile, String password, String code, String inviteid, Callback<String> callback)
    {
        // Register sends password, mobile and code as given, unlike requestLogin, which hashes the
        // password before sending.
        GetBuilder getBuilder = getNormalBuilder();
        getBuilder.addParams("password", password);
        getBuilder.addParams("mobile", mobile);
        getBuilder.addParams("code", code);
        // inviteCode is added only when inviteid is both non-null and non-empty.
        if (inviteid != null && inviteid.length() > 0)
            getBuilder.addParams("inviteCode", inviteid);
        // channel comes from the application meta-data key "CHANNEL"; when that is null it falls
        // back to the same literal as CRM_USERID, so the parameter is always present.
        String channel = XwcApplicationLike.getInstance().getMetaData("CHANNEL");
        if (channel == null)
            channel = "koudaizhuang";
        getBuilder.addParams("channel", channel);
        String url = String.format("%su!reg.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 请求用户信息
     *
     * @param callback
     */
    public void requestUserInfo(Callback<String> callback) {
        // No extra parameters: the account is identified solely by the userid and token the login
        // builder attaches.
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%su!getUser.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 获取已绑定银行卡
     *
     * @param callback
     */
    public void requestBanklist(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%saccount!getbindbanklist.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 绑定银行卡
     *
     * @param bankdata
     * @param callback
     */
    public void requestBankbind(BankData bankdata, Callback<String> callback) {
        // type is sent only when binding; requestBankChange sends the same field set minus type to
        // a different endpoint.
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("type", String.valueOf(bankdata.getType()));

        // Text fields are URL-encoded as UTF-8. URLEncoder.encode throws NullPointerException on
        // null, so every BankData string used here must be non-null, or the method throws before
        // the request is built.
        try
        {
            getBuilder.addParams("bindaccount", URLEncoder.encode(bankdata.getBindaccount(), "UTF-8"));
            getBuilder.addParams("cname", URLEncoder.encode(bankdata.getCname(), "UTF-8"));
            getBuilder.addParams("province", URLEncoder.encode(bankdata.getProvince(), "UTF-8"));
            getBuilder.addParams("city", URLEncoder.encode(bankdata.getCity(), "UTF-8"));
            getBuilder.addParams("bankname", URLEncoder.encode(bankdata.getBankname(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // id sits outside the try blocks, so it is added even if an encoding step above had
        // failed; String.valueOf turns it into text.
        getBuilder.addParams("id", String.valueOf(bankdata.getId()));

        try
        {
            // branchname has its own try block, so an encoding failure in the first block does not
            // stop it from being added.
            getBuilder.addParams("branchname", URLEncoder.encode(bankdata.getBranchname(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url = String.format("%saccount!addbindbank.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    public void requestBindBuyerImg(String platyKey, String page, StringCallback callback) {
        GetBuilder getBuilder = getLoginBuilder();
        // platyKey is sent under the name platkey. This method takes a StringCallback rather than
        // the plain Callback<String> the other methods accept.
        getBuilder.addParams("platkey", platyKey);
        getBuilder.addParams("page", page);
        String url = String.format("%saccount!getAuditImgNum.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Same fields and encoding as requestBankbind except type, sent to the revise endpoint; the
     * BankData strings must be non-null for the same URLEncoder reason.
     */
    public void requestBankChange(BankData bankData, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();

        try {
            getBuilder.addParams("bindaccount", URLEncoder.encode(bankData.getBindaccount(), "UTF-8"));
            getBuilder.addParams("cname", URLEncoder.encode(bankData.getCname(), "UTF-8"));
            getBuilder.addParams("province", URLEncoder.encode(bankData.getProvince(), "UTF-8"));
            getBuilder.addParams("city", URLEncoder.encode(bankData.getCity(), "UTF-8"));
            getBuilder.addParams("bankname", URLEncoder.encode(bankData.getBankname(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        getBuilder.addParams("id", String.valueOf(bankData.getId()));

        try {
            getBuilder.addParams("branchname", URLEncoder.encode(bankData.getBranchname(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url = String.format("%saccount!revbindbank.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }


    /**
     * 请求买号列表
     *
     * @param plat     平台
     * @param taskoid
     * @param callback
     */
    public void requestBuyerlist(int plat, String taskoid, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        // oid is attached only when MiscUtils.isNotEmpty(taskoid); otherwise the buyer list is
        // requested for the platform alone.
        getBuilder.addParams("plat", String.valueOf(plat));
        if (MiscUtils.isNotEmpty(taskoid)) {
            getBuilder.addParams("oid", String.valueOf(taskoid));
        }
        String url = String.format("%saccount!getbindbuyuserlist.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        // Logs only the endpoint path, at error level; the query parameters do not appear in the
        // log.
        Log.e("url", url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 绑定买号
     *
     * @param id
     * @param plat
     * @param tbuser
     * @param cname
     * @param province
     * @param city
     * @param county
     * @param address
     * @param tel
     * @param img
     * @param sex
     * @param birth
     * @param tblevel
     * @param tbhisorderid
     * @param callback
     */
    public void requestBuyerupdate(String id, int plat, String tbuser, String cname, String province, String city, String county, String address, String tel, String img, String sex, String birth, String tblevel, String tbhisorderid,String tbcategory, Callback<String> callback) {
        // Fields fall into two groups: id, tel, sex, birthday, tblevel, audit_img, plat and
        // tbhisorderid go in as given, while the text fields in the try block below are
        // URL-encoded first.
        GetBuilder getBuilder = getLoginBuilder();

        // id is sent only when MiscUtils.isEmpty reports it non-empty; an empty id leaves the
        // parameter out entirely.
        if (!MiscUtils.isEmpty(id)) {
            getBuilder.addParams("id", String.valueOf(id));
        }
        getBuilder.addParams("tel", tel);

        getBuilder.addParams("sex", sex);

        // An empty or null birth is replaced by a fixed default date string, so the birthday
        // parameter is always present.
        getBuilder.addParams("birthday", TextUtils.isEmpty(birth)?"1993-5-14":birth);

        getBuilder.addParams("tblevel", tblevel);

        getBuilder.addParams("audit_img", img);

        getBuilder.addParams("plat", String.valueOf(plat));

        getBuilder.addParams("tbhisorderid", tbhisorderid);

        // county falls back to city when it is null or empty. Example: city "A" with county ""
        // sends county "A"; county "B" keeps "B".
        String mycounty = "";
        if (county == null || county.length() == 0)
            mycounty = city;
        else
            mycounty = county;

        // tbuser, cname, province, city and address must be non-null, because URLEncoder.encode
        // throws NullPointerException on null; mycounty is non-null whenever city is. tbcategory
        // is optional and skipped when empty.
        try {
            getBuilder.addParams("tbuser", URLEncoder.encode(tbuser, "UTF-8"));
            getBuilder.addParams("cname", URLEncoder.encode(cname, "UTF-8"));
            getBuilder.addParams("province", URLEncoder.encode(province, "UTF-8"));
            getBuilder.addParams("city", URLEncoder.encode(city, "UTF-8"));
            getBuilder.addParams("county", URLEncoder.encode(mycounty, "UTF-8"));
            getBuilder.addParams("address", URLEncoder.encode(address, "UTF-8"));
            if (!TextUtils.isEmpty(tbcategory)) {
                getBuilder.addParams("tbcategory", URLEncoder.encode(tbcategory, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url = String.format("%saccount!addbindbuyuser.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 取消买号绑定
     *
     * @param id       id
     * @param callback
     */
    public void requestCancelBindBuyer(String id, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        // String.valueOf on a null String yields the text "null", so a null id is sent as that
        // word rather than left out; the same conversion is used on ids all through this class.
        getBuilder.addParams("id", String.valueOf(id));
        String url = String.format("%saccount!cancel_bindbuyuserauditimg.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 重新绑定买号上传图片
     *
     * @param id
     * @param sex
     * @param birthday
     * @param tblevel
     * @param xydj_img
     * @param hb_img
     * @param callback
     */
    public void requestRepairBuyerBind(String id, int sex, String birthday, int tblevel, String xydj_img, String hb_img, Callback<String> callback) {
        // xydj_img is sent as audit_img and hb_img under its own name; sex and tblevel are ints
        // turned into text with String.valueOf.
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.addParams("sex", String.valueOf(sex));
        getBuilder.addParams("birthday", birthday);
        getBuilder.addParams("tblevel", String.valueOf(tblevel));
        getBuilder.addParams("hb_img", hb_img);
        getBuilder.addParams("audit_img", xydj_img);
        String url = String.format("%saccount!repairBuyerBind.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 绑定花呗额度
     *
     * @param id
     * @param levhbimg
     * @param callback
     */
    public void requestBindHBImg(String id, String levhbimg, Callback<String> callback) {
        // levhbimg is sent as given, alongside the binding id.
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.addParams("levhbimg", levhbimg);
        String url = String.format("%saccount!bindLevelHbImg.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 取消绑定花呗额度
     *
     * @param id
     * @param callback
     */
    public void requestCancelBindHBImg(String id, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("id", String.valueOf(id));
        String url = String.format("%saccount!cancelHbImg.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 取消修改买号绑定
     *
     * @param id
     * @param callback
     */
    public void requestCancelRepairBuyerBind(String id, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("id", String.valueOf(id));
        String url = String.format("%saccount!cancelAttachBindAudit.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 搜索单子简要信息
     *
     * @param id
     * @param callback
     */
    public void requestOrderinfoSimple(String id, Callback<String> callback) {
        // Only id is added; the account comes from the login builder's userid and token.
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%stask!getorderinfo_simple.htm", ApiConstant.URLPREFIX);
        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 抢单
     *
     * @param id
     * @param oid
     * @param tbuser
     * @param callback
     */
    public void requestPicktask(String id, String oid, String tbuser, Callback<String> callback) {
        // id and oid are sent as text and tbuser is URL-encoded, so tbuser must be non-null here,
        // unlike in requestOrderlist where null simply omits it.
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%stask!getorder.htm", ApiConstant.URLPREFIX);
        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.addParams("oid", String.valueOf(oid));
        try {
            getBuilder.addParams("tbuser", URLEncoder.encode(tbuser, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The token is read again from account data so the signature is computed over the same
        // token getLoginBuilder has just attached.
        String token = XwcApplicationLike.getInstance().getAccountData("key_token");
        // signature is the uppercased result of Util.MD5 over token, a fixed string and id
        // concatenated in that order; changing the order, the fixed part or the casing changes the
        // digest. Java concatenation turns a null token or id into the text "null" instead of
        // failing.
        String signature = Util.MD5(token + "YOUR_SIGNATURE_SALT" + id).toUpperCase();
        getBuilder.addParams("signature", signature);

        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 请求任务列表
     *
     * @param type       任务类型
     * @param isflow     是否流量任务
     * @param status
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void requestOrderBuylist(int type, int isflow, int status, int pageIndex, int pageSize, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%stask!getorderbuylist.htm", ApiConstant.URLPREFIX);
        // status, isflow and task_type (taken from type) narrow the buy-order list, with pageIndex
        // and pageSize for paging.
        getBuilder.addParams("status", String.valueOf(status))
                .addParams("pageIndex", String.valueOf(pageIndex))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("isflow", String.valueOf(isflow))
                .addParams("task_type", String.valueOf(type));
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 请求已结束的单子
     *
     * @param isflow
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void requestOverOrderBuylist(int isflow, int pageIndex, int pageSize, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        // Finished orders are filtered only by isflow and paging; no status or task type is sent.
        String url = String.format("%stask!overOrderList.htm", ApiConstant.URLPREFIX);
        getBuilder.addParams("pageIndex", String.valueOf(pageIndex))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("isflow", String.valueOf(isflow));
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 请求单子详情
     *
     * @param id
     * @param callback
     */
    public void requestOrderBuyinfo(String id, int tasktype, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%stask!getorderbuyinfo.htm", ApiConstant.URLPREFIX);

        // tasktype is sent as task_type; requestTryOrderBuyinfo sends the same pair to the trytask
        // endpoint.
        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.addParams("task_type", String.valueOf(tasktype));
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 试玩详情
     */
    public void requestTryOrderBuyinfo(String id, int tasktype, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%strytask!getorderbuyinfo.htm", ApiConstant.URLPREFIX);
        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.addParams("task_type", String.valueOf(tasktype));
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 更新任务状态
     *
     * @param id
     * @param status
     * @param itemimgs1
     * @param itemimgs2
     * @param itemimgs3
     * @param paymoney
     * @param msgimg
     * @param otherplatorderid
     * @param callback
     */
    public void requestUpdateOrderBuy(String id, int isflow, int status, String itemimgs1, String itemimgs2, String itemimgs3, String paymoney, String msgimg, String otherplatorderid, int checkresult, Callback<String> callback) {
        // id, status, isflow and check_result are always sent; which of the remaining fields go
        // out depends on status.
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%stask!updateorderbuystatus.htm", ApiConstant.URLPREFIX);

        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.addParams("status", String.valueOf(status));
        getBuilder.addParams("isflow", String.valueOf(isflow));
        getBuilder.addParams("check_result", String.valueOf(checkresult));
        // otherplatorderid is attached for every status whenever it is non-empty.
        if (!TextUtils.isEmpty(otherplatorderid))
            getBuilder.addParams("otherplatorderid", otherplatorderid);
        // For status 1 or 11 each non-empty itemimgs value is attached, and paymoney whenever it
        // is non-null, even if empty. For status 4, 13 or 14 only msgimg is attached. Any other
        // status sends none of these. Example: status 11 with itemimgs2 "" sends itemimgs1 and
        // itemimgs3 but not itemimgs2.
        if (status == 1 || status == 11)
        {
            if (!TextUtils.isEmpty(itemimgs1))
                getBuilder.addParams("itemimgs1", itemimgs1);
            if (!TextUtils.isEmpty(itemimgs2))
                getBuilder.addParams("itemimgs2", itemimgs2);
            if (!TextUtils.isEmpty(itemimgs3))
                getBuilder.addParams("itemimgs3", itemimgs3);
            if (paymoney != null)
                getBuilder.addParams("paymoney", paymoney);
        } else if (status == 4 || status == 13 || status == 14) {
            // msgimg is attached without a null or empty check, unlike the image fields in the
            // branch above.
            getBuilder.addParams("msgimg", msgimg);
        }
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Variant for the trytask endpoint: no isflow or check_result, and the image and paymoney
     * branch is chosen by status 2 or 11 instead of 1 or 11, while the msgimg branch keeps 4, 13
     * and 14.
     */
    public void requestUpdateTryOrderBuy(String id, int status, String itemimgs1, String itemimgs2, String itemimgs3, String paymoney, String msgimg, String otherplatorderid, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%strytask!updateorderbuystatus.htm", ApiConstant.URLPREFIX);

        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.addParams("status", String.valueOf(status));
        if (!TextUtils.isEmpty(otherplatorderid))
            getBuilder.addParams("otherplatorderid", otherplatorderid);
        if (status == 2 || status == 11)
        {
            if (!TextUtils.isEmpty(itemimgs1))
                getBuilder.addParams("itemimgs1", itemimgs1);
            if (!TextUtils.isEmpty(itemimgs2))
                getBuilder.addParams("itemimgs2", itemimgs2);
            if (!TextUtils.isEmpty(itemimgs3))
                getBuilder.addParams("itemimgs3", itemimgs3);
            if (paymoney != null)
                getBuilder.addParams("paymoney", paymoney);
        } else if (status == 4 || status == 13 || status == 14) {
            getBuilder.addParams("msgimg", msgimg);
        }
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 发送验证码
     *
     * @param mobile
     * @param callback
     */
    public void requestSendCode(String userid, String mobile, int type, Callback<String> callback) {
        // Builder choice depends on type. For type 3 the account-free builder is kept and userid
        // is added only when non-null. For any other type that builder is discarded and replaced
        // by getLoginBuilder, so the stored account, if any, identifies the user and the userid
        // argument is ignored. Example: type 1 with userid "7" sends the stored userid, not "7".
        GetBuilder getBuilder = getNormalBuilder();
        if (type != 3) getBuilder = getLoginBuilder();
        else {
            if (userid != null)
                getBuilder.addParams("userid", userid);
        }

        getBuilder.addParams("mobile", mobile);
        getBuilder.addParams("type", String.valueOf(type));
        String url = String.format("%su!sendcode.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 验证修改密码手机验证码
     *
     * @param code
     */
    public void requestVerifyCode(String userid, String mobile, String code, Callback<String> callback) {
        // Account-free check: userid is passed explicitly, and String.valueOf turns a null userid
        // into the text "null".
        GetBuilder getBuilder = getNormalBuilder();
        getBuilder.addParams("mobile", mobile);
        getBuilder.addParams("code", code);
        getBuilder.addParams("userid", String.valueOf(userid));
        String url = String.format("%su!checkcode.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 忘记密码
     *
     * @param mobile
     * @param code
     * @param password
     * @param callback
     */
    public void requestResetpwd(String mobile, String code, String password, Callback<String> callback) {
        // Reset works without login: mobile and code identify the user, and the new password is
        // sent as given.
        GetBuilder getBuilder = getNormalBuilder();
        getBuilder.addParams("mobile", mobile);
        getBuilder.addParams("code", code);
        getBuilder.addParams("password", password);
        String url = String.format("%su!restpwd.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 更新密码
     *
     * @param opassword
     * @param password
     * @param callback
     */
    public void requestUpdatepwd(String opassword, String password, Callback<String> callback) {
        // Both the old and the new password are sent as given, whereas requestLogin and
        // requestChangeUserName hash with Util.MD5 first.
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("opassword", opassword);
        getBuilder.addParams("password", password);
        String url = String.format("%su!uppwd.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 请求佣金明细和账户流水
     *
     * @param type
     * @param callback
     */
    public void requestMoneyHistorylist(int type, int pagesize, int pageindex, Callback<String> callback) {
        // Argument order is type, pagesize, pageindex, the reverse of requestAppeallistNew's
        // pageindex, pagesize; swapping the two ints compiles fine and silently requests the wrong
        // page.
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("type", String.valueOf(type));
        getBuilder.addParams("pageSize", String.valueOf(pagesize));
        getBuilder.addParams("pageIndex", String.valueOf(pageindex));
        String url = String.format("%su!getusermoneylist.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 任务列表页请求任务数
     *
     * @param callback
     */
    public void requestCount(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%su!getnum.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 试玩消息数
     *
     * @param callback
     */
    public void requestTryMessageCount(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%strytask!unread_msg_num.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 发布申诉
     *
     * @param beuserid
     * @param bid
     * @param appealtype
     * @param appealreason
     * @param appealimg
     * @param callback
     */
    public void requestAddAppeal(String beuserid, int tasktype, String bid, String appealtype, String appealreason, String appealimg, Callback<String> callback) {
        // bid is sent as orderid. appealtype and appealreason are URL-encoded and must be
        // non-null; appealimg is optional and left out when null.
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("beuserid", String.valueOf(beuserid));
        getBuilder.addParams("orderid", String.valueOf(bid));
        getBuilder.addParams("task_type", String.valueOf(tasktype));
        try {
            getBuilder.addParams("appealtype", URLEncoder.encode(appealtype, "UTF-8"));
            getBuilder.addParams("appealreason", URLEncoder.encode(appealreason, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (appealimg != null)
            getBuilder.addParams("appealimg", appealimg);
        String url = String.format("%sapp!newAddAppeal.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 申诉纠纷记录
     *
     * @param type      类型
     * @param pageindex
     * @param pagesize
     * @param callback
     */
    public void requestAppeallistNew(int type, int pageindex, int pagesize, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("type", String.valueOf(type));
        getBuilder.addParams("pageSize", String.valueOf(pagesize));
        getBuilder.addParams("pageIndex", String.valueOf(pageindex));
        String url = String.format("%sapp!newappeallist.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * Overload that also sends key, as given and without a null check; otherwise identical to the
     * three-int version.
     */
    public void requestAppeallistNew(String key, int type, int pageindex, int pagesize, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("type", String.valueOf(type));
        getBuilder.addParams("pageSize", String.valueOf(pagesize));
        getBuilder.addParams("pageIndex", String.valueOf(pageindex));
        getBuilder.addParams("key", key);
        String url = String.format("%sapp!newappeallist.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 申诉对话框
     *
     * @param orderid
     * @param callback
     */
    public void requestAppealContent(String orderid, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("orderid", String.valueOf(orderid));
        String url = String.format("%sapp!appealDialogList.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 申请无责订单
     *
     * @param orderid  订单ID
     * @param taskType 任务类型
     * @param callback
     */
    public void requestAppealUncancelOrder(String orderid, int taskType, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        // taskType is sent as task_type next to the order id.
        getBuilder.addParams("orderid", String.valueOf(orderid));
        getBuilder.addParams("task_type", String.valueOf(taskType));
        String url = String.format("%sapp!uncancelOrder.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 是否结束或取消申诉
     *
     * @param orderid  订单ID
     * @param status
     * @param callback
     */
    public void requestOverOrCancelAppeal(String orderid, int status, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("orderid", String.valueOf(orderid));
        getBuilder.addParams("status", String.valueOf(status));

        String url = String.format("%sapp!overOrCancelAppeal.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 申请退单
     *
     * @param orderid
     * @param reason
     * @param callback
     */
    public void requestApplyCancelOrder(String orderid, int tasktype, int reason, Callback<String> callback) {
        // reason is an int code sent as text along with order id and task type.
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("orderid", String.valueOf(orderid));
        getBuilder.addParams("task_type", String.valueOf(tasktype));
        getBuilder.addParams("reason", String.valueOf(reason));

        String url = String.format("%sapp!applyCancelOrder.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 卖家确认申请退单
     *
     * @param orderid
     * @param callback
     */
    public void requestSureCancelOrder(String orderid, int tasktype, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("orderid", String.valueOf(orderid));
        getBuilder.addParams("task_type", String.valueOf(tasktype));
        String url = String.format("%sapp!sureCancelOrder.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 回复申诉纠纷
     *
     * @param orderid
     * @param content
     * @param callback
     */
    public void requestReplyAppeal(String orderid, int tasktype, String content, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("orderid", String.valueOf(orderid));
        getBuilder.addParams("task_type", String.valueOf(tasktype));
        // content is URL-encoded as UTF-8 and must be non-null, or URLEncoder.encode throws before
        // the request is built.
        try {
            getBuilder.addParams("content", URLEncoder.encode(content, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = String.format("%sapp!backAppeal.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 纠纷平台介入
     *
     * @param orderid  订单ID
     * @param callback
     */
    public void requestPlatJoinAppeal(String orderid, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("orderid", String.valueOf(orderid));
        String url = String.format("%sapp!applyPlatJoin.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 获取规则
     *
     * @param type     规则类型
     * @param callback
     */
    public void requestRule(int type, Callback<String> callback) {
        // The rule type is sent under the parameter name id.
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("id", String.valueOf(type));

        String url = String.format("%ssys!getrulemsg.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 获取新版本号
     *
     * @param callback
     */
    public void requestVersion(Callback<String> callback) {
        // Starts from a bare OkHttpUtils.get(), so none of the common device or account parameters
        // are attached; only devicetype "1" is sent.
        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.addParams("devicetype", "1");
        String url = String.format("%ssys!version.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }


    public void requestCheckName(String username, Callback<String> callback) {
        // Account-free name check, built on getNormalBuilder.
        GetBuilder getBuilder = getNormalBuilder();
        getBuilder.addParams("username", username);
        String url = String.format("%su!checkname.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 获取邀请码
     *
     * @param callback
     */
    public void requestInvite(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%sinv!index.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 系统消息
     *
     * @param callback
     */
    public void requestSysmessage(String userid, String token, Callback<String> callback) {
        // The caller's userid and token are added under the same names getLoginBuilder fills from
        // stored account data; requestMessage and requestReadMessage do the same.
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("userid", userid);
        getBuilder.addParams("token", token);
        String url = String.format("%su!getsysmessage.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 其他消息
     *
     * @param callback
     */
    public void requestMessage(String userid, String token, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("userid", userid);
        getBuilder.addParams("token", token);
        String url = String.format("%su!getmessage.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 设置消息已阅读
     *
     * @param callback
     */
    public void requestReadMessage(String userid, String token, int id, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("userid", userid);
        getBuilder.addParams("token", token);
        // id is the message id, an int converted to text.
        getBuilder.addParams("id", String.valueOf(id));
        String url = String.format("%su!setmessageread.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 取消任务
     *
     * @param id          订单ID
     * @param isflow      是否流量
     * @param cancel_type 取消类型
     * @param callback
     */
    public void requestCancelTask(String id, int isflow, int cancel_type, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        // isflow and cancel_type travel with the order id; requestTryCancelTask sends the same
        // request to the trytask endpoint without isflow.
        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.addParams("isflow", String.valueOf(isflow));
        getBuilder.addParams("cancel_type", String.valueOf(cancel_type));
        String url = String.format("%stask!buycencaltask.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 试玩取消任务
     *
     * @param id          订单ID
     * @param cancel_type 取消类型
     * @param callback
     */
    public void requestTryCancelTask(String id, int cancel_type, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.addParams("cancel_type", String.valueOf(cancel_type));
        String url = String.format("%strytask!order_cancel.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 绑定QQ
     *
     * @param qq       QQ号
     * @param callback
     */
    public void requestBindqq(String qq, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("qq", qq);
        String url = String.format("%su!upqq.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }


    /**
     * 上传头像并提交到服务器
     *
     * @param avtpath
     * @param callback
     */
    public void requestUploadAvatar(String avtpath, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%saccount!upavt.htm", ApiConstant.URLPREFIX);
        // Only the avatar path avtpath is sent, as given; this method does not upload any image
        // data itself.
        getBuilder.addParams("avtpath", avtpath);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 获取上传token（默认类型1）
     *
     * @param callback
     */
    public void requestUptoken(Callback<String> callback) {
        // Equivalent to requestUptoken(1, callback): the type is fixed to "1".
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%su!getqiniutoken.htm", ApiConstant.URLPREFIX);
        getBuilder.addParams("type", "1");
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 获取上传token
     *
     * @param type
     * @param callback
     */
    public void requestUptoken(int type, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%su!getqiniutoken.htm", ApiConstant.URLPREFIX);
        getBuilder.addParams("type", String.valueOf(type));
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 请求平台商品数量
     *
     * @param df
     * @param callback
     */
    public void requestOrderlistCount(int df, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%stask!getorderplatcount.htm", ApiConstant.URLPREFIX);
        getBuilder.addParams("df", String.valueOf(df));
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 请求公告
     *
     * @param callback
     */
    public void requestNotice(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%ssys!notice.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 提交id证信息
     *
     * @param cname
     * @param idcardpic
     * @param callback
     */
    public void requestUploadIDCard(String cname, String idcardpic, Callback<String> callback) {
        // cname is URL-encoded and must be non-null; idcardpic is sent as given.
        GetBuilder getBuilder = getLoginBuilder();
        try {
            getBuilder.addParams("cname", URLEncoder.encode(cname, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getBuilder.addParams("idcardpic", idcardpic);
        String url = String.format("%su!upidcard.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 请求冻结原因
     *
     * @param callback
     */
    public void requestFreezeReason(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%su!getfreeze.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 获取身份证审核未通过原因
     *
     * @param callback
     */
    public void requestUnapprovedReason(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%su!getidcardreason.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 提交移动设备信息
     *
     * @param model           机型
     * @param systemversion   系统版本
     * @param msisdn          手机号码或18个数字的IMSI
     * @param iccid           存储卡唯一标识ICCID
     * @param imsi            移动设备IMSI
     * @param resolution      分辨率
     * @param cpunumber       cpu核数
     * @param position        当前位置
     * @param mac             MAC地址
     * @param isroot          是否root
     * @param remarks         备注
     * @param callback
     */
    public void requestUploadMobileInfo(String model, String systemversion, String msisdn, String iccid, String imsi, String resolution, String cpunumber, String position, String mac, String isroot, String remarks, Callback<String> callback) {
        // Every field is optional: a null argument leaves its parameter out, while an empty string
        // is still sent as an empty value.
        GetBuilder getBuilder = getLoginBuilder();
        if (model != null)
            getBuilder.addParams("model", model);
        if (systemversion != null)
            getBuilder.addParams("systemversion", systemversion);
        if (msisdn != null)
            getBuilder.addParams("msisdn", msisdn);
        if (iccid != null)
            getBuilder.addParams("iccid", iccid);
        if (imsi != null)
            getBuilder.addParams("imsi", imsi);
        if (resolution != null)
            getBuilder.addParams("resolution", resolution);
        if (cpunumber != null)
            getBuilder.addParams("cpunumber", cpunumber);
        if (position != null)
            getBuilder.addParams("position", position);
        if (mac != null)
            getBuilder.addParams("mac", mac);
        if (isroot != null)
            getBuilder.addParams("isroot", isroot);
        if (remarks != null)
            getBuilder.addParams("remarks", remarks);
        String url = String.format("%su!addmobinfo.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 签到
     */
    public void requestSignIn(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%su!signin.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 今日签到红包
     */
    public void requestSignInAward(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%su!signinaward.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 新手任务
     */
    public void requestNewHandTask(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        // The path is "ut.htm" right after the prefix, with no "!" action part;
        // requestNewHandTaskMoney uses "ut!subtask.htm".
        String url = String.format("%sut.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 领取新手任务红包
     *
     * @param taskid
     * @param callback
     */
    public void requestNewHandTaskMoney(String taskid, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%sut!subtask.htm", ApiConstant.URLPREFIX);
        getBuilder.addParams("taskid", String.valueOf(taskid));
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 请求联系人列表
     */
    public void requestConnectedUserList(String key, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%smsg!connectedUserList.htm", ApiConstant.URLPREFIX);
        // Any non-empty key only switches on the literal "try"; the key's own value is never sent.
        if (!MiscUtils.isEmpty(key)) {
            getBuilder.addParams("key", "try");
        }
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 请求聊天记录
     */
    public void requestConnectedMessageDetail(String talkid, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%smsg!dialogContent.htm", ApiConstant.URLPREFIX);
        // talkid is sent under the name id.
        getBuilder.addParams("id", String.valueOf(talkid));
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 请求发送消息
     */
    public void requestSendMessage(String talkid, int tasktype, String bid, String s_userid, String r_userid, String content, int type,
                                   String key, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%smsg!sendMsg.htm", ApiConstant.URLPREFIX);
        // talkid goes out as id, and bid, s_userid and r_userid are converted with String.valueOf,
        // so nulls become "null". key is optional; content is URL-encoded and must be non-null;
        // type is the int message type.
        getBuilder.addParams("id", String.valueOf(talkid));
        getBuilder.addParams("bid", String.valueOf(bid));
        getBuilder.addParams("s_userid", String.valueOf(s_userid));
        getBuilder.addParams("r_userid", String.valueOf(r_userid));
        getBuilder.addParams("task_type", String.valueOf(tasktype));
        if (!MiscUtils.isEmpty(key)) {
            getBuilder.addParams("key", key);
        }
        try {
            getBuilder.addParams("content", URLEncoder.encode(content, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getBuilder.addParams("type", String.valueOf(type));
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }


    /**
     * 退单任务
     *
     * @param isflow
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void requestCancelOrderList(int isflow, int pageIndex, int pageSize, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%stask!canceledOrderList.htm", ApiConstant.URLPREFIX);
        getBuilder.addParams("isflow", String.valueOf(isflow));
        getBuilder.addParams("pageIndex", String.valueOf(pageIndex));
        getBuilder.addParams("pageSize", String.valueOf(pageSize));
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 搜索界面
     *
     * @param isflow
     * @param isover
     * @param pageIndex
     * @param pageSize
     * @param keyword
     * @param callback
     */
    public void requestSearchOrderList(int isflow, int isover, int pageIndex, int pageSize, String keyword, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%stask!searchorderbuylist.htm", ApiConstant.URLPREFIX);
        getBuilder.addParams("isflow", String.valueOf(isflow));
        getBuilder.addParams("isover", String.valueOf(isover));
        getBuilder.addParams("pageIndex", String.valueOf(pageIndex));
        getBuilder.addParams("pageSize", String.valueOf(pageSize));
        try {
            // keyword must be non-null, because URLEncoder.encode throws NullPointerException on
            // null.
            getBuilder.addParams("keyword", URLEncoder.encode(keyword, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 广告晋升领取任务获取二维码
     *
     * @param callback
     */
    public void requestAdPromoteTask(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%stask!getAdPromoteTask.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 广告晋升提交任务
     *
     * @param callback
     */
    public void requestSubmitAdPromoteTask(String aid, String mobile, String imgs, String userdata1, String userdata2, String userdata3, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%stask!submitAdPromoteTask.htm", ApiConstant.URLPREFIX);
        // aid, mobile, imgs and userdata_1 to userdata_3 are all sent as given, with no null
        // checks.
        getBuilder.addParams("aid", String.valueOf(aid));
        getBuilder.addParams("mobile", mobile);
        getBuilder.addParams("imgs", imgs);
        getBuilder.addParams("userdata_1", userdata1);
        getBuilder.addParams("userdata_2", userdata2);
        getBuilder.addParams("userdata_3", userdata3);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 校验商品是否合法
     *
     * @param url
     * @param callback
     */
    public void requestCheckGoodsId(String url, Callback<String> callback) {
        // Calls the caller's complete URL as is: nothing is prefixed and no common parameters are
        // attached.
        GetBuilder getBuilder = OkHttpUtils.get();
        RequestCall call = getBuilder.url(url).build();
        call.execute(callback);
    }

    public void requestAskSystemState(Callback<String> callback) {
        GetBuilder getBuilder = OkHttpUtils.get();
        // Fixed status URL from ApiConstant, with no parameters at all.
        RequestCall call = getBuilder.url(ApiConstant.CHECK_SYSTEM_STATE_URL).build();
        call.execute(callback);
    }

    public void requestAPatchVersion(Callback<String> callback) {
        // Unlike requestVersion, this version check carries the full login parameter set.
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%ssys!patchVersion.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 催款
     *
     * @param id
     * @param taskType
     * @param callback
     */
    public void requestHurryMoney(String id, String taskType, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%stask!hurryRefund.htm", ApiConstant.URLPREFIX);
        // taskType arrives here as a String and is sent unchanged, unlike the int task types
        // elsewhere.
        getBuilder.addParams("id", String.valueOf(id)).addParams("task_type", taskType);

        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    public void requestChatServicePlat(Callback<String> callback) {
        GetBuilder getBuilder = OkHttpUtils.get();
        // Fixed URL from ApiConstant, with no parameters.
        RequestCall call = getBuilder.url(ApiConstant.CHECK_PLAT_STATE_URL).build();
        call.execute(callback);
    }

    /**
     * 修改qq
     *
     * @param callback
     */
    public void requestChangeQQ(String qqString, Callback<String> callback) {

        GetBuilder getBuilder = getLoginBuilder();

        String url = String.format("%saccount!revqq.htm", ApiConstant.URLPREFIX);
        getBuilder.addParams("qq", qqString);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 修改用户名
     *
     * @param callback
     */
    public void requestChangeUserName(String newName, String code, String pwd, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();

        String url = String.format("%saccount!revuname.htm", ApiConstant.URLPREFIX);
        getBuilder.addParams("newname", newName);
        getBuilder.addParams("code", code);
        // pwd is hashed with Util.MD5 before sending, as in requestLogin; newname and code are
        // sent as given.
        getBuilder.addParams("pwd", Util.MD5(pwd));
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 修改收货地址
     *
     * @param id
     * @param cname
     * @param province
     * @param city
     * @param county
     * @param address
     * @param tel
     * @param callback
     */
    public void requestChangeAddress(String id, String cname, String province, String city, String county, String address,
                                     String tel, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        // cname goes out as receivename here, not as cname as in requestBuyerupdate.
        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.addParams("tel", tel);

        // Same county fallback as requestBuyerupdate: a null or empty county takes the value of
        // city.
        String mycounty = TextUtils.isEmpty(county) ? city : county;

        // All five text values must be non-null for URLEncoder.encode.
        try {
            getBuilder.addParams("receivename", URLEncoder.encode(cname, "UTF-8"));
            getBuilder.addParams("province", URLEncoder.encode(province, "UTF-8"));
            getBuilder.addParams("city", URLEncoder.encode(city, "UTF-8"));
            getBuilder.addParams("county", URLEncoder.encode(mycounty, "UTF-8"));
            getBuilder.addParams("address", URLEncoder.encode(address, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url = String.format("%saccount!revrecaddrinfo.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 取消修改收货地址审核
     *
     * @param id
     * @param callback
     */
    public void requestCancelChangeAddress(String id, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();

        String url = String.format("%saccount!cancelrevrecaddrinfo.htm", ApiConstant.URLPREFIX);
        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    //下载
    public void download(String url, FileCallBack fileCallBack) {
        // Plain GET of url with no common parameters; the FileCallBack receives the downloaded
        // file.
        OkHttpUtils.get().url(url).build().execute(fileCallBack);
    }

    /*****************消息接口**********************/
    public void requestSysMessage(int pageIndex, int pageSize, Callback<String> callback) {
        // Paging only; the account comes from the login builder.
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%smsg!sysmsg.htm", ApiConstant.URLPREFIX);
        getBuilder.addParams("pageIndex", String.valueOf(pageIndex));
        getBuilder.addParams("pageSize", String.valueOf(pageSize));
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 试玩系统消息
     *
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void requestTrySysMessage(int pageIndex, int pageSize, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%smsg!sysmsg.htm", ApiConstant.URLPREFIX);
        getBuilder.addParams("pageIndex", String.valueOf(pageIndex));
        // Same endpoint as requestSysMessage; the key "try" is what tells the server to return the
        // try-task messages.
        getBuilder.addParams("key", "try");
        getBuilder.addParams("pageSize", String.valueOf(pageSize));
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 获取买家绑定账号
     *
     * @param callback
     */
    public void requestbBindbuyerAccList(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%saccount!bindbuyeracclist.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 获取抢单习惯
     *
     * @param id
     * @param callback
     */
    public void requestMyHabit(String id, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%saccount!habitmodel.htm", ApiConstant.URLPREFIX);
        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 保存抢单习惯
     *
     * @param id
     * @param devicetype 抢单类型
     * @param tbplattype 电商平台
     * @param paytype    付款方式
     * @param backtype   返款方式
     * @param callback
     */
    public void requestSaveHabit(String id, int devicetype, int tbplattype, int paytype, int backtype, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%saccount!savehabit.htm", ApiConstant.URLPREFIX);
        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.addParams("devicetype", String.valueOf(devicetype));
        // tbplattype is sent under the name tmallplat, the same name requestSaveSendAcc uses.
        getBuilder.addParams("tmallplat", String.valueOf(tbplattype));
        getBuilder.addParams("paytype", String.valueOf(paytype));
        getBuilder.addParams("backtype", String.valueOf(backtype));

        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 取消触发
     *
     * @param callback
     */
    public void requestCancelDispatchTask(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%stask!canceltrigger.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 自动接单
     *
     * @param callback
     */
    public void requestTriggerTask(String clientid, String bindid_1,
                                   String bindid_2, String bindid_3,
                                   String bindid_4, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%stask!trigger.htm", ApiConstant.URLPREFIX);
        // clientid is always sent; each of the four bind ids is added only when
        // MiscUtils.isNotEmpty, so any subset, such as bindid_1 and bindid_3 alone, can be sent.
        getBuilder.addParams("clientid", clientid);
        if (MiscUtils.isNotEmpty(bindid_1)) {
            getBuilder.addParams("bindid_1", String.valueOf(bindid_1));
        }
        if (MiscUtils.isNotEmpty(bindid_2)) {
            getBuilder.addParams("bindid_2", String.valueOf(bindid_2));
        }
        if (MiscUtils.isNotEmpty(bindid_3)) {
            getBuilder.addParams("bindid_3", String.valueOf(bindid_3));
        }
        if (MiscUtils.isNotEmpty(bindid_4)) {
            getBuilder.addParams("bindid_4", String.valueOf(bindid_4));
        }
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 取消报表
     *
     * @param callback
     */
    public void requestCancelStat(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%stask!cancelstat.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 检查自动接单触发状态
     *
     * @param callback
     */
    public void requestTriggerStatus(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%stask!triggerstatus.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 等待报表
     *
     * @param callback
     */
    public void requestWaitResult(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%stask!waitresult.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 获取要绑定的买家账号的列表
     *
     * @param callback
     */
    public void requestTakeAccounts(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%saccount!takeaccounts.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 保存买号任务设置
     *
     * @param plat
     * @param bindid
     * @param devicetype
     * @param paytype
     * @param backtype
     * @param tmallplat
     * @param price_min
     * @param price_max
     * @param callback
     */
    public void requestSaveSendAcc(int plat, String bindid, int specialtype, int devicetype, int paytype, int backtype, int tmallplat,
                                   int price_min, int price_max, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%saccount!savesendacc.htm", ApiConstant.URLPREFIX);
        // Every int is converted with String.valueOf and sent as given, including price_min and
        // price_max.
        getBuilder.addParams("plat", String.valueOf(plat));
        getBuilder.addParams("bindid", String.valueOf(bindid));
        getBuilder.addParams("devicetype", String.valueOf(devicetype));
        getBuilder.addParams("paytype", String.valueOf(paytype));
        getBuilder.addParams("backtype", String.valueOf(backtype));
        getBuilder.addParams("specialtype", String.valueOf(specialtype));
        getBuilder.addParams("tmallplat", String.valueOf(tmallplat));
        getBuilder.addParams("price_min", String.valueOf(price_min));
        getBuilder.addParams("price_max", String.valueOf(price_max));
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 设置买号接单状态
     *
     * @param bindid
     * @param status
     * @param callback
     */
    public void requestSetAccTake(String bindid, int status, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%saccount!setaccnotake.htm", ApiConstant.URLPREFIX);
        // bindid and the int status are the only parameters beyond the login set.
        getBuilder.addParams("bindid", String.valueOf(bindid));
        getBuilder.addParams("status", String.valueOf(status));
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    public void requestShortUrl(String longUrl, Callback<String> callback) {
        // Builds a GetBuilder directly instead of through OkHttpUtils.get(), and uses
        // ApiConstant.SHORTURL_HOST instead of URLPREFIX; no device or account parameters are
        // sent, only source and url_long.
        GetBuilder getBuilder = new GetBuilder();
        String url = ApiConstant.SHORTURL_HOST + "short_url/shorten.json";
        getBuilder.addParams("source", "YOUR_SINA_APP_KEY");
        getBuilder.addParams("url_long", longUrl);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 成功送达商品
     *
     * @param callback
     */
    public void requestSuccessSendList(Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%ssys!sucsendlst.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    public void requestBindTbHistoryOrderId(String id, String orderId, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%saccount!UptbHisorderid.htm", ApiConstant.URLPREFIX);
        // orderId is sent as tbhisorderid, the same field requestBuyerupdate sets when binding.
        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.addParams("tbhisorderid", orderId);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    public void requestBindTbCategory(String id, String tbCategory, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        String url = String.format("%saccount!UptbCategory.htm", ApiConstant.URLPREFIX);
        // tbCategory is sent as given here, whereas requestBuyerupdate URL-encodes it.
        getBuilder.addParams("tbcategory", tbCategory);
        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 重新绑定京东买号
     *
     * @param id
     * @param sex
     * @param birthday
     * @param tblevel
     * @param all_img
     * @param callback
     */
    public void requestRepairBuyerBindToJd(String id, int sex, String birthday, int tblevel, String all_img, Callback<String> callback) {
        // Like requestRepairBuyerBind but with a single image, all_img, sent as audit_img and no
        // hb_img, to a separate endpoint.
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.addParams("sex", String.valueOf(sex));
        getBuilder.addParams("birthday", birthday);
        getBuilder.addParams("tblevel", String.valueOf(tblevel));
        getBuilder.addParams("audit_img", all_img);
        String url = String.format("%saccount!repairBuyerJdBind.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 绑定京东实名或白条图片
     *
     * @param id
     * @param allimg
     * @param callback
     */
    public void requestBindHBImgToJd(String id, String allimg, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        // allimg is sent as audit_img together with the binding id.
        getBuilder.addParams("id", String.valueOf(id));
        getBuilder.addParams("audit_img", allimg);
        String url = String.format("%saccount!bindJdRealOrBtImg.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }

    /**
     * 取消绑定京东信用额度
     *
     * @param id
     * @param callback
     */
    public void requestCancelBindHBImgToJd(String id, Callback<String> callback) {
        GetBuilder getBuilder = getLoginBuilder();
        getBuilder.addParams("id", String.valueOf(id));
        String url = String.format("%saccount!cancelJdBtImgAudit.htm", ApiConstant.URLPREFIX);
        getBuilder.url(url);
        RequestCall call = getBuilder.build();
        call.execute(callback);
    }
}
