/*
 * Toast-like notice drawn by adding a view straight to the WindowManager as a TYPE_TOAST window,
 * so its duration can be any number of milliseconds. makeText inflates the layout and keeps its
 * view and message TextView. show() posts the add on this instance's Handler, then posts a delayed
 * removal after mDuration. Calling show again on the same instance cancels the pending removal and
 * re-adds the view.
 */
package com.valdavan.kdz.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.utils.Util;

/**
 * 一个半透提示View
 */
public class MyToast {
    /**
     * Durations are milliseconds passed to postDelayed.
     */
    public static final int LENGTH_SHORT = 1500;

    public static final int LENGTH_LONG = 3000;

    private int mDuration;

    private View mNextView;
    private Context mContext;
    private WindowManager wm;
    private TextView mTextView;
    private Handler mHandler;

    public MyToast(Context ctx) {
        // Holds the application context, so the instance does not reference the caller's activity.
        mContext = ctx.getApplicationContext();

        wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        // new Handler() binds to the constructing thread's Looper and throws on a thread that has
        // none.
        mHandler = new Handler();
    }

    public static MyToast makeText(Context context, CharSequence text, int duration) {
        MyToast result = new MyToast(context);

        LayoutInflater inflate = (LayoutInflater)
                context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflate.inflate(R.layout.transient_notification, null);
        result.mTextView = (TextView) v.findViewById(R.id.message);
        result.mTextView.setText(text);

        result.mNextView = v;
        result.mDuration = duration;

        return result;
    }

    public static MyToast makeText(Context context, int resId, int duration)
            throws Resources.NotFoundException {
        return makeText(context, context.getResources().getText(resId), duration);
    }

    public void show() {
        if (mNextView == null) return;

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // Not focusable or touchable, so touches pass through to the window below. The screen
        // stays on while the notice is shown.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        params.format = PixelFormat.TRANSLUCENT;
        params.windowAnimations = R.style.Animation_Toast;
        // Because gravity is BOTTOM, y lifts the notice 64dp above the bottom edge.
        params.y = Util.dp2px(mContext, 64);
        params.type = WindowManager.LayoutParams.TYPE_TOAST;

        // Clears the removal left pending by an earlier show, so a repeat show gets a full
        // duration.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Adding a view that is already attached to the WindowManager throws, so any
                // earlier copy is removed first.
                if (ViewCompat.isAttachedToWindow(mNextView)) {
                    wm.removeViewImmediate(mNextView);
                }
                wm.addView(mNextView, params);

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view may already be gone or replaced through setView, so removal
                        // happens only if it is still attached.
                        if (mNextView != null
                                && ViewCompat.isAttachedToWindow(mNextView)) {
                            wm.removeViewImmediate(mNextView);
                        }
                    }
                }, mDuration);
            }
        });
    }

    public View getView() {
        return mNextView;
    }

    public void setView(View view) {
        mNextView = view;
        // The replacement view must contain R.id.message. Otherwise mTextView is null and setText
        // throws NullPointerException.
        mTextView = (TextView) view.findViewById(R.id.message);
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setText(String s) {
        mTextView.setText(s);
    }
}
