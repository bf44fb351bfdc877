/*
 * Loads a task page from the intent url into a WebView, with JavaScript enabled, the same
 * "android" bridge as the other web screens, and caching turned off. A progress bar driven by the
 * chrome client shows loading. On a load error the WebView is swapped for a placeholder image.
 * Link clicks are routed through JavaScriptInterface.openLink together with the starting url, and
 * the back key walks the WebView history before leaving.
 */
package com.valdavan.kdz.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.valdavan.kdz.R;
import com.valdavan.kdz.common.HarlanWebChromeClient;
import com.valdavan.kdz.common.JavaScriptInterface;

@SuppressLint("SetJavaScriptEnabled")
public class WebTaskActivity extends BaseActivity {
    WebView mWebView;
    ProgressBar mProgressBar;
    ImageView mImageView;
    Boolean isWebCanBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_task);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        Log.e("url ", url);
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText(title);
        mProgressBar = (ProgressBar) findViewById(R.id.webpb);
        mImageView = (ImageView) findViewById(R.id.iv_notask);
        mImageView.setVisibility(View.GONE);
        mWebView = (WebView) findViewById(R.id.webview_newhandtask);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Loading with no cache means each visit fetches the task page fresh instead of showing a
        // stored copy.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.addJavascriptInterface(new JavaScriptInterface(WebTaskActivity.this, mWebView,
                mApplication.getAccountData("key_userid")), "android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The placeholder image replaces the page, and nothing here switches the two back.
                mImageView.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The starting url is read again from the intent here, because the local url
                // variable is not in scope inside this client.
                JavaScriptInterface.openLink(WebTaskActivity.this, view, url, getIntent().getStringExtra("url"));
                return true;
            }
        });
        mWebView.setWebChromeClient(new HarlanWebChromeClient(this, mProgressBar));
        mWebView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike WebActivity, there is no flag here, so the back key always steps back through the
        // page history while any exists.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
