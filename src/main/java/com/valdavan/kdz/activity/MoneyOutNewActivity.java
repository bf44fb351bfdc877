/*
 * Shows a web page in a WebView, taking its title and URL from the intent extras "title" and
 * "url", and adds a header button that opens the withdrawal detail page in WebActivity. onCreate
 * wires the header, turns on JavaScript with a JavaScriptInterface bound to the stored user id
 * under the name "android", and installs a client that sends every link to
 * JavaScriptInterface.openLink. It then loads the URL. The chrome client is given a progress
 * dialog, and this activity dismisses that dialog when the page finishes or fails. The back key
 * walks the WebView history before it leaves the screen.
 */
package com.valdavan.kdz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;

import com.valdavan.kdz.R;
import com.valdavan.kdz.common.HarlanWebChromeClient;
import com.valdavan.kdz.common.JavaScriptInterface;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.valdavan.kdz.widgets.MyProgressDialog;

public class MoneyOutNewActivity extends BaseActivity {
	
    WebView mWebView;
    String mTitle;
    String mUrl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_money_out_new);

		mBackButton = (ImageButton)findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton)findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mChatButton.setVisibility(View.GONE);
        mOtherButton = (Button)findViewById(R.id.btn_other);
        mOtherButton.setText("提现明细");
        mOtherButton.setOnClickListener(this);
        mOtherButton.setVisibility(View.VISIBLE);
        mTitleButton = (Button)findViewById(R.id.tv_title);       
        
		mWebView = (WebView)findViewById(R.id.webview);
		// Both extras must be present, because getExtras() and the two keys are read with no
		// fallback. mUrl is also reused below as the base URL for link handling.
		mTitle = getIntent().getExtras().getString("title");
		mUrl = getIntent().getExtras().getString("url");
        mTitleButton.setText(mTitle);

		mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(
                new JavaScriptInterface(this, mWebView, mApplication.getAccountData("key_userid")), "android");
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// The dialog is created after this client is installed, so each callback checks
				// for null. It only dismisses a dialog that is still showing.
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
				}
			}
			
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
				}
				// On a load error the WebView is hidden instead of showing the failed page, and a
				// toast asks the user to leave and try again.
				mWebView.setVisibility(View.GONE);
				Util.toastShortShow(getApplicationContext(), "请求失败，请退出重试");
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				JavaScriptInterface.openLink(MoneyOutNewActivity.this, view, url, mUrl);
				// Returning true means the WebView never follows a link by itself. openLink gets
				// the clicked URL together with the page's original mUrl.
				return true;
			}
		});
		mDialog = new MyProgressDialog(this, "Loading...");
        mDialog.setOwnerActivity(this);
        mWebView.setWebChromeClient(new HarlanWebChromeClient(this, mDialog));
        mWebView.loadUrl(mUrl);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through pages visited inside the WebView. The base activity handles the
		// key only when there is no history left.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
        if (v.getId() == R.id.btn_other) {
        	Intent it = new Intent(getApplicationContext(), WebActivity.class);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // logrequest builds the detail URL from the fixed detail endpoint plus the login
            // parameters, so the page opened in WebActivity receives those parameters.
            String url = OkHttpNetManager.getInstance().logrequest(ApiConstant.MONEYOUTDETAIL_URL,
                    OkHttpNetManager.getInstance().getLoginParams());
            it.putExtra("title","提现明细");
            it.putExtra("url",url);
            startActivity(it);
        }
	}
}
