/*
 * Draws one reel from currentItem and offset alone, so every motion comes from changing those two
 * fields. randomScroll runs an endless linear animator that moves offset from 0 to 1 once per
 * image and steps currentItem on each repeat. stopRandomScroll replaces that animator with one
 * decelerating run whose whole-number part counts images passed, then sets the exact target and
 * calls the listener. Both requests go through one Handler and share one animator field, so a
 * later call drops a pending request and cancels a running one. A swipe steps one image, but only
 * while no animation runs.
 */
package com.valdavan.kdz.widgets.wheelpircker.wheelpicpicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * 老虎机的一个滚轮：一次显示一张图片，向上滚动。
 * randomScroll 开始匀速滚动，stopRandomScroll 减速停在指定的图片上，停好后通知监听。
 */
public class WheelPicView extends View {

    public interface OnRandomScrollFinshedListener {
        void onRandomScrollFinshed();
    }

    private FruitsPicAdapter adapter;
    /**
     * When false, next and previous stop at the last and first image instead of wrapping.
     */
    private boolean cyclic;
    private boolean canFiling = true;
    private OnRandomScrollFinshedListener listener;

    private int currentItem;
    /** 从当前图片向下一张滚过的比例，0 到 1 */
    private float offset;
    /**
     * Only one animator exists at a time; cancelAnimator runs before each replacement so two
     * animators never write currentItem and offset together.
     */
    private ValueAnimator animator;
    /**
     * Posts the delayed start and stop requests; clearing its queue drops a request whose delay
     * has not yet run out.
     */
    private final Handler handler = new Handler();
    /**
     * Y of the last ACTION_DOWN, compared with the ACTION_UP position to find the swipe direction.
     */
    private float downY;

    public WheelPicView(Context context) {
        super(context);
    }

    public WheelPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FruitsPicAdapter adapter) {
        this.adapter = adapter;
        // A new list makes the old position meaningless, so the reel restarts on the first image
        // with no partial scroll.
        currentItem = 0;
        offset = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /**
     * 是否可以用手指拨动滚轮
     */
    public void setCanFiling(boolean canFiling) {
        this.canFiling = canFiling;
    }

    public void setOnRandomScrollFinshedListener(OnRandomScrollFinshedListener listener) {
        this.listener = listener;
    }

    /**
     * delay 毫秒后开始滚动，每 duration 毫秒滚过一张
     */
    public void randomScroll(int delay, final int duration) {
        // Only the latest start or stop request may run; a pending one is discarded.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cancelAnimator();
                animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(duration);
                animator.setInterpolator(new LinearInterpolator());
                // Each cycle scrolls through one image: offset climbs from 0 to 1 over duration,
                // and on repeat offset restarts at 0 while currentItem moves on.
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        offset = (Float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        currentItem = next(currentItem);
                    }
                });
                animator.start();
            }
        }, delay);
    }

    /**
     * delay 毫秒后减速，停在第 result 张上
     */
    public void stopRandomScroll(int delay, final int result) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cancelAnimator();
                final int count = getCount();
                // With no images there is nothing to land on, so the listener is called at once.
                if (count == 0) {
                    finish();
                    return;
                }
                // Out-of-range results are clamped: with 5 images, 9 lands on image 4 and -1 on
                // image 0.
                final int target = Math.max(0, Math.min(result, count - 1));
                final int start = currentItem;
                final float startOffset = offset;
                // 至少再滚一整圈，停下时更像转盘
                int steps = (target - start + count) % count + count;
                // Example: 5 images, start 3, target 1 gives (1-3+5)%5+5 = 8, so the value runs
                // from the current offset up to 8.
                animator = ValueAnimator.ofFloat(startOffset, steps);
                // At 120 ms per step the 8-step example takes 960 ms, slowing toward the end.
                animator.setDuration(120L * steps);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (Float) animation.getAnimatedValue();
                        // The whole part is images passed since start and the fraction is the
                        // scroll into the next one; at 2.4 with start 3 and 5 images, image 0
                        // shows, 0.4 of the way to image 1.
                        int passed = (int) value;
                        currentItem = (start + passed) % count;
                        offset = value - passed;
                        invalidate();
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The final state is set explicitly instead of relying on the last update
                        // frame.
                        currentItem = target;
                        offset = 0;
                        invalidate();
                        finish();
                    }
                });
                animator.start();
            }
        }, delay);
    }

    private void finish() {
        if (listener != null) {
            listener.onRandomScrollFinshed();
        }
    }

    private void cancelAnimator() {
        if (animator != null) {
            // Listeners are removed first because cancel also ends the animation, which would
            // otherwise run a stop animation's onAnimationEnd, jump to its target and notify.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int next(int index) {
        int count = getCount();
        if (count == 0) {
            return 0;
        }
        // With 5 images, next of 4 is 0 when cyclic and stays 4 otherwise.
        return cyclic ? (index + 1) % count : Math.min(index + 1, count - 1);
    }

    private int previous(int index) {
        int count = getCount();
        if (count == 0) {
            return 0;
        }
        // With 5 images, previous of 0 is 4 when cyclic and stays 0 otherwise.
        return cyclic ? (index - 1 + count) % count : Math.max(index - 1, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending requests and the animator are stopped so neither updates the view after it has
        // left the window.
        handler.removeCallbacksAndMessages(null);
        cancelAnimator();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getCount() == 0) {
            return;
        }
        int height = getHeight();
        canvas.save();
        // Hides whatever part of either image is scrolled outside the view.
        canvas.clipRect(0, 0, getWidth(), height);
        // The current image moves up by offset times the height and the next one follows directly
        // below it: with height 200 and offset 0.25 they start at -50 and 150.
        drawItem(canvas, currentItem, -offset * height);
        // At offset 0 the current image fills the view, so the next one is not drawn.
        if (offset > 0) {
            drawItem(canvas, next(currentItem), (1 - offset) * height);
        }
        canvas.restore();
    }

    private void drawItem(Canvas canvas, int index, float top) {
        Drawable drawable = getResources().getDrawable(adapter.getItem(index));
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each image is the largest square that fits inside the padding, centred: 100 by 160 of
        // content gives size 100, with its top 30 below the top padding plus the scroll.
        int size = Math.min(width, height);
        int left = getPaddingLeft() + (width - size) / 2;
        int y = (int) top + getPaddingTop() + (height - size) / 2;
        drawable.setBounds(left, y, left + size, y + size);
        drawable.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Swipes are ignored while disabled or animating, so a touch cannot move currentItem
        // underneath the animator.
        if (!canFiling || animator != null && animator.isRunning()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Claiming the down event makes the view receive the matching ACTION_UP.
                return true;
            case MotionEvent.ACTION_UP:
                // 向上拨一下到下一张，向下拨回上一张
                float dy = event.getY() - downY;
                // The move must exceed a quarter of the height, for example 50 px on a 200 px
                // reel; a shorter one leaves the position unchanged.
                if (Math.abs(dy) > getHeight() / 4f) {
                    currentItem = dy < 0 ? next(currentItem) : previous(currentItem);
                    invalidate();
                }
                return true;
            default:
                return true;
        }
    }
}
