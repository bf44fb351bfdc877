/*
 * ViewGroup that keeps popping up small bubbles at random positions, each showing a masked user
 * ID, a platform icon and a task-kind line, then fades them out. setDatas resets the counters and
 * calls startLoopShow. startLoopShow builds two runnables on a Handler: the first adds a random
 * batch of views and schedules the second after showTime. The second runs actionDisappear, which
 * fades the children and, when the fade ends, reposts the first after a random delay, so the loop
 * continues until stopLoopShow clears both runnables. Detaching stops the loop, and attaching
 * restarts it if it was running.
 */
package com.valdavan.kdz.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdavan.kdz.R;
import com.valdavan.kdz.data.SuccessSendData;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MyBubbleLayout extends ViewGroup {
    /**
     * The Handler and both runnables are static, so they are shared by every instance.
     * removeCallbacksAndMessages(null) in stopLoopShow clears pending posts for all instances.
     */
    private static Handler handler = new Handler();
    private static final int MAX_NUM = 3;
    private static final int MIN_NUM = 1;
    //最大显示数量
    private int maxNum = MAX_NUM;
    //每次最小显示数量
    private int minNum = MIN_NUM;
    /**
     * Set on detach when a loop was running, and consumed by the next attach.
     */
    private boolean restartOnAttach;
    //气泡真实显示时间
    private int showTime = 2000;
    //最大下一次显示间隔时间
    private int maxNextShowTime = 12000;
    onLoadCompleteListener onLoadCompleteListener;
    private Context context;

    private int height;
    private int width;

    private Random random = new Random();
    //规定区域内的不可显示区域
    private ArrayList<Integer[]> listNoTop = new ArrayList<>();

    //每次需要显示的items
    private List<SuccessSendData> showLists = new ArrayList<>();
    private List<SuccessSendData> datas;

    /**
     * index is incremented before it is read, so the first batch starts at datas[1], not datas[0].
     */
    private int index;

    private static Runnable runnable;
    private static Runnable dismissRunnable;

    public MyBubbleLayout(Context context) {
        this(context, null);
    }

    public MyBubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyBubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setOnLoadCompleteListener(onLoadCompleteListener _onLoadCompleteListener) {
        onLoadCompleteListener = _onLoadCompleteListener;
    }

    /**
     * maxNum and minNum are reset to their defaults and then shrunk to fit. For example, a 2-item list sets
     * maxNum to 2, and an empty list sets both to 0 so startLoopShow returns at once. Exceptions
     * are swallowed.
     */
    public void setDatas(List<SuccessSendData> ls) {
        if (ls != null) {
            try {
                datas = ls;
                index = 0;
                stopLoopShow();
                maxNum = MAX_NUM;
                minNum = MIN_NUM;
                if (datas.size() < maxNum) {
                    maxNum = datas.size();
                    if (datas.size() < minNum) {
                        minNum = 0;
                    }
                }
                startLoopShow();
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * 开始显示
     */
    public void startLoopShow() {
        if (datas == null || datas.size() == 0) {
            return;
        }
        if (minNum > maxNum) {
            return;
        }

        // A new runnable object replaces the static field, so animations started under an older
        // runnable fail the identity check in actionDisappear and do not repost.
        dismissRunnable = new Runnable() {
            @Override
            public void run() {
                actionDisappear();
            }
        };

        runnable = new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                showLists.clear();

                //获取需要显示的item数量
                int num;
                if (minNum == maxNum) {
                    num = minNum;
                } else {
                    // Picks num in [minNum, maxNum]. Example: min 1 and max 3 give nextInt(3) + 1,
                    // which is 1 to 3.
                    num = random.nextInt(maxNum - minNum + 1) + minNum;
                }

                int size = datas.size();
                for (int i = 0; i < num; i++) {
                    index += 1;
                    // Example: size 5, index 3, num 3. Item 4 is added; then index 5 runs past the
                    // end. With a listener set, it is called and the run ends without show or a
                    // scheduled dismissal, so the loop stops. Without one, index wraps to 0.
                    if (index < size) {
                        showLists.add(datas.get(index));
                    } else {
                        //数据加载完毕
                        if (onLoadCompleteListener != null) {
                            onLoadCompleteListener.onLoadComplete();
                            return;
                        }

                        index = 0;
                        showLists.add(datas.get(index));
                    }
                }

                show();

                // The dismissal fade reposts runnable when it ends, which keeps the cycle going.
                handler.postDelayed(dismissRunnable, showTime);
            }
        };

        //第一次显示
        int time = random.nextInt(maxNextShowTime) + 1;
        handler.postDelayed(runnable, time);
    }

    //显示
    private void show() {
        for (int i = 0; i < showLists.size(); i++) {
            SuccessSendData data = showLists.get(i);
            View view = createView(data);
            addView(view);
        }
    }

    /**
     * 停止自动显示
     */
    public void stopLoopShow() {
        // The runnables are cleared before actionDisappear, so the fade captures a null next and
        // its end callback does not restart the loop.
        runnable = null;
        dismissRunnable = null;
        actionDisappear();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only if a loop was running at detach and nothing has started one since.
        if (restartOnAttach && runnable == null) {
            startLoopShow();
        }
        restartOnAttach = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Must be read before stopLoopShow nulls runnable.
        restartOnAttach = runnable != null;
        stopLoopShow();
        super.onDetachedFromWindow();
    }

    private View createView(SuccessSendData dataBean) {
        LinearLayout lin = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_bubble, null);

        //设置ID和平台
        TextView tvId = (TextView) lin.findViewById(R.id.tv_id);
        tvId.setText("ID" + getUserId(String.valueOf(dataBean.getUserid())));
        ImageView imageView = (ImageView) lin.findViewById(R.id.iv_plat);
        int plat = dataBean.getPlat();
        imageView.setImageDrawable(getPlatDrawable(plat));

        //显示内容
        TextView tvContent = (TextView) lin.findViewById(R.id.tv_content);
        tvContent.setText(dataBean.getIsflow() == 1 ? "接到一个浏览任务" : "接到一个垫付任务");

        return lin;
    }

    //处理ID
    private String getUserId(String id) {
        // Masks IDs of 6 or more characters by replacing the run at positions 2 to 4 with "***".
        // Example: "12345678" becomes "12***678". replace changes every occurrence of that
        // three-character run, not just the one at position 2.
        return id.length() >= 6 ? id.replace(id.substring(2, 5), "***") : id;
    }

    /**
     * 获取平台Drawable
     */
    private Drawable getPlatDrawable(int plat) {
        // Platforms 1 to 4 each have their own icon; any other code falls back to the Taobao icon.
        if (plat == 1) {
            return getResources().getDrawable(R.drawable.sy_tm_taobao);
        } else if (plat == 2) {
            return getResources().getDrawable(R.drawable.sy_tm_meilishuo);
        } else if (plat == 3) {
            return getResources().getDrawable(R.drawable.sy_tm_jingdong);
        } else if (plat == 4) {
            return getResources().getDrawable(R.drawable.sy_tm_mogujie);
        } else {
            return getResources().getDrawable(R.drawable.sy_tm_taobao);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Default size is 400x200 px, replaced only by EXACTLY specs, so AT_MOST and UNSPECIFIED
        // both use the defaults.
        height = 200;
        width = 400;

        if (MeasureSpec.EXACTLY == heightMode) {
            height = heightSize;
        }
        if (MeasureSpec.EXACTLY == widthMode) {
            width = widthSize;
        }

        // 设置宽高
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get margin-aware params.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cCount = getChildCount();

        listNoTop.clear();

        // 遍历所有childView根据其宽和高，在ViewGroup中寻找一块区域来放置该childView，直到所有的childView都被放置
        for (int i = 0; i < cCount; i++) {
            View childView = getChildAt(i);

            int cWidth = childView.getMeasuredWidth();
            int cHeight = childView.getMeasuredHeight();

            //水平方向随机可用区域
            int horMin = 0;
            // nextInt needs a positive bound, so a child as wide as the view or wider throws
            // IllegalArgumentException.
            int horMax = (r - l) - cWidth;

            //水平方向随机值
            int cLeft = random.nextInt(horMax - horMin) + horMin;

            //垂直方向随机可用区域
            int verMin = 0;
            int verMax = (b - t) - cHeight;
            int rdStart = 0;
            // With k placed children there are k+1 vertical gaps: gap 0 above the first, gap i
            // between children i-1 and i, and gap k below the last. rdStart and rdEnd drop the
            // first or last gap when it is shorter than cHeight.
            int rdEnd = listNoTop.size() + 1;

            if (listNoTop.size() > 0) {
                //第一个区块
                if (listNoTop.get(0)[0] < cHeight) {
                    rdStart = 1;
                }

                //最后一个区块
                Integer[] integers1 = listNoTop.get(listNoTop.size() - 1);
                if ((b - t) - (integers1[0] + integers1[1]) < cHeight) {
                    rdEnd--;
                }

                if (rdEnd > rdStart) {
                    // Example: placed {0,50} and {120,50}, height 200, cHeight 40. Gap 0 is too
                    // short, so rdStart is 1. The bottom gap is 200-170=30, so rdEnd is 2. Then
                    // s=1 gives verMin 50 and verMax 80, so cTop falls in [50,80).
                    int s = random.nextInt(rdEnd - rdStart) + rdStart;
                    if (s == 0) {
                        verMax = listNoTop.get(0)[0] - cHeight;
                        verMin = 0;
                    } else if (s == listNoTop.size()) {
                        Integer[] last = listNoTop.get(listNoTop.size() - 1);
                        verMax = (b - t) - cHeight;
                        verMin = last[0] + last[1];
                    } else {
                        Integer[] pre = listNoTop.get(s - 1);
                        Integer[] last = listNoTop.get(s);
                        verMin = pre[0] + pre[1];
                        verMax = last[0] - cHeight;
                    }

                    // If the chosen gap cannot fit the child, onLayout returns, so this child and
                    // any later ones are not positioned in this pass. When no gap qualifies, the
                    // child may land anywhere in the full height.
                    if (verMin >= verMax) {
                        return;
                    }
                }
            }

            //垂直方向随机值
            int cTop = random.nextInt(verMax - verMin) + verMin;

            childView.layout(cLeft, cTop, cLeft + cWidth, cTop + cHeight);

            //此时有一块新的不可显示区域，将其加到已显示区域
            //注意按top从上到下的顺序加
            int index = listNoTop.size();
            for (int j = 0; j < listNoTop.size(); j++) {
                if (cTop < listNoTop.get(j)[0]) {
                    index = j;
                    break;
                }
            }
            listNoTop.add(index, new Integer[]{cTop, cHeight});
        }
    }

    //执行消失动画
    private void actionDisappear() {
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            //属性动画设置
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("alpha", 1f, 0.0f);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhX).setDuration(1000);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animators.add(animator);
        }

        // Captures the current runnable so the end callback reposts only if the loop was neither
        // stopped nor restarted during the fade.
        final Runnable next = runnable;
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.start();

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                removeAllViews();
                if (next != null && next == runnable) {
                    int time = random.nextInt(maxNextShowTime) + 1;
                    handler.postDelayed(runnable, time);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    /**
     * Called when a batch runs past the end of datas; while a listener is set, the loop stops
     * there instead of wrapping to the start.
     */
    public interface onLoadCompleteListener {
        void onLoadComplete();
    }
}
