/*
 * Handles an uncaught exception by logging it, starting the error screen in a fresh task with a
 * text report, and then ending this process. The report holds the app version, the phone info and
 * the stack trace.
 */
package com.valdavan.kdz.common;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valdavan.kdz.activity.HandlerExceptionActivity;
import com.valdavan.kdz.constant.AppConstant;
import com.valdavan.kdz.utils.Util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 未捕获的异常：打开 HandlerExceptionActivity 显示错误信息，然后结束出错的进程
 */
public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {

    private Context context;

    public DefaultExceptionHandler(Context context) {
        // The application context is kept so the handler holds no activity. Starting an activity
        // from it needs FLAG_ACTIVITY_NEW_TASK, which is set below.
        this.context = context.getApplicationContext();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("DefaultExceptionHandler", "uncaught exception in " + thread.getName(), ex);
        Intent intent = new Intent(context, HandlerExceptionActivity.class);
        // CLEAR_TASK drops the existing screens so the error activity starts on its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("info", getErrorInfo(ex));
        context.startActivity(intent);
        // The kill follows startActivity, so the intent is already handed off and the crashed
        // process does not continue.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private String getErrorInfo(Throwable ex) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        printWriter.println("版本:" + AppConstant.VERSION);
        printWriter.println("机型:" + Util.getPhoneinfo());
        ex.printStackTrace(printWriter);
        printWriter.close();
        return writer.toString();
    }
}
