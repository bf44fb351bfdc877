/*
 * Indeterminate ProgressDialog whose message is set at construction; showing and dismissing it is
 * left to the caller.
 */
package com.valdavan.kdz.widgets;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 转圈的等待框，带一句提示
 */
public class MyProgressDialog extends ProgressDialog {

    public MyProgressDialog(Context context, String message) {
        super(context);
        setIndeterminate(true);
        setMessage(message);
    }
}
