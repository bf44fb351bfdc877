/*
 * Shows the registration agreement page from ApiConstant.PROTOCOL_URL in a WebView under the
 * shared title bar.
 */
package com.valdavan.kdz.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;

import com.valdavan.kdz.R;
import com.valdavan.kdz.constant.ApiConstant;

/**
 * 用户注册协议
 */
public class ProtocolActivity extends BaseActivity {

    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("用户注册协议");

        mWebView = (WebView) findViewById(R.id.wv_protocol);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to a
        // browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(ApiConstant.PROTOCOL_URL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed with the activity so its resources are released.
        mWebView.destroy();
    }
}
