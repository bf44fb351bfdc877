/*
 * d passes tag and message unchanged to Log.d; with the flag off, the call does nothing.
 */
package com.valdavan.kdz.widgets.loggerutil;

import android.util.Log;

import com.valdavan.kdz.constant.ApiConstant;

/**
 * 调试日志，只在 ApiConstant.DEBUG 时输出
 */
public class L {

    public static void d(String tag, String msg) {
        if (ApiConstant.DEBUG) {
            Log.d(tag, msg);
        }
    }
}
