/*
 * Shows a web page from an intent url inside a WebView, with a title bar, a loading dialog and a
 * JavaScript bridge exposed to the page as "android". Every link the page tries to open is handed
 * to JavaScriptInterface.openLink instead of being loaded directly. Load errors hide the WebView
 * and show a toast. For task pages, it also records the first time the user opened the task in the
 * application's account data. Back navigation goes through the WebView history first, and the
 * hardware back key can be kept from doing this with an intent flag.
 */
package com.valdavan.kdz.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.valdavan.kdz.R;
import com.valdavan.kdz.common.HarlanWebChromeClient;
import com.valdavan.kdz.common.JavaScriptInterface;
import com.valdavan.kdz.utils.TaskDataUtil;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.MyProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

public class WebActivity extends BaseActivity {
    WebView mWebView;
    ProgressBar mProgressBar;
    Button mEnterBtn;
    WebView mPopWebView;
    RelativeLayout mPopLayout;
    String mUrl;
    String mRuleUrl;
    String mTitle;
    /**
     * Only the hardware back key consults this flag. The title bar's back button always tries the
     * WebView history first.
     */
    boolean iswebcanback = true;
    boolean isshowpopwindow;
    String taskid;
    int tasktype;
    int isflow;
    int secs;
    TimerTask mTimerTask;
    Timer mTimer;
    boolean isshowed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    WebActivity.this.finish();
                }
            }
        });
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mWebView = (WebView) findViewById(R.id.webview);
        mTitle = getIntent().getExtras().getString("title");
        mUrl = getIntent().getExtras().getString("url");
        Log.e("mUrl",mUrl);
        iswebcanback = getIntent().getExtras().getBoolean("iswebcanback", true);
        isshowpopwindow = getIntent().getExtras().getBoolean("isshowpopwindow", false);
        mTitleButton.setText(mTitle);
        mPopLayout = (RelativeLayout) findViewById(R.id.rl_popwindow);
        mPopLayout.setVisibility(View.GONE);
        // The task id and type are read only when the pop-window flag is set. mPopLayout itself
        // stays hidden either way.
        if (isshowpopwindow) {
            taskid = getIntent().getExtras().getString("id");
            tasktype = getIntent().getExtras().getInt("tasktype");
            if (TaskDataUtil.isFlowTask(tasktype)) {
                isflow = 1;
            } else {
                isflow = 0;
            }
            // The key joins the task id with the flow flag, so task "12" of a flow type gives
            // "121". The timestamp is written only if the key is absent, which keeps the time of
            // the first visit.
            if (!mApplication.hasAccountData(taskid + "" + isflow)) {
                mApplication.setAccountData(taskid + "" + isflow, String.valueOf(System.currentTimeMillis()));
            }

        }

        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setJavaScriptEnabled(true); // 设置WebView支持JavaScript

        // The current user id from account data is handed to the bridge when it is created, so
        // later changes to that value are not seen by this instance.
        mWebView.addJavascriptInterface(new JavaScriptInterface(WebActivity.this, mWebView,
                mApplication.getAccountData("key_userid")), "android");

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load of any page whose certificate fails, and the request
                // is never retried.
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

                // Hiding the WebView leaves only the toast as feedback, and nothing in this class
                // makes the view visible again.
                mWebView.setVisibility(View.GONE);
                Util.toastShortShow(getApplicationContext(), "请求失败，请退出重试");

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView not to load the url itself. openLink decides
                // what to do and also receives the starting url.
                JavaScriptInterface.openLink(WebActivity.this, view, url, mUrl);
                // 如果不需要其他对点击链接事件的处理返回true，否则返回false
                return true;
            }
        });
        // The dialog is created after the client is set but before loadUrl. This way the callbacks
        // that dismiss it, and the chrome client that gets it, already have it.
        mDialog = new MyProgressDialog(this, "Loading...");
        mDialog.setOwnerActivity(this);
        mDialog.setCanceledOnTouchOutside(false);
        mWebView.setWebChromeClient(new HarlanWebChromeClient(this, mDialog));
        mWebView.loadUrl(mUrl);
        // setMixedContentMode only exists from API level 21, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(2);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When iswebcanback is false, the back key skips the page history and falls through to the
        // default handling, which finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack() && iswebcanback) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
