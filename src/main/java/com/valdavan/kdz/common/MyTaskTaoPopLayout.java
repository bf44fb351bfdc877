/*
 * Builds a full-screen loading overlay in code: a centred vertical column with a progress spinner
 * and a loading text. It is drawn on a light background unless the layout XML supplied one.
 */
package com.valdavan.kdz.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 任务加载完成前盖在做任务界面上的一层：显示加载中，并挡住下面的操作。
 * 加载完成后界面把它设为 GONE。
 */
public class MyTaskTaoPopLayout extends LinearLayout {

    public MyTaskTaoPopLayout(Context context) {
        this(context, null);
    }

    public MyTaskTaoPopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Checked after super, so a background set through XML attributes is kept.
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#f2f2f2"));
        }
        addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText("任务加载中...");
        textView.setTextColor(Color.parseColor("#666666"));
        addView(textView);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming every touch stops it reaching the views underneath while the overlay is
        // visible.
        return true;
    }
}
