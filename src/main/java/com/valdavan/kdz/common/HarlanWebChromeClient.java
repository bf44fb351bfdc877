/*
 * Sends a WebView's page-load progress to whichever view the constructor received, and answers the
 * page's JavaScript alert, prompt and before-unload dialogs itself instead of letting WebView show
 * native dialogs. Every constructor casts the context to Activity, so callers must pass an
 * Activity. onProgressChanged uses the ProgressBar if one was given, otherwise the ProgressDialog,
 * and hides or dismisses it at 100. The alert handler shows the text as a toast and can send the
 * activity a back press.
 */
package com.valdavan.kdz.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdavan.kdz.utils.Util;

public class HarlanWebChromeClient extends WebChromeClient {

    private TextView textview;
    private ProgressBar progreesbar;
    private ProgressDialog progressDialog;
    private Context context;
    private Activity activity;

    /**
     * The cast throws ClassCastException at construction when the context is not an Activity, so
     * the alert handler's later use of activity can rely on it.
     */
    public HarlanWebChromeClient(Context context) {
        textview = null;
        progreesbar = null;
        progressDialog = null;
        this.context = null;
        activity = (Activity) context;
        this.context = context;
    }

    /**
     * The dialog is shown right away, so it is already visible before the first progress callback
     * arrives; the dialog must not be null.
     */
    public HarlanWebChromeClient(Context context, ProgressDialog progressDialog) {
        textview = null;
        progreesbar = null;
        this.progressDialog = null;
        this.context = null;
        this.activity = (Activity) context;
        this.context = context;
        this.progressDialog = progressDialog;
        this.progressDialog.show();
    }

    /**
     * A max of 100 matches WebView's 0–100 progress scale, so setProgress takes the raw value:
     * progress 40 fills the bar to 40%.
     */
    public HarlanWebChromeClient(Context context, ProgressBar progreesbar) {
        textview = null;
        this.progreesbar = null;
        progressDialog = null;
        this.context = null;
        activity = (Activity) context;
        this.context = context;
        this.progreesbar = progreesbar;
        this.progreesbar.setMax(100);
    }

    public HarlanWebChromeClient(Context context, TextView textview) {
        this.textview = null;
        progreesbar = null;
        progressDialog = null;
        this.context = null;
        activity = (Activity) context;
        this.context = context;
        this.textview = textview;
    }

    public HarlanWebChromeClient(Context context, TextView textview, ProgressBar progreesbar) {
        this.textview = null;
        this.progreesbar = null;
        progressDialog = null;
        this.context = null;
        activity = (Activity) context;
        this.context = context;
        this.textview = textview;
        this.progreesbar = progreesbar;
        this.progreesbar.setMax(100);
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // The bar takes precedence over the dialog, but no constructor sets both. At 100 the bar
        // is set to GONE and this class never makes it visible again, so a later load in the same
        // WebView shows no bar.
        if (progreesbar != null) {
            progreesbar.setProgress(progress);
            if (progress == 100) {
                progreesbar.setVisibility(View.GONE);
            }
        } else if (progressDialog != null && progressDialog.isShowing() && progress == 100) {
            progressDialog.dismiss();
        }
        super.onProgressChanged(view, progress);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, final String message,
                             JsResult result) {
        Util.toastShortShow(activity, message);
        // When the text contains either fixed phrase, the activity gets a back press after the
        // toast has been queued.
        if (message.contains("已经做过") || message.contains("考试成功")) {
            activity.onBackPressed();
        }
        // confirm() lets the page's alert() call return; returning true tells WebView that no
        // default dialog is needed.
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                              JsPromptResult result) {
        // Every prompt is accepted without any input being shown to the user.
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        // Confirming lets the page navigate away without asking the user.
        result.confirm();
        return true;
    }
}
