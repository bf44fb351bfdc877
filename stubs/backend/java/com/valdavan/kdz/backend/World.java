// Stand-in for the app's backend, which can't be had here: the calls that change something (accounts, tasks, dispatch, buyer accounts, cards, messages, appeals, money, sign-in), done in memory on the data files of stubs/backend/data/state.
package com.valdavan.kdz.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntBinaryOperator;
import java.util.function.Predicate;

/**
 * One world shared by every account: the accounts themselves (state/accounts.json, with the SMS
 * code that every sent code has), the task hall and the taken tasks (records shaped like the answer
 * of task!getorderbuyinfo.htm, whose "orderbuy" is the task, with the userid of who took it), and
 * the rest. A call with a token ({@code me}) answers from the signed-in user's own records: tasks,
 * buyer accounts and cards (by userid), messages (by s_userid / r_userid), appeals (by the owner of
 * their task), and money, sign-in and novice tasks (kept by userid). Calls not named here are
 * answered by Backend from their data file.
 */
final class World {

    private static final String AVATAR = "/images/avt/default_avatar.jpg";
    private static final String[] CANCEL_REASONS = {"找不到目标商品", "买号不符合商家要求", "商家要求不合理", "其他原因"};

    private JSONObject accounts;
    private JSONArray hall;
    private JSONArray orders;
    private JSONArray tryorders;
    private JSONObject buyers;
    private JSONArray take;
    private JSONArray banks;
    private JSONObject messages;
    private JSONArray appeals;
    private JSONObject money;
    private JSONObject signin;
    private JSONObject novice;
    private JSONObject sysmsgs;
    private JSONObject ad;
    /** Sent SMS codes by mobile (or user name, for the name change). */
    private final Map<String, String> codes = new HashMap<>();
    /** The running dispatch of each user: bindid by slot ("1" 淘宝, "2" 京东, "3" 美丽说, "4" 蘑菇街). */
    private final Map<String, JSONObject> dispatch = new HashMap<>();
    private final Map<String, String> dispatchTime = new HashMap<>();
    /** The long addresses of the short links "s/1", "s/2"... */
    private final List<String> links = new ArrayList<>();

    World() {
        load();
    }

    void load() {
        accounts = (JSONObject) state("accounts");
        hall = (JSONArray) state("hall");
        orders = (JSONArray) state("orders");
        tryorders = (JSONArray) state("tryorders");
        buyers = (JSONObject) state("buyers");
        take = (JSONArray) state("takeaccounts");
        banks = (JSONArray) state("banks");
        messages = (JSONObject) state("messages");
        appeals = (JSONArray) state("appeals");
        money = (JSONObject) state("money");
        signin = (JSONObject) state("signin");
        novice = (JSONObject) state("novice");
        sysmsgs = (JSONObject) state("sysmsg");
        ad = (JSONObject) state("adpromote");
        codes.clear();
        dispatch.clear();
        links.clear();
    }

    /** The answer of {@code action} ("u/login" for u!login.htm), or null when its data file answers. */
    Object call(String action, Map<String, String> q) {
        JSONObject me = q.containsKey("token") ? find(users(), "userid", q.get("userid")) : null;
        if (q.containsKey("token") && (me == null || !me.getString("token").equals(q.get("token")))) {
            return fail(102, "登录已过期，请重新登录");
        }
        switch (action) {
            // accounts
            case "u/sendcode": {
                boolean known = find(users(), "mobile", q.get("mobile")) != null;
                if ("3".equals(q.get("type")) && known) {
                    return fail(1, "该手机号已注册");
                }
                if ("2".equals(q.get("type")) && !known) {
                    return fail(1, "该手机号未注册");
                }
                codes.put(q.get("mobile"), accounts.getString("smscode"));
                return ok("msg", "验证码已发送");
            }
            case "u/checkcode":
                return codeOk(q.get("mobile"), q) ? ok() : fail(1, "验证码错误");
            case "u/reg": {
                String mobile = q.get("mobile");
                if (!codeOk(mobile, q)) {
                    return fail(1, "验证码错误");
                }
                if (find(users(), "mobile", mobile) != null) {
                    return fail(1, "该手机号已注册");
                }
                JSONObject a = new JSONObject(true);
                a.put("userid", nextId(users(), "userid"));
                a.put("username", mobile);
                a.put("mobile", mobile);
                a.put("password", q.get("password"));
                a.put("token", "t" + Long.toHexString(System.nanoTime()));
                a.put("avatar", AVATAR);
                a.put("ulevel", 1);
                a.put("istatus", 0);
                // the invite code is the inviter's userid
                if (find(users(), "userid", q.get("inviteCode")) != null) {
                    a.put("inviter", q.get("inviteCode"));
                }
                a.put("channel", q.get("channel"));
                users().add(a);
                codes.remove(mobile);
                return ok("msg", "注册成功");
            }
            case "u/login": {
                JSONObject a = find(users(), "username", q.get("username"));
                if (a == null || !md5(a.getString("password")).equalsIgnoreCase(q.get("password"))) {
                    return fail(1, "用户名或密码错误");
                }
                if (a.getBooleanValue("isfreeze")) {
                    JSONObject frozen = fail(1, "您的账号已被冻结");
                    frozen.put("isfreeze", true);
                    frozen.put("user", user(a));
                    return frozen;
                }
                return ok("user", user(a));
            }
            case "u/restpwd": {
                JSONObject a = find(users(), "mobile", q.get("mobile"));
                if (!codeOk(q.get("mobile"), q) || a == null) {
                    return fail(1, "验证码错误");
                }
                a.put("password", q.get("password"));
                codes.remove(q.get("mobile"));
                return ok("msg", "密码重置成功");
            }

            // answers picked from a data file by a parameter
            case "task/getorderplatcount": {
                JSONArray list = file("task/getorderplatcount.json").getJSONArray("1".equals(q.get("df")) ? "pay" : "flow");
                for (Object o : list) {
                    int type = ((JSONObject) o).getIntValue("task_type");
                    ((JSONObject) o).put("task_count", String.valueOf(tasks(hall, t -> t.getIntValue("task_type") == type).size()));
                }
                return ok("list", list, "ulevel", me == null ? 1 : me.getIntValue("ulevel"));
            }
            case "account/getAuditImgNum": {
                JSONObject plat = file("account/getAuditImgNum.json").getJSONObject(q.get("platkey"));
                JSONArray slots = plat == null ? null : plat.getJSONArray(q.get("page"));
                return ok("data", slots == null ? new JSONArray() : slots);
            }
            // the goods page that the goods-id check reads (a link like item.htm?id=5550101)
            case "item": {
                String id = q.getOrDefault("id", "");
                boolean known = !tasks(hall, t -> id.equals(t.getString("goodsid"))).isEmpty()
                        || !tasks(orders, t -> id.equals(t.getString("goodsid"))).isEmpty()
                        || !tasks(tryorders, t -> id.equals(t.getString("goodsid"))).isEmpty();
                return "<html><head><title>商品详情 taobao</title></head><body><p>"
                        + (known ? "商品编号 " + id : "此商品已下架") + "</p></body></html>";
            }
        }
        if (me == null) {
            return null;
        }
        switch (action) {
            case "u/getUser":
                return ok("user", user(me), "isfreeze", me.getBooleanValue("isfreeze"));
            case "u/getnum": {
                JSONArray mine = tasks(mine(orders, me), t -> true);
                JSONObject num = ok();
                num.put("usertaskcount", where(novice(me), t -> t.getIntValue("status") == 0).size());
                // my tasks of a kind (0 pay, 1 browse) in a status: 0 to operate, 3 to comment (待评价)
                IntBinaryOperator open = (kind, status) -> where(mine, t -> !t.containsKey("cancelled") && flow(t) == kind
                        && t.getIntValue("status") == status).size();
                num.put("waittaskcount", open.applyAsInt(0, 0));
                num.put("msgetaskcount", open.applyAsInt(0, 3));
                num.put("waitflowtaskcount", open.applyAsInt(1, 0));
                // the cancelled tasks, which the tasks tab shows as new until their list is seen
                num.put("cancelordercount", where(mine, t -> t.containsKey("cancelled") && flow(t) == 0).size());
                num.put("cancelflowordercount", where(mine, t -> t.containsKey("cancelled") && flow(t) == 1).size());
                // approved Taobao accounts whose attributes are still to be sent
                num.put("waitattachcount", where(buyers(me), b -> b.getIntValue("status") == 1 && b.getIntValue("type") == 1
                        && b.getIntValue("level_status") == 0).size());
                num.put("appealcount", openAppeals(me, 1));
                num.put("beappealcount", openAppeals(me, 2));
                num.put("unreadnum", unread(me, ""));
                num.put("unreadsysnum", unreadSys(me, "list"));
                JSONObject money = money(me);
                num.put("money", money.getJSONObject("balance").get("0"));
                num.put("gold", money.getJSONObject("balance").get("2"));
                // today's task commissions (type 1) and all invite rewards (type 4), in 金
                String today = now().substring(0, 10);
                num.put("todaymoney", sum(money, r -> r.getIntValue("type") == 1 && r.getString("itime").startsWith(today)));
                num.put("teachermoney", sum(money, r -> r.getIntValue("type") == 4));
                return num;
            }
            case "trytask/unread_msg_num":
                return ok("unreadsysmsgnum", unreadSys(me, "try"), "unreadnewscount", unread(me, "try"));
            case "u/getfreeze": {
                JSONObject freeze = me.getJSONObject("freeze");
                if (freeze == null) {
                    return fail(1, "账号未被冻结");
                }
                freeze.put("userid", me.getString("userid"));
                return ok("freeze", freeze);
            }
            case "inv/index": {
                String code = me.getString("userid");
                JSONArray invited = where(users(), a -> code.equals(a.getString("inviter")));
                JSONObject data = new JSONObject(true);
                data.put("inviteCode", code);
                data.put("myinviter", me.containsKey("inviter") ? me.getIntValue("inviter") : -1);
                data.put("invitecount", invited.size());
                // the invited who took a task, and who finished one
                data.put("takecount", where(invited, a -> !mine(orders, a).isEmpty()).size());
                data.put("activationbuy", where(invited, a -> !tasks(mine(orders, a), t -> t.getIntValue("status") == 5).isEmpty()).size());
                // sellers don't register through this app: none of the invited sends tasks
                data.put("sendcount", 0);
                data.put("activationsell", 0);
                data.put("allinvitemoney", sum(money(me), r -> r.getIntValue("type") == 4));
                return ok("invitedata", data);
            }
            case "u/uppwd":
                if (!me.getString("password").equals(q.get("opassword"))) {
                    return fail(1, "原密码错误");
                }
                me.put("password", q.get("password"));
                return ok();
            case "u/upqq":
            case "account/revqq":
                me.put("qq", q.get("qq"));
                return ok();
            case "account/revuname":
                if (!md5(me.getString("password")).equalsIgnoreCase(q.get("pwd"))) {
                    return fail(1, "密码错误");
                }
                if (!codeOk(q.get("newname"), q)) {
                    return fail(1, "验证码错误");
                }
                if (find(users(), "username", q.get("newname")) != null) {
                    return fail(1, "该用户名已存在");
                }
                me.put("username", q.get("newname"));
                return ok();
            case "u/upidcard":
                me.put("cname", decoded(q, "cname"));
                me.put("idcardpic", q.get("idcardpic"));
                me.put("istatus", 1);
                return ok();
            case "u/getidcardreason": {
                JSONObject reason = new JSONObject(true);
                reason.put("reason", me.getString("idcardreason"));
                return ok("idcardreason", reason);
            }
            case "account/upavt":
                me.put("avatar", q.get("avtpath"));
                return ok();

            // picking a task, my tasks, doing and cancelling one
            case "task/getorderlist":
            case "task/myexclusivetasklist": {
                int type = num(q, "task_type", 0);
                // with tbuser, the tasks that this approved account of mine can take: on its
                // platform, and of goods it hasn't taken yet
                String tbuser = decoded(q, "tbuser");
                JSONObject acc = find(buyers(me), "tbuser", tbuser);
                JSONArray taken = tasks(mine(orders, me), t -> tbuser.equals(t.getString("tbuser")));
                JSONArray list = tasks(hall, t -> t.getIntValue("task_type") == type && (tbuser.isEmpty() || acc != null
                        && acc.getIntValue("status") == 1 && acc.getIntValue("type") == t.getIntValue("plat")
                        && find(taken, "goodsid", t.getString("goodsid")) == null));
                // sort 2 (佣金最高): the highest commission first; else the newest first
                Comparator<Object> newest = Comparator.comparing(t -> ((JSONObject) t).getString("itime"));
                Comparator<Object> richest = Comparator.comparingDouble(t -> ((JSONObject) t).getDoubleValue("usergetcommission"));
                list.sort(("2".equals(q.get("sort")) ? richest : newest).reversed());
                return ok("list", page(list, q), "willlist", new JSONArray(), "totalCount", list.size(), "ulevel", me.getIntValue("ulevel"));
            }
            case "task/getorderinfo_simple": {
                JSONObject r = record(hall, q.get("id"));
                return r == null ? fail(1, "该任务已被接走") : ok("ordersellinfo", r.get("orderbuy"));
            }
            case "task/getorder": {
                JSONObject r = record(hall, q.get("id"));
                if (r == null) {
                    return fail(1, "该任务已被接走");
                }
                take(r, me, decoded(q, "tbuser"));
                return ok("msg", "接任务成功，请尽快完成任务");
            }
            case "task/getorderbuylist": {
                int flow = num(q, "isflow", 0), status = num(q, "status", -1), type = num(q, "task_type", -1);
                return list(tasks(mine(orders, me), t -> !t.containsKey("cancelled") && flow(t) == flow && t.getIntValue("status") < 5
                        && (status < 0 || t.getIntValue("status") == status) && (type < 0 || t.getIntValue("task_type") == type)), q);
            }
            case "task/overOrderList": {
                int flow = num(q, "isflow", 0);
                return list(tasks(mine(orders, me), t -> !t.containsKey("cancelled") && flow(t) == flow && t.getIntValue("status") == 5), q);
            }
            case "task/canceledOrderList": {
                int flow = num(q, "isflow", 0);
                return list(tasks(mine(orders, me), t -> t.containsKey("cancelled") && flow(t) == flow), q);
            }
            case "task/searchorderbuylist": {
                int flow = num(q, "isflow", 0);
                boolean over = "1".equals(q.get("isover"));
                String key = decoded(q, "keyword");
                return list(tasks(mine(orders, me), t -> !t.containsKey("cancelled") && flow(t) == flow && (t.getIntValue("status") == 5) == over
                        && (t.getString("id") + t.getString("sname") + t.getString("tbshopname") + t.getString("tbuser")
                        + t.getString("goodsid")).contains(key)), q);
            }
            case "task/getorderbuyinfo":
            case "trytask/getorderbuyinfo": {
                // a try-task (type 13, 14) is also read through task!getorderbuyinfo with its type
                boolean tried = action.startsWith("try") || "13".equals(q.get("task_type")) || "14".equals(q.get("task_type"));
                JSONObject r = record(mine(tried ? tryorders : orders, me), q.get("id"));
                if (r == null) {
                    return fail(1, "任务不存在");
                }
                JSONObject info = ok();
                info.putAll(r);
                return info;
            }
            case "task/updateorderbuystatus":
            case "trytask/updateorderbuystatus": {
                JSONObject r = record(mine(action.startsWith("try") ? tryorders : orders, me), q.get("id"));
                if (r == null) {
                    return fail(1, "任务不存在");
                }
                JSONObject t = r.getJSONObject("orderbuy");
                for (String k : new String[]{"itemimgs1", "itemimgs2", "itemimgs3", "msgimg", "otherplatorderid"}) {
                    if (q.containsKey(k)) {
                        t.put(k, q.get(k));
                    }
                }
                if (q.containsKey("paymoney")) {
                    t.put("payprice", q.get("paymoney"));
                }
                // 11, 13 and 14 replace screenshots; 1 submits the operation (a browse task then
                // waits for the seller's confirmation), 4 the comment.
                int status = num(q, "status", 0);
                if (status == 1 || status == 2) {
                    t.put("paytime", now());
                } else if (status == 4) {
                    t.put("msgtime", now());
                }
                if (status != 11 && status != 13 && status != 14) {
                    t.put("status", status == 1 && flow(t) == 1 ? 4 : status);
                }
                return ok("msg", "提交成功");
            }
            case "task/buycencaltask":
            case "trytask/order_cancel": {
                JSONObject r = record(mine(action.startsWith("try") ? tryorders : orders, me), q.get("id"));
                if (r == null) {
                    return fail(1, "任务不存在");
                }
                // cancel_type is the 1-based reason of the app's list (arrays.xml reason_cancel_task_taskdetail)
                int reason = num(q, "cancel_type", 0);
                JSONObject t = r.getJSONObject("orderbuy");
                t.put("cancelled", 1);
                t.put("cancel_type", reason);
                t.put("cancelremark", reason >= 1 && reason <= CANCEL_REASONS.length ? CANCEL_REASONS[reason - 1] : "");
                t.put("expire_time", now());
                t.put("endtime", now());
                return ok("msg", "任务已取消");
            }
            case "task/hurryRefund": {
                JSONObject r = record(mine(orders, me), q.get("id"));
                if (r == null) {
                    return fail(1, "任务不存在");
                }
                r.getJSONObject("orderbuy").put("canhurry", 0);
                return ok("msg", "已提醒商家尽快返款");
            }

            // automatic dispatch
            case "account/takeaccounts": {
                // the bound accounts by platform, and the rate of my tasks that weren't cancelled
                JSONArray mine = tasks(mine(orders, me), t -> true);
                int[] bound = new int[5];
                buyers(me).forEach(b -> bound[((JSONObject) b).getIntValue("type")]++);
                return ok("list", dispatchAccounts(me), "tbplatnum", bound[1], "mlsplatnum", bound[2], "jdplatnum", bound[3], "mgjplatnum", bound[4],
                        "rate", mine.isEmpty() ? 100 : 100 * where(mine, t -> !t.containsKey("cancelled")).size() / mine.size());
            }
            case "account/savesendacc": {
                JSONObject buyer = find(buyers(me), "id", q.get("bindid"));
                if (buyer == null) {
                    return fail(1, "买号不存在");
                }
                JSONObject acc = find(dispatchAccounts(me), "plat", q.get("plat"));
                if (acc == null) {
                    acc = new JSONObject(true);
                    acc.put("plat", num(q, "plat", 1));
                    take.add(acc);
                }
                acc.put("bindid", buyer.getString("id"));
                acc.put("tbuser", buyer.getString("tbuser"));
                acc.put("accstatus", buyer.getIntValue("status"));
                acc.put("status", 0);
                for (String k : new String[]{"specialtype", "devicetype", "paytype", "backtype", "tmallplat", "price_min", "price_max"}) {
                    acc.put(k, num(q, k, 0));
                }
                return ok();
            }
            case "task/trigger": {
                JSONObject slots = new JSONObject(true);
                for (int i = 1; i <= 4; i++) {
                    if (!q.getOrDefault("bindid_" + i, "").isEmpty()) {
                        slots.put(String.valueOf(i), q.get("bindid_" + i));
                    }
                }
                if (slots.isEmpty()) {
                    return fail(1, "请先选择接单账号");
                }
                dispatch.put(me.getString("userid"), slots);
                dispatchTime.put(me.getString("userid"), now());
                return ok("msg", "开始接单，请留意接单结果");
            }
            case "task/triggerstatus": {
                JSONObject slots = dispatch.get(me.getString("userid"));
                return ok("bindid", slots == null ? "0" : slots.values().iterator().next(), "itime",
                        slots == null ? "" : dispatchTime.get(me.getString("userid")), "systime", now());
            }
            case "task/canceltrigger":
                dispatch.remove(me.getString("userid"));
                return ok();
            case "task/waitresult":
                return dispatched(me);
            case "task/getAdPromoteTask": {
                JSONObject mine = ad.getJSONObject("taken").getJSONObject(me.getString("userid"));
                return ok("data", ad.get("data"), "mydata", mine, "istake", mine == null ? 0 : 1);
            }
            case "task/submitAdPromoteTask": {
                JSONObject mine = new JSONObject(true);
                mine.put("status", 0);
                mine.put("imgs", q.get("imgs"));
                mine.put("mobile", q.get("mobile"));
                mine.put("userdata_1", q.get("userdata_1"));
                ad.getJSONObject("taken").put(me.getString("userid"), mine);
                return ok();
            }

            // buyer accounts
            case "account/getbindbuyuserlist": {
                int plat = num(q, "plat", 0);
                JSONArray list = where(buyers(me), b -> plat == 0 || b.getIntValue("type") == plat);
                return ok("list", list, "limitbind", buyers.get("limitbind"));
            }
            case "account/addbindbuyuser": {
                JSONObject b = find(buyers(me), "id", q.get("id"));
                if (b == null) {
                    b = new JSONObject(true);
                    b.put("id", nextId(buyers.getJSONArray("list"), "id"));
                    b.put("userid", me.getString("userid"));
                    b.put("type", num(q, "plat", 1));
                    buyers.getJSONArray("list").add(b);
                }
                copy(b, q, false, "tel", "sex", "birthday", "tblevel", "audit_img", "tbhisorderid");
                copy(b, q, true, "tbuser", "cname", "province", "city", "county", "address", "tbcategory");
                b.put("receivename", b.get("cname"));
                b.put("age", age(b.getString("birthday")));
                b.put("status", 0);
                b.put("sort", "排队审核中");
                return ok();
            }
            case "account/bindbuyeracclist": {
                // each of my buyer accounts with the tasks it took today, pay and browse, and the day's limits
                String today = now().substring(0, 10);
                JSONArray list = new JSONArray();
                for (Object o : buyers(me)) {
                    JSONObject b = (JSONObject) o, row = new JSONObject(true);
                    JSONArray taken = tasks(mine(orders, me), t -> b.getString("tbuser").equals(t.getString("tbuser"))
                            && t.getString("gettime").startsWith(today));
                    row.put("plat", b.get("type"));
                    row.put("tbuser", b.get("tbuser"));
                    row.put("daynum", where(taken, t -> flow(t) == 0).size());
                    row.put("limit_daynum", 3);
                    row.put("daynum_flow", where(taken, t -> flow(t) == 1).size());
                    row.put("limit_daynum_flow", 5);
                    list.add(row);
                }
                return ok("list", list);
            }
            case "account/cancel_bindbuyuserauditimg": {
                JSONObject b = find(buyers(me), "id", q.get("id"));
                if (b == null) {
                    return fail(1, "买号不存在");
                }
                buyers.getJSONArray("list").remove(b);
                return ok();
            }
            case "account/repairBuyerBind":
            case "account/repairBuyerJdBind":
            case "account/cancelAttachBindAudit":
            case "account/bindLevelHbImg":
            case "account/bindJdRealOrBtImg":
            case "account/cancelHbImg":
            case "account/cancelJdBtImgAudit":
            case "account/UptbHisorderid":
            case "account/UptbCategory":
            case "account/revrecaddrinfo":
            case "account/cancelrevrecaddrinfo":
                return editBuyer(action.substring(8), me, q);

            // bank card and pay account
            case "account/getbindbanklist":
                return ok("list", ofUser(banks, me));
            case "account/addbindbank":
            case "account/revbindbank": {
                JSONObject bank = find(ofUser(banks, me), "id", q.get("id"));
                if (bank == null) {
                    if (action.endsWith("revbindbank")) {
                        return fail(1, "银行卡不存在");
                    }
                    bank = new JSONObject(true);
                    bank.put("id", nextId(banks, "id"));
                    bank.put("userid", me.getString("userid"));
                    bank.put("type", num(q, "type", 3));
                    banks.add(bank);
                }
                copy(bank, q, true, "bindaccount", "cname", "province", "city", "bankname", "branchname");
                return ok();
            }

            // messages
            case "msg/connectedUserList":
                return ok("userlist", talks(me, q.getOrDefault("key", "")));
            case "msg/dialogContent": {
                // reading a conversation of mine marks my side of it read
                JSONObject talk = find(where(messages.getJSONArray("userlist"), t -> mine(t, me)), "id", q.get("id"));
                if (talk == null) {
                    return ok("msglist", new JSONArray());
                }
                talk.put(me.getString("userid").equals(talk.getString("s_userid")) ? "s_status" : "r_status", 1);
                return ok("msglist", messages.getJSONObject("msglist").getJSONArray(talk.getString("id")));
            }
            case "msg/sysmsg": {
                // the list, read from its first page, marks my messages of it read
                String list = "try".equals(q.get("key")) ? "try" : "list";
                JSONArray mine = sysMessages(me, list);
                if (num(q, "pageIndex", 1) == 1 && !mine.isEmpty()) {
                    sysRead(me).put(list, ((JSONObject) mine.get(0)).getIntValue("id"));
                }
                return ok("list", page(mine, q));
            }
            case "msg/sendMsg":
                return send(me, q);

            // appeals
            case "app/newappeallist": {
                int type = num(q, "type", 1);
                String key = q.getOrDefault("key", "");
                JSONArray list = where(appeals(me), a -> a.getIntValue("type") == type && key.equals(a.getString("key")));
                return ok("data", page(list, q), "total", list.size());
            }
            case "app/newAddAppeal":
                return appeal(me, q);
            case "app/appealDialogList":
            case "app/backAppeal":
            case "app/overOrCancelAppeal":
            case "app/applyPlatJoin":
            case "app/applyCancelOrder":
            case "app/uncancelOrder":
            case "app/sureCancelOrder":
                return editAppeal(action.substring(4), me, q);

            // money, sign-in, novice tasks
            case "u/getusermoneylist": {
                JSONArray list = money(me).getJSONObject("list").getJSONArray(q.getOrDefault("type", "0"));
                return ok("list", page(list, q), "total", list.size());
            }
            case "money/requestmoney":
                return q.containsKey("amount") ? withdraw(me, q) : null;
            case "u/signinaward": {
                JSONObject answer = ok();
                answer.putAll(signin);
                answer.remove("users");
                answer.putAll(signedIn(me));
                return answer;
            }
            case "u/signin": {
                JSONObject mine = signedIn(me);
                if (mine.getDoubleValue("money") != 0) {
                    return fail(1, "今天已经签到过了");
                }
                // the prize, in 金, goes to the commission account
                double prize = signin.getDoubleValue("prize");
                mine.put("money", prize);
                mine.put("signincount", mine.getIntValue("signincount") + 1);
                mine.put("signinmoney", mine.getDoubleValue("signinmoney") + prize);
                book(me, "2", prize, "签到奖励", 0);
                return ok("money", prize, "msg", "签到成功，获得" + money(prize) + "金");
            }
            case "ut":
                return ok("tasklist", novice(me));
            case "ut/subtask": {
                JSONObject task = find(novice(me), "taskid", q.get("taskid"));
                if (task == null || task.getIntValue("status") == 1) {
                    return fail(1, "奖励已领取");
                }
                novice.getJSONObject("done").getJSONObject(me.getString("userid")).getJSONArray("taskids").add(task.getString("taskid"));
                return ok("msg", "领取成功");
            }
            // the try-tasks that the main web page (web/index.html) links
            case "trytask/mylist":
                return ok("list", tasks(mine(tryorders, me), t -> !t.containsKey("cancelled")));
        }
        return null;
    }

    private JSONArray users() {
        return accounts.getJSONArray("list");
    }

    /** The account as the app sees it: without its password, mobile and what only the backend keeps. */
    private static JSONObject user(JSONObject account) {
        JSONObject user = new JSONObject(true);
        user.putAll(account);
        for (String k : new String[]{"password", "mobile", "isfreeze", "freeze", "inviter", "channel", "sysread", "idcardreason"}) {
            user.remove(k);
        }
        return user;
    }

    private boolean codeOk(String to, Map<String, String> q) {
        return to != null && q.containsKey("code") && q.get("code").equals(codes.get(to));
    }

    /** The records (hall, orders, tryorders) of the tasks that {@code me} took. */
    private static JSONArray mine(JSONArray records, JSONObject me) {
        return where(records, r -> me.getString("userid").equals(r.getJSONObject("orderbuy").getString("userid")));
    }

    /** Whether {@code me} is one of the two users of a conversation. */
    private static boolean mine(JSONObject talk, JSONObject me) {
        return me.getString("userid").equals(talk.getString("s_userid")) || me.getString("userid").equals(talk.getString("r_userid"));
    }

    private JSONArray buyers(JSONObject me) {
        return ofUser(buyers.getJSONArray("list"), me);
    }

    /** The rows of {@code list} (buyer accounts, cards) whose userid is mine. */
    private static JSONArray ofUser(JSONArray list, JSONObject me) {
        return where(list, r -> me.getString("userid").equals(r.getString("userid")));
    }

    /** My dispatch accounts: those of my buyer accounts. */
    private JSONArray dispatchAccounts(JSONObject me) {
        JSONArray mine = buyers(me);
        return where(take, acc -> find(mine, "id", acc.getString("bindid")) != null);
    }

    /** My conversations of this key ("" with sellers about tasks, "try" about try-tasks). */
    private JSONArray talks(JSONObject me, String key) {
        return where(messages.getJSONArray("userlist"), t -> mine(t, me) && key.equals(t.getString("key")));
    }

    /** My conversations of this key that my side hasn't read (its s_status or r_status 0). */
    private int unread(JSONObject me, String key) {
        return where(talks(me, key), t -> t.getIntValue(me.getString("userid").equals(t.getString("s_userid")) ? "s_status" : "r_status") == 0).size();
    }

    /** My system messages of a list ("list", or "try" for the try-tasks), the newest first. */
    private JSONArray sysMessages(JSONObject me, String list) {
        return where(sysmsgs.getJSONArray(list), m -> me.getString("userid").equals(m.getString("userid")));
    }

    /** The id of the newest system message that I have read, by list. */
    private static JSONObject sysRead(JSONObject me) {
        if (!me.containsKey("sysread")) {
            me.put("sysread", new JSONObject());
        }
        return me.getJSONObject("sysread");
    }

    private int unreadSys(JSONObject me, String list) {
        int read = sysRead(me).getIntValue(list);
        return where(sysMessages(me, list), m -> m.getIntValue("id") > read).size();
    }

    /** The appeals about my tasks. */
    private JSONArray appeals(JSONObject me) {
        return where(appeals, a -> record(mine(a.getIntValue("task_type") == 13 || a.getIntValue("task_type") == 14 ? tryorders : orders, me),
                a.getString("orderid")) != null);
    }

    /** My appeals (type 1) or those against me (2) of the tasks (not the try-tasks) that are still open. */
    private int openAppeals(JSONObject me, int type) {
        return where(appeals(me), a -> a.getIntValue("type") == type && "".equals(a.getString("key")) && a.getIntValue("status") < 2).size();
    }

    /** My money: balance and history of the principal ("0") and commission ("2") accounts. */
    private JSONObject money(JSONObject me) {
        return own(money, me, "{\"balance\": {\"0\": 0, \"2\": 0}, \"list\": {\"0\": [], \"2\": []}}");
    }

    /** The sum of the rows of my commission history that pass {@code test}. */
    private static double sum(JSONObject money, Predicate<JSONObject> test) {
        double sum = 0;
        for (Object o : where(money.getJSONObject("list").getJSONArray("2"), test)) {
            sum += ((JSONObject) o).getDoubleValue("money");
        }
        return Math.round(sum * 100) / 100.0;
    }

    /** My sign-in: today's prize (0 before signing in), the days and the prizes so far. */
    private JSONObject signedIn(JSONObject me) {
        return own(signin.getJSONObject("users"), me, "{\"money\": 0, \"signincount\": 0, \"signinmoney\": 0}");
    }

    /** The novice tasks, each with status 1 when I took its award. */
    private JSONArray novice(JSONObject me) {
        JSONArray done = own(novice.getJSONObject("done"), me, "{\"taskids\": []}").getJSONArray("taskids");
        JSONArray list = new JSONArray();
        for (Object o : novice.getJSONArray("tasklist")) {
            JSONObject task = new JSONObject(true);
            task.putAll((JSONObject) o);
            task.put("status", done.contains(task.getString("taskid")) ? 1 : 0);
            list.add(task);
        }
        return list;
    }

    /** My entry of a state kept by userid; {@code fresh} (JSON) for a user who has none yet. */
    private static JSONObject own(JSONObject byUser, JSONObject me, String fresh) {
        if (!byUser.containsKey(me.getString("userid"))) {
            byUser.put(me.getString("userid"), JSON.parseObject(fresh, Feature.OrderedField));
        }
        return byUser.getJSONObject(me.getString("userid"));
    }

    /** A short address of this server that leads to {@code url}. */
    String shorten(String url) {
        if (!links.contains(url)) {
            links.add(url);
        }
        return Backend.base() + "s/" + (links.indexOf(url) + 1);
    }

    /** The address that the short link "s/{@code n}" leads to, or null. */
    String unshorten(String n) {
        try {
            return links.get(Integer.parseInt(n) - 1);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Takes the hall task of record {@code r} for {@code me} with the buyer account {@code tbuser}. */
    private JSONObject take(JSONObject r, JSONObject me, String tbuser) {
        hall.remove(r);
        JSONObject t = r.getJSONObject("orderbuy");
        t.put("status", 0);
        t.put("tbuser", tbuser);
        t.put("userid", me.getString("userid"));
        t.put("username", me.getString("username"));
        t.put("gettime", now());
        orders.add(0, r);
        return t;
    }

    /** task!waitresult.htm: the first hall task for one of the dispatched accounts, as the push would bring it. */
    private JSONObject dispatched(JSONObject me) {
        JSONObject slots = dispatch.get(me.getString("userid"));
        if (slots == null) {
            return fail(900, "接单已取消");
        }
        for (Object o : hall) {
            JSONObject t = ((JSONObject) o).getJSONObject("orderbuy");
            int plat = t.getIntValue("plat");
            JSONObject acc = find(dispatchAccounts(me), "bindid", slots.getString(plat == 1 ? "1" : plat == 3 ? "2" : plat == 2 ? "3" : "4"));
            int type = t.getIntValue("task_type");
            // the account's saved mode (paytype): 0 every task, 1 pay tasks, 2 browse tasks
            int mode = acc == null ? -1 : acc.getIntValue("paytype");
            if ((mode == 0 || mode == flow(t) + 1) && type != 7 && type != 9 && type != 88 && type != 99) {
                take((JSONObject) o, me, acc.getString("tbuser"));
                dispatch.remove(me.getString("userid"));
                JSONObject push = new JSONObject(true);
                push.put("title", "接单成功");
                push.put("body", "系统为您派发了一个任务，请尽快完成");
                for (String k : new String[]{"id", "task_type", "price", "usergetcommission", "is_refundtype", "is_limit_back"}) {
                    push.put(k, t.get(k));
                }
                push.put("expiressecond", 1800);
                return ok("msg", push.toJSONString());
            }
        }
        return fail(800, "正在为您匹配任务");
    }

    private JSONObject editBuyer(String what, JSONObject me, Map<String, String> q) {
        JSONObject b = find(buyers(me), "id", q.get("id"));
        if (b == null) {
            return fail(1, "买号不存在");
        }
        switch (what) {
            case "repairBuyerBind":
                // the level screenshot joins the account's screenshots; the HB one is kept apart
                b.put("audit_img", b.getString("audit_img") + "," + q.get("audit_img"));
                copy(b, q, false, "sex", "birthday", "tblevel", "hb_img");
                b.put("age", age(b.getString("birthday")));
                b.put("level_status", 1);
                break;
            case "repairBuyerJdBind":
                copy(b, q, false, "sex", "birthday", "tblevel", "audit_img");
                b.put("age", age(b.getString("birthday")));
                b.put("level_status", 1);
                break;
            case "cancelAttachBindAudit":
                b.put("level_status", 0);
                break;
            case "bindLevelHbImg":
                b.put("hb_img", q.get("levhbimg"));
                b.put("hb_status", 1);
                break;
            case "bindJdRealOrBtImg":
                // a JD account keeps its real-name / BT screenshots with the others
                b.put("audit_img", b.getString("audit_img") + "," + q.get("audit_img"));
                b.put("hb_status", 1);
                break;
            case "cancelHbImg":
            case "cancelJdBtImgAudit":
                b.put("hb_status", 0);
                break;
            case "UptbHisorderid":
                copy(b, q, false, "tbhisorderid");
                break;
            case "UptbCategory":
                copy(b, q, false, "tbcategory");
                break;
            case "revrecaddrinfo":
                copy(b, q, false, "tel");
                copy(b, q, true, "receivename", "province", "city", "county", "address");
                b.put("recaddr_status", 1);
                break;
            default:
                b.put("recaddr_status", 0);
        }
        return ok();
    }

    /**
     * msg!sendMsg.htm: appends to my conversation (id, or the pair of users with the key; else a
     * new one), which is then unread for the other side.
     */
    private JSONObject send(JSONObject me, Map<String, String> q) {
        JSONArray talks = messages.getJSONArray("userlist");
        String s = q.getOrDefault("s_userid", ""), r = q.getOrDefault("r_userid", ""), key = q.getOrDefault("key", "");
        JSONObject talk = find(where(talks, t -> mine(t, me)), "id", q.get("id"));
        for (int i = 0; talk == null && i < talks.size(); i++) {
            JSONObject t = talks.getJSONObject(i);
            if ((s.equals(t.getString("s_userid")) && r.equals(t.getString("r_userid"))
                    || s.equals(t.getString("r_userid")) && r.equals(t.getString("s_userid"))) && key.equals(t.getString("key"))) {
                talk = t;
            }
        }
        if (talk == null) {
            talk = new JSONObject(true);
            talk.put("id", nextId(talks, "id"));
            talk.put("bid", q.get("bid"));
            talk.put("s_userid", s);
            talk.put("r_userid", r);
            talk.put("itime", now());
            talk.put("s_avatar", me.getString("avatar"));
            talk.put("r_avatar", AVATAR);
            talk.put("key", key);
            talks.add(0, talk);
        }
        boolean sender = me.getString("userid").equals(talk.getString("s_userid"));
        talk.put(sender ? "s_status" : "r_status", 1);
        talk.put(sender ? "r_status" : "s_status", 0);
        JSONArray list = messages.getJSONObject("msglist").getJSONArray(talk.getString("id"));
        if (list == null) {
            list = new JSONArray();
            messages.getJSONObject("msglist").put(talk.getString("id"), list);
        }
        JSONObject m = new JSONObject(true);
        m.put("id", talk.getString("id") + "-" + (list.size() + 1));
        m.put("letter_main_id", talk.getString("id"));
        m.put("oid", q.get("bid"));
        m.put("userid", me.getString("userid"));
        m.put("itime", now());
        m.put("avatar", me.getString("avatar"));
        m.put("content", decoded(q, "content"));
        m.put("task_type", num(q, "task_type", 0));
        list.add(m);
        talk.put("lastcontent", m.get("content"));
        talk.put("lasttime", m.get("itime"));
        return ok();
    }

    /** app!newAddAppeal.htm: a new appeal of mine about one of my tasks, opened with its reason. */
    private JSONObject appeal(JSONObject me, Map<String, String> q) {
        JSONObject old = find(appeals(me), "orderid", q.get("orderid"));
        if (old != null && old.getIntValue("status") < 2) {
            return fail(1, "该任务已有进行中的申诉");
        }
        int type = num(q, "task_type", 1);
        JSONObject r = record(mine(type == 13 || type == 14 ? tryorders : orders, me), q.get("orderid"));
        if (r == null) {
            return fail(1, "任务不存在");
        }
        JSONObject t = r.getJSONObject("orderbuy");
        t.put("isappeal", 1);
        JSONObject a = new JSONObject(true);
        a.put("orderid", q.get("orderid"));
        a.put("task_type", type);
        a.put("appealtype", decoded(q, "appealtype"));
        a.put("appealreason", decoded(q, "appealreason"));
        a.put("appealimg", q.getOrDefault("appealimg", ""));
        a.put("status", 0);
        a.put("itime", now());
        a.put("qq", me.getString("qq"));
        a.put("pic", t.getString("pic"));
        a.put("platjoin", 0);
        a.put("cancelorder", 0);
        a.put("applycanceluser", "0");
        a.put("is_refundtype", t.getIntValue("is_refundtype"));
        a.put("is_limit_back", t.getIntValue("is_limit_back"));
        a.put("type", 1);
        a.put("key", type == 13 || type == 14 ? "try" : "");
        a.put("reason", 0);
        a.put("dialog", new JSONArray());
        appeals.add(0, a);
        return say(a, me, a.getString("appealreason"));
    }

    private JSONObject editAppeal(String what, JSONObject me, Map<String, String> q) {
        JSONObject a = find(appeals(me), "orderid", q.get("orderid"));
        if (a == null) {
            return fail(1, "申诉不存在");
        }
        switch (what) {
            case "appealDialogList":
                return ok("data", a.get("dialog"), "reason", a.get("reason"));
            case "backAppeal":
                a.put(a.getIntValue("type") == 1 ? "userback" : "beuserback", 1);
                return say(a, me, decoded(q, "content"));
            case "overOrCancelAppeal":
                a.put("status", num(q, "status", 2));
                a.put("octime", now());
                break;
            case "applyPlatJoin":
                a.put("platjoin", 1);
                break;
            case "applyCancelOrder":
                a.put("cancelorder", 1);
                a.put("applycanceluser", me.getString("userid"));
                a.put("reason", Math.max(0, num(q, "reason", 1) - 1));
                break;
            case "uncancelOrder":
                a.put("cancelorder", 0);
                a.put("applycanceluser", "0");
                break;
            default:
                a.put("cancelorder", 2);
                a.put("status", 2);
                JSONObject r = record(mine(orders, me), q.get("orderid"));
                if (r != null) {
                    r.getJSONObject("orderbuy").put("cancelled", 1);
                }
        }
        return ok();
    }

    private JSONObject say(JSONObject appeal, JSONObject me, String content) {
        JSONObject line = new JSONObject(true);
        line.put("userid", me.getString("userid"));
        line.put("role", appeal.getIntValue("type") == 1 ? 1 : 2);
        line.put("content", content);
        line.put("itime", now());
        line.put("cancelorder", appeal.getIntValue("cancelorder"));
        appeal.getJSONArray("dialog").add(line);
        return ok();
    }

    /** money!requestmoney.htm with an amount: the withdrawal that the page's form sends. */
    private String withdraw(JSONObject me, Map<String, String> q) {
        String type = q.getOrDefault("type", "0");
        double amount = Double.parseDouble(q.get("amount"));
        if (amount <= 0 || money(me).getJSONObject("balance").getDoubleValue(type) < amount) {
            return "<html><body><p>余额不足，提现失败</p></body></html>";
        }
        return "<html><body><p>提现申请已提交，余额" + money(book(me, type, -amount, "提现" + money(amount) + "元", 2)) + "元</p></body></html>";
    }

    /** Books {@code amount} to my account {@code type} ("0" principal, "2" commission) with a row of its history; the new balance. */
    private double book(JSONObject me, String type, double amount, String remark, int kind) {
        JSONObject mine = money(me);
        double rest = Math.round((mine.getJSONObject("balance").getDoubleValue(type) + amount) * 100) / 100.0;
        mine.getJSONObject("balance").put(type, rest);
        JSONArray list = mine.getJSONObject("list").getJSONArray(type);
        JSONObject row = new JSONObject(true);
        row.put("id", nextId(list, "id"));
        row.put("remark", remark);
        row.put("itime", now());
        row.put("money", amount);
        row.put("restmoney", rest);
        row.put("type", kind);
        list.add(0, row);
        return rest;
    }

    // ---- helpers

    private static JSONObject file(String name) {
        return JSON.parseObject(Backend.text(name), Feature.OrderedField);
    }

    private static Object state(String name) {
        return JSON.parse(Backend.text("state/" + name + ".json"), Feature.OrderedField);
    }

    static JSONObject ok(Object... kv) {
        JSONObject o = new JSONObject(true);
        o.put("status", 0);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static JSONObject fail(int status, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("status", status);
        o.put("msg", msg);
        return o;
    }

    private static JSONObject find(JSONArray list, String key, String value) {
        for (Object o : list) {
            if (value != null && value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONArray where(JSONArray list, Predicate<JSONObject> test) {
        JSONArray found = new JSONArray();
        for (Object o : list) {
            if (test.test((JSONObject) o)) {
                found.add(o);
            }
        }
        return found;
    }

    /** The record (hall, orders, tryorders) whose task has this id. */
    private static JSONObject record(JSONArray records, String id) {
        for (Object o : records) {
            if (((JSONObject) o).getJSONObject("orderbuy").getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The tasks of the records that pass {@code test}. */
    private static JSONArray tasks(JSONArray records, Predicate<JSONObject> test) {
        JSONArray found = new JSONArray();
        for (Object o : records) {
            JSONObject t = ((JSONObject) o).getJSONObject("orderbuy");
            if (test.test(t)) {
                found.add(t);
            }
        }
        return found;
    }

    /** 1 for browse (flow) tasks, as TaskDataUtil.isFlowTask tells them. */
    private static int flow(JSONObject task) {
        int type = task.getIntValue("task_type");
        return type == 3 || type == 8 || type == 9 || type == 88 ? 1 : 0;
    }

    private static JSONObject list(JSONArray tasks, Map<String, String> q) {
        return ok("list", page(tasks, q), "totalCount", tasks.size());
    }

    /** Page pageIndex (from 1) of pageSize rows. */
    private static JSONArray page(JSONArray list, Map<String, String> q) {
        int size = num(q, "pageSize", Math.max(list.size(), 1));
        int from = Math.min((num(q, "pageIndex", 1) - 1) * size, list.size());
        return new JSONArray(new ArrayList<>(list.subList(Math.max(from, 0), Math.min(Math.max(from, 0) + size, list.size()))));
    }

    private static void copy(JSONObject to, Map<String, String> q, boolean encoded, String... keys) {
        for (String k : keys) {
            if (q.containsKey(k)) {
                to.put(k, encoded ? decoded(q, k) : q.get(k));
            }
        }
    }

    /** A parameter that the app URL-encodes itself before the request encodes it again. */
    private static String decoded(Map<String, String> q, String key) {
        String value = q.get(key);
        return value == null ? "" : URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    private static int num(Map<String, String> q, String key, int otherwise) {
        try {
            return Integer.parseInt(q.get(key));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String nextId(JSONArray list, String key) {
        long max = 0;
        for (Object o : list) {
            try {
                max = Math.max(max, Long.parseLong(((JSONObject) o).getString(key)));
            } catch (NumberFormatException e) {
                // ids that are not numbers take no part
            }
        }
        return String.valueOf(max + 1);
    }

    /** Whole years since a yyyy-MM-dd birthday; 0 when there is none. */
    private static int age(String birthday) {
        return birthday == null || birthday.isEmpty() ? 0
                : java.time.Period.between(java.time.LocalDate.parse(birthday), java.time.LocalDate.now()).getYears();
    }

    private static String money(double d) {
        return java.math.BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
