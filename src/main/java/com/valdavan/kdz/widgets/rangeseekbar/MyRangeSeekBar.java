/*
 * A custom View holding two integers, selectedMin and selectedMax, kept so that 0 ≤ min ≤ max ≤
 * 155. A touch maps its x position to a value with xToValue, moves the thumb chosen on ACTION_DOWN
 * through drag(), and redraws. valueToX is the inverse, used both for drawing and for picking a
 * thumb. The listener hears every change while dragging when notifyWhileDragging is set, and
 * otherwise once on release. The two public setters always notify.
 */
package com.valdavan.kdz.widgets.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 选一个整数区间的滑动条，两个滑块分别是最小值和最大值。
 * 刻度为 0 到 155，每格代表 10 元（接单金额 0-1550 元）。
 */
public class MyRangeSeekBar extends View {

    private static final int ABSOLUTE_MIN = 0;
    private static final int ABSOLUTE_MAX = 155;

    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(MyRangeSeekBar bar, Number minValue, Number maxValue);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float thumbRadius;

    private int selectedMin = ABSOLUTE_MIN;
    /**
     * Starts out covering the whole range.
     */
    private int selectedMax = ABSOLUTE_MAX;
    private boolean notifyWhileDragging;
    private OnRangeSeekBarChangeListener listener;
    /** 正在拖动的滑块：0 无，1 最小值，2 最大值 */
    private int pressedThumb;

    public MyRangeSeekBar(Context context) {
        this(context, null);
    }

    public MyRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        linePaint.setColor(Color.parseColor("#cccccc"));
        linePaint.setStrokeWidth(3 * density);
        rangePaint.setColor(Color.parseColor("#009bdf"));
        rangePaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(Color.WHITE);
        thumbStrokePaint.setColor(Color.parseColor("#009bdf"));
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(2 * density);
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public Number getAbsoluteMinValue() {
        return ABSOLUTE_MIN;
    }

    public Number getAbsoluteMaxValue() {
        return ABSOLUTE_MAX;
    }

    public Number getSelectedMinValue() {
        return selectedMin;
    }

    public Number getSelectedMaxValue() {
        return selectedMax;
    }

    /**
     * 超出范围的值取边界，且不超过当前最大值
     */
    public void setSelectedMinValue(Number value) {
        // Clamps, then caps at the max: with max 50, setting 80 gives 50 and setting -5 gives 0.
        // The setter notifies whatever notifyWhileDragging says.
        selectedMin = Math.min(clamp(value.intValue()), selectedMax);
        invalidate();
        notifyChange();
    }

    /**
     * 超出范围的值取边界，且不小于当前最小值
     */
    public void setSelectedMaxValue(Number value) {
        selectedMax = Math.max(clamp(value.intValue()), selectedMin);
        invalidate();
        notifyChange();
    }

    private int clamp(int value) {
        return Math.max(ABSOLUTE_MIN, Math.min(ABSOLUTE_MAX, value));
    }

    private void notifyChange() {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, selectedMin, selectedMax);
        }
    }

    private float valueToX(int value) {
        // The track is inset by thumbRadius on both sides so the end thumbs are drawn whole. For
        // width 1000, no padding and thumbRadius 36, the track runs from 36 to 964, and value 31
        // maps to 36 + 928 × 31 / 155 = 221.6.
        float start = getPaddingLeft() + thumbRadius;
        float end = getWidth() - getPaddingRight() - thumbRadius;
        return start + (end - start) * (value - ABSOLUTE_MIN) / (ABSOLUTE_MAX - ABSOLUTE_MIN);
    }

    private int xToValue(float x) {
        float start = getPaddingLeft() + thumbRadius;
        float end = getWidth() - getPaddingRight() - thumbRadius;
        // Before layout, or when the view is narrower than two thumbs, there is no track and every
        // touch reads as the minimum.
        if (end <= start) {
            return ABSOLUTE_MIN;
        }
        // Rounds to the nearest whole value, so 221.6 maps back to 31; positions past either end
        // are clamped.
        return clamp(Math.round(ABSOLUTE_MIN + (x - start) / (end - start) * (ABSOLUTE_MAX - ABSOLUTE_MIN)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 200dp is the wanted width; resolveSize lets an exact or smaller parent size win.
        int width = (int) (200 * density);
        // Leaves room for a full thumb plus 4dp.
        int height = (int) (2 * thumbRadius + 4 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);
        canvas.drawLine(valueToX(ABSOLUTE_MIN), cy, valueToX(ABSOLUTE_MAX), cy, linePaint);
        canvas.drawLine(minX, cy, maxX, cy, rangePaint);
        for (float x : new float[]{minX, maxX}) {
            // Radius minus one density unit keeps the 2dp outline, half of which extends outward,
            // within thumbRadius.
            canvas.drawCircle(x, cy, thumbRadius - density, thumbPaint);
            canvas.drawCircle(x, cy, thumbRadius - density, thumbStrokePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float toMin = Math.abs(x - valueToX(selectedMin));
                float toMax = Math.abs(x - valueToX(selectedMax));
                // 两个滑块重叠时，按在右边的拿最大值，否则拿最小值
                pressedThumb = toMin < toMax || (toMin == toMax && x < valueToX(selectedMin)) ? 1 : 2;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the horizontal drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The press itself moves the chosen thumb to the finger.
                drag(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                drag(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The last position is applied before pressedThumb is cleared, because drag
                // ignores movement when no thumb is held.
                drag(event.getX());
                pressedThumb = 0;
                // With live notifications off, this is the only point where the listener hears
                // about a drag.
                if (!notifyWhileDragging) {
                    notifyChange();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void drag(float x) {
        int value = xToValue(x);
        if (pressedThumb == 1) {
            // Each thumb stops at the other, so the thumbs can meet but never cross.
            selectedMin = Math.min(value, selectedMax);
        } else if (pressedThumb == 2) {
            selectedMax = Math.max(value, selectedMin);
        }
        invalidate();
        if (notifyWhileDragging) {
            notifyChange();
        }
    }
}
