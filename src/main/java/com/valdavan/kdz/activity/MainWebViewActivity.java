/*
 * Hosts the app's main web page in a WebView and, while it loads, fetches a set of rule responses
 * and stores each under its own account-data key. onCreate starts the rule downloads, sets up the
 * WebView with JavaScript, DOM storage and a bridge object named "android", installs a client that
 * dismisses the shared progress dialog and hands link clicks to JavaScriptInterface.openLink, then
 * loads the main URL. onResume asks the page to run refresh() and reloads it, back presses walk
 * WebView history first, and results for request codes 101 and 102 reload the page.
 */
package com.valdavan.kdz.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.valdavan.kdz.R;
import com.valdavan.kdz.common.HarlanWebChromeClient;
import com.valdavan.kdz.common.JavaScriptInterface;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.data.RulemsgResult;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.MyProgressDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

public class MainWebViewActivity extends BaseActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_web_view);
        webView = (WebView) findViewById(R.id.wv_main);
        // Called before any WebView setup; it only queues work on a pool thread, so the page setup
        // below does not wait for the rule downloads.
        downloadRule();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.addJavascriptInterface(new JavaScriptInterface(this, webView,
                mApplication.getAccountData("key_userid")), "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops any page load that hits an SSL error instead of proceeding with
                // it.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // A failed load hides the WebView entirely and shows a short toast asking the user
                // to exit and retry, so the screen stays blank until the activity is recreated.
                webView.setVisibility(View.GONE);
                Util.toastShortShow(getApplicationContext(), "请求失败，请退出重试");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                JavaScriptInterface.openLink(MainWebViewActivity.this, view, url, ApiConstant.APP_MAIN_WEB_URL);
                // Returning true means the WebView never navigates by itself; openLink decides
                // what to do with the URL, given the main URL for reference.
                return true;
            }
        });
        // The dialog is created before loadUrl so the client callbacks above and the chrome client
        // below share the same instance; those callbacks still null-check it.
        mDialog = new MyProgressDialog(this, "Loading...");
        mDialog.setOwnerActivity(this);
        mDialog.setCanceledOnTouchOutside(false);
        webView.setWebChromeClient(new HarlanWebChromeClient(this, mDialog));
        webView.loadUrl(ApiConstant.APP_MAIN_WEB_URL);
        if (Build.VERSION.SDK_INT > 19) {
            // Remote debugging of web contents is turned on only when the app is built debuggable,
            // and only above API 19.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, mixed-content loading uses compatibility mode.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the page's own refresh() function in the current document before reloading it.
        webView.loadUrl("javascript:refresh()");
        webView.reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;
        // Back steps through the page history while there is any, and only falls through to the
        // default handling once no earlier page exists.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        return res;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    private void downloadRule() {
        // With a single worker, the queued tasks run one after another in submission order; the
        // xThread objects serve only as Runnables, with run() called on the pool thread.
        ExecutorService pool = Executors.newFixedThreadPool(1);
        Thread myTheard;
        for (int i = 1; i <= 14; i++) {
            // Id 12 is replaced by 99, so the requested ids are 1 to 11, 13, 14 and 99, and 99
            // maps to the payback key below.
            if (i == 12) {
                myTheard = new xThread(99);
            } else {
                myTheard = new xThread(i);
            }
            pool.execute(myTheard);
        }
        // shutdown lets the already queued tasks finish and then ends the worker thread.
        pool.shutdown();
    }

    public class xThread extends Thread {

        /**
         * Selects both the rule requested from the server and the account-data key the result is
         * stored under.
         */
        int id;

        public xThread(int i) {
            id = i;
        }

        public void run() {
            // Request errors are ignored, so a failed request leaves whatever value was stored
            // under that key before.
            OkHttpNetManager.getInstance().requestRule(id, new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                }

                @Override
                public void onResponse(String response) {
                    RulemsgResult result;
                    try {
                        result = JSON.parseObject(response, RulemsgResult.class);
                    } catch (JSONException e) {
                        return;
                    }
                    // Only successful results are stored, re-serialized from the parsed object
                    // rather than from the raw response text.
                    if (result.isSuccess()) {
                        switch (id) {
                            case 1:
                                mApplication.setAccountData("key_rule_tb", JSON.toJSONString(result));
                                break;
                            case 2:
                                mApplication.setAccountData("key_rule_pctb", JSON.toJSONString(result));
                                break;
                            case 3:
                                mApplication.setAccountData("key_rule_flowtb", JSON.toJSONString(result));
                                break;
                            case 4:
                                mApplication.setAccountData("key_rule_mls", JSON.toJSONString(result));
                                break;
                            case 5:
                                mApplication.setAccountData("key_rule_pcmls", JSON.toJSONString(result));
                                break;
                            case 6:
                                mApplication.setAccountData("key_rule_tmall", JSON.toJSONString(result));
                                break;
                            case 7:
                                mApplication.setAccountData("key_rule_special", JSON.toJSONString(result));
                                break;
                            case 8:
                                mApplication.setAccountData("key_rule_pcflowtaobao", JSON.toJSONString(result));
                                break;
                            case 9:
                                mApplication.setAccountData("key_rule_flowspecial", JSON.toJSONString(result));
                                break;
                            case 10:
                                mApplication.setAccountData("key_rule_jd", JSON.toJSONString(result));
                                break;
                            case 11:
                                mApplication.setAccountData("key_rule_mgj", JSON.toJSONString(result));
                                break;
                            case 13:
                                mApplication.setAccountData("key_rule_try_taobao", JSON.toJSONString(result));
                                break;
                            case 14:
                                mApplication.setAccountData("key_rule_try_special_taobao", JSON.toJSONString(result));
                                break;
                            case 99:
                                mApplication.setAccountData("key_rule_payback", JSON.toJSONString(result));
                                break;
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK matter; request codes 101 and 102 both reload the page, and
        // any other code is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    webView.reload();
                    break;
                case 102:
                    webView.reload();
                    break;
            }
        }
    }
}
