/*
 * Exposes methods that a page in a WebView can call through the JavaScript bridge and turns those
 * calls into native actions: starting app screens, opening other apps or links, copying text to
 * the clipboard, and returning stored account data as JSON. Bridge calls arrive on a WebView
 * background thread, so many methods post their work through a Handler bound to the thread that
 * built the bridge, while others start activities directly from the calling thread. Most
 * account-related methods read the stored token through XwcApplicationLike and open LoginActivity
 * when it is empty. The static openLink keeps links on the starting host inside the WebView and
 * hands every other link to the system.
 */
package com.valdavan.kdz.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valdavan.kdz.ApkFile;
import com.valdavan.kdz.AppConfig;
import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.activity.MessageDetailActivity;
import com.valdavan.kdz.activity.MoneyHistoryActivity;
import com.valdavan.kdz.activity.WebActivity;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.activity.login.LoginActivity;
import com.valdavan.kdz.activity.order.TaskTaoSpecialFlowActivity;
import com.valdavan.kdz.activity.order.TaskTaoSpecialPayActivity;
import com.valdavan.kdz.activity.trytask.TryAppealActivity;
import com.valdavan.kdz.activity.trytask.TryMessageActivity;
import com.valdavan.kdz.activity.trytask.TryTaskActivity;
import com.valdavan.kdz.activity.trytask.TryTaskDetailSpecialPayActivity;
import com.valdavan.kdz.activity.user.ChangeUserNameStep1Activity;
import com.valdavan.kdz.activity.user.SettingActivity;
import com.valdavan.kdz.activity.user.bindaccount.BindUserActivity;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.constant.AppConstant;
import com.valdavan.kdz.data.ChatServiceResult;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.MiscUtils;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 描述：与h5页面的js交互接口
 */
public class JavaScriptInterface {
    /**
     * The no-argument Handler binds to the looper of the thread that creates this object. WebView
     * calls such as canGoBack must run on the UI thread, so the bridge has to be constructed there
     * for the posted Runnables to work.
     */
    Handler handler = new Handler();
    Activity activity;
    WebView webView;
    String userid;

    public JavaScriptInterface(Activity con, WebView view, String userid) {
        activity = con;
        webView = view;
        this.userid = userid;
    }

    /**
     * A link on the host that the page started on stays in its WebView, with this bridge; any
     * other opens outside, so no outside page reaches the bridge.
     */
    public static void openLink(Activity activity, WebView view, String url, String startUrl) {
        String host = Uri.parse(url).getHost();
        if (host != null && host.equalsIgnoreCase(Uri.parse(startUrl).getHost())) {
            view.loadUrl(url);
        } else {
            // When no app can handle the intent, the exception is swallowed and the tap does
            // nothing.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // no app can open this link
            }
        }
    }

    @JavascriptInterface
    public void adrdMethod() {
        handler.post(new Runnable() {
            public void run() {
            }
        });
    }

    @JavascriptInterface
    public void goBack() {
        // Web history comes first: the page steps back while it can, and the activity finishes
        // only when no history is left.
        handler.post(new Runnable() {
            public void run() {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.finish();
                }
            }
        });
    }

    @JavascriptInterface
    public void clientLoginOut() {
        handler.post(new Runnable() {
            public void run() {
                // The application-level exit() runs before LoginActivity starts, and that start
                // uses FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent();
                XwcApplicationLike.getInstance().exit();
                intent.setClass(activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void getPickTaskResult(final int status, final String msg, final String taskid, final int taskType) {
        handler.post(new Runnable() {
            public void run() {
                // Only status 0 opens a screen. TaskDataUtil picks the intent for taskType, and
                // this activity then finishes so that pressing back does not return to it. Any
                // other status shows msg as a toast.
                if (status == 0) {
                    Intent intent = TaskDataUtil.getTaskTaoIntent(activity, taskType, taskid);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    Util.toastShortShow(activity, msg);
                }
            }
        });
    }

    @JavascriptInterface
    public void getTaskDetailResult(final long taskid, final int taskType, final int type, final int flashType, final int isRefundType
            , final int is_fav_goods, final int is_fav_cart, final int is_fav_shop) {
        handler.post(new Runnable() {
            public void run() {
                Log.e("tasKid", taskid + "");
                final Intent intent;
                // taskType 9 selects the flow screen, and every other value, including ones not
                // listed here, selects the pay screen.
                if (taskType == 9) {
                    intent = new Intent(activity.getApplicationContext(), TaskTaoSpecialFlowActivity.class);
                } else {
                    intent = new Intent(activity.getApplicationContext(), TaskTaoSpecialPayActivity.class);
                }

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The numeric id is sent as a String extra, so the receiving screen must read it
                // with getStringExtra.
                intent.putExtra("taskid", String.valueOf(taskid));
                intent.putExtra("taskType", taskType);
                intent.putExtra("flashType", flashType);
                intent.putExtra("isRefundType", isRefundType);
                intent.putExtra("type", type);
                intent.putExtra("is_fav_goods", is_fav_goods);
                intent.putExtra("is_fav_cart", is_fav_cart);
                intent.putExtra("is_fav_shop", is_fav_shop);
                activity.startActivity(intent);

            }
        });
    }

    @JavascriptInterface
    public void getConnectResult(final String taskid, final String suserid, final String ruserid, final String tbshopname) {
        handler.post(new Runnable() {
            public void run() {
                Intent intent = new Intent(activity, MessageDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The task id is sent under the key bid, and tasktype is always 7 whatever the
                // caller passes.
                intent.putExtra("bid", taskid);
                intent.putExtra("s_userid", suserid);
                intent.putExtra("r_userid", ruserid);
                intent.putExtra("tasktype", 7);
                activity.startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void getCommodityUrlResult(final String url) {
        handler.post(new Runnable() {
            public void run() {
                // Three custom scheme prefixes are matched in order. Each one launches a fixed
                // package by name, or shows a toast when that package is missing, and the rest of
                // the URL is not passed on. Any other string is opened with ACTION_VIEW.
                if (url.startsWith("taobao:")) {
                    if (ApkFile.isAPKinstall(activity, "com.taobao.taobao")) {
                        ApkFile.startAnotherApp(activity, "com.taobao.taobao");
                    } else {
                        Util.toastShortShow(activity, "请先安装手机淘宝客户端");
                    }
                } else if (url.startsWith("meilishuo:")) {
                    if (ApkFile.isAPKinstall(activity, "com.meilishuo")) {
                        ApkFile.startAnotherApp(activity, "com.meilishuo");
                    } else {
                        Util.toastShortShow(activity, "请先安装手机美丽说客户端");
                    }
                } else if (url.startsWith("tmall:")) {
                    if (ApkFile.isAPKinstall(activity, "com.tmall.wireless")) {
                        ApkFile.startAnotherApp(activity, "com.tmall.wireless");
                    } else {
                        Util.toastShortShow(activity, "请先安装手机天猫客户端");
                    }
                } else {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                }


            }
        });
    }

    @JavascriptInterface
    public void openTbAppForTcodeTask(final String tcode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // 注意：3.0以下的版本只能使用android.text.ClipboardManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { // 高于API
                    // 11的版本
                    ClipboardManager copy = (ClipboardManager)activity. getSystemService(activity.CLIPBOARD_SERVICE);
                    // The clip label is empty, and only tcode is placed on the clipboard.
                    ClipData clip = ClipData.newPlainText("", tcode);
                    copy.setPrimaryClip(clip);// 将ClipData内容放到系统剪贴板里。
                }else{
                    android.text.ClipboardManager copy = (android.text.ClipboardManager)activity.getSystemService(activity.CLIPBOARD_SERVICE);
                    copy.setText(tcode);// 将文本内容放到系统剪贴板里。
                }
                Util.toastShortShow(activity, "淘口令复制成功");
                // The launch is attempted before the install check, so when the package is missing
                // the install toast follows the copy toast after startAnotherApp has already run.
                ApkFile.startAnotherApp(activity, "com.taobao.taobao");
                if (!ApkFile.isAPKinstall(activity, "com.taobao.taobao")) {
                    Util.toastShortShow(activity, "请先安装手机淘宝客户端");
                }


            }
        });
    }

    @JavascriptInterface
    public void actPlatQQService() {
        // This request is not posted through the handler; its callbacks pick the chat platform.
        // After a network error, or a body that fails to parse, plat stays 0 and startChatService
        // receives 0. A parsed result passes its getPlat() value instead.
        OkHttpNetManager.getInstance().requestChatServicePlat(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                TaskDataUtil.startChatService(activity, 0);
            }

            @Override
            public void onResponse(String s) {
                int plat = 0;
                try {
                    ChatServiceResult serviceResult = JSON.parseObject(s, ChatServiceResult.class);
                    plat = serviceResult.getPlat();
                }catch (Exception e){

                }
                TaskDataUtil.startChatService(activity, plat);
            }
        });

    }

    @JavascriptInterface
    public void alert(String titleText, String content, String btnText, String url) {
        Log.e("alertasdsadasdasds ", " " + titleText);
    }

    @JavascriptInterface
    public void Confirm(String titleText, String message) {
    }

    @JavascriptInterface
    public void Confirm(String titleText, String message, String okbtnText, String nobtnText) {
    }

    @JavascriptInterface
    public void Browser(final String url) {
        // Builds an ACTION_VIEW intent from the URL the page supplies and starts it on the
        // handler's thread.
        handler.post(new Runnable() {
            public void run() {
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                intent.setAction(Intent.ACTION_VIEW);
                activity.startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void toAppTab(final String tab) {
        handler.post(new Runnable() {
            public void run() {
            }
        });
    }

    @JavascriptInterface
    public void OpenAd(String adid, final String clickurl) {
        handler.post(new Runnable() {
            public void run() {
            }
        });
    }

    @JavascriptInterface
    public void startApp() {
        XwcApplicationLike.getInstance().getAccountData("key_username");
        // Runs on the calling bridge thread without posting. A local session that passes
        // checkLocalData leads to the main screen, and any other case leads to login.
        if (checkLocalData()) {
            startMainActivity();
        } else {
            startLoginActivity();
        }
    }

    /**
     * This activity finishes after login starts, so pressing back from login does not return here.
     */
    private void startLoginActivity() {
        Intent intent = new Intent(AppConfig.getContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    private void startMainActivity() {
        // exit() runs before the main screen starts, and this activity is not finished here.
        XwcApplicationLike.getInstance().exit();
        Intent intent = new Intent(activity, MainActivityNew.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 根据token时间，缓存数据进行校验
     */
    private boolean checkLocalData() {
        //计算是否超过12小时
        if (XwcApplicationLike.getInstance().hasAccountData("key_token") &&
                !TextUtils.isEmpty(XwcApplicationLike.getInstance().getAccountData("key_token"))) {
            // The token must be present and non-empty, and userid and level must also be present,
            // before the age check runs.
            if (XwcApplicationLike.getInstance().hasAccountData("key_userid") &&
                    XwcApplicationLike.getInstance().hasAccountData("key_level")) {

                if (XwcApplicationLike.getInstance().hasAccountData("last_time_token")) {
                    try {
                        String.valueOf(XwcApplicationLike.getInstance().getAccountData("last_time_token"));
                    } catch (Exception e) {
                        return false;
                    }
                    long lastTime = Long.valueOf(XwcApplicationLike.getInstance().getAccountData("last_time_token"));

                    // 43200000 ms is 12 × 60 × 60 × 1000. Example: a token saved 10 hours ago
                    // gives a difference of 36,000,000, which is below the limit, so the method
                    // returns true. A token saved 13 hours ago gives 46,800,000, so the code falls
                    // through to false.
                    long diffTime = System.currentTimeMillis() - lastTime;

                    if (diffTime < 43200000L) {
                        return true;
                    }
                }
            }
        }
        // A missing key, an empty token, a missing timestamp or an expired timestamp all end up
        // here.
        return false;
    }

    @JavascriptInterface
    public void startQq() {
        // The install check and the toast use the app-wide context, while the launch uses the
        // bridge activity. The URL is the fixed ApiConstant.OPENQQ_URL.
        if (ApkFile.isAPKinstall(AppConfig.getContext(), "com.tencent.mobileqq")) {
            Uri uri = Uri.parse(ApiConstant.OPENQQ_URL);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } else {
            Util.toastShortShow(AppConfig.getContext(), "请先安装手机QQ");
        }
    }

    @JavascriptInterface
    public void goChangeName() {
        // An empty stored username sends the user to login. Otherwise the stored username and
        // userid are passed to the rename screen.
        if (TextUtils.isEmpty(XwcApplicationLike.getInstance().getAccountData("key_username"))) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, ChangeUserNameStep1Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("username", XwcApplicationLike.getInstance().getAccountData("key_username"));
            intent.putExtra("userid", XwcApplicationLike.getInstance().getAccountData("key_userid"));
            activity.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void goItemOperation(String taskid, int taskType) {
        Log.e("taskID", taskid + "  " + taskType);
        if (TextUtils.isEmpty(XwcApplicationLike.getInstance().getAccountData("key_username"))) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);

        } else {
            // Only taskType 13 and 14 open a screen, with the id under the key id. Any other value
            // does nothing, even when a username is stored.
            if (taskType == 13) {
                Intent intent = new Intent(activity, TryTaskActivity.class);
                intent.putExtra("taskType", taskType);
                intent.putExtra("id", taskid);
                activity.startActivity(intent);
            } else if (taskType == 14) {
                Intent intent = new Intent(activity, TryTaskDetailSpecialPayActivity.class);
                intent.putExtra("taskType", taskType);
                intent.putExtra("id", taskid);
                activity.startActivity(intent);
            }
        }

    }

    @JavascriptInterface
    public String getUserInfo() {
        // With no token, a single space is returned rather than an empty string, and LoginActivity
        // opens with type 1. The page therefore always gets a non-null string.
        String result = " ";
        //获取本地数据，将该用户信息返回给页面
        JSONObject params = new JSONObject();
        Log.e("userName", "" + !MiscUtils.isEmpty(XwcApplicationLike.getInstance().getAccountData("key_token")));
        if (MiscUtils.isEmpty(XwcApplicationLike.getInstance().getAccountData("key_token"))) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("type", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);

        } else {
            params.put("userid", XwcApplicationLike.getInstance().getAccountData("key_userid"));
            params.put("token", XwcApplicationLike.getInstance().getAccountData("key_token"));
            params.put("username", XwcApplicationLike.getInstance().getAccountData("key_username"));
            params.put("imei", Util.getDeviceid(XwcApplicationLike.getInstance().getApplication()));
            params.put("version", AppConstant.VERSION);
            // The JSON object carries the keys userid, token, username, imei and version, for
            // example {"userid":…,"token":…,…}.
            result = JSONObject.toJSONString(params);
        }
        return result;
    }

    @JavascriptInterface
    public String getUserInfo2() {
        // Returns the same payload as getUserInfo but never opens login; with no token it returns
        // only the single space.
        String result = " ";
        //获取本地数据，将该用户信息返回给页面
        JSONObject params = new JSONObject();
        if (!MiscUtils.isEmpty(XwcApplicationLike.getInstance().getAccountData("key_token"))) {
            params.put("userid", XwcApplicationLike.getInstance().getAccountData("key_userid"));
            params.put("token", XwcApplicationLike.getInstance().getAccountData("key_token"));
            params.put("username", XwcApplicationLike.getInstance().getAccountData("key_username"));
            params.put("imei", Util.getDeviceid(XwcApplicationLike.getInstance().getApplication()));
            params.put("version", AppConstant.VERSION);
            result = JSONObject.toJSONString(params);
        }
        return result;
    }

    @JavascriptInterface
    public void goBindAccount() {
        // An empty token opens login with type 1; otherwise BindUserActivity starts without
        // FLAG_ACTIVITY_NEW_TASK.
        if (TextUtils.isEmpty(XwcApplicationLike.getInstance().getAccountData("key_token"))) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", 1);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, BindUserActivity.class);
            activity.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void goOperation(){
        // Opens the settings screen without any token check.
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    //添加各种跳转服务
    @JavascriptInterface
    public void goPrincipal(){
        // With a token, MoneyHistoryActivity opens with type 0; without one, login opens with type
        // 1, the same as in the other token-checked methods.
        if (TextUtils.isEmpty(XwcApplicationLike.getInstance().getAccountData("key_token"))) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", 1);
            activity.startActivity(intent);

        } else {
            Intent intent = new Intent(activity, MoneyHistoryActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", 0);
            activity.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void goMyMessage(){
        if (TextUtils.isEmpty(XwcApplicationLike.getInstance().getAccountData("key_token"))) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", 1);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, TryMessageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request codes 101 here and 102 in goMyComplaints let the hosting activity's
            // onActivityResult tell the two returns apart; this bridge handles no results itself.
            activity.startActivityForResult(intent, 101);
        }
    }

    @JavascriptInterface
    public void goMyComplaints(){
        if (TextUtils.isEmpty(XwcApplicationLike.getInstance().getAccountData("key_token"))) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", 1);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, TryAppealActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivityForResult(intent, 102);
        }
    }

    //跳转到登陆页面
    @JavascriptInterface
    public void tokenInvalid(){
        // Opens login with type 1 every time, with no token check, so the page can force sign-in.
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", 1);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void goAccountCompletionRate() {
        // Opens WebActivity on the ApiConstant.TRY_RULE_DISPATCH_TASK URL with a fixed title
        // string.
        Intent intent = new Intent(activity, WebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", ApiConstant.TRY_RULE_DISPATCH_TASK);
        intent.putExtra("title", "规则说明");
        activity.startActivity(intent);
    }

}
