/*
 * Runs a three-reel fruit slot game whose outcome comes from the server. Pressing start spins
 * three WheelPicViews with staggered delays. After a random wait of 2 to 3 seconds, a sign-in
 * request is sent, and its reply decides where the reels stop. A prize amount of 10, 5 or 2 lands
 * all three reels on one shared index. Any other amount, an HTTP error or an unsuccessful reply
 * lands them on a random mix that is never three of a kind. When the third reel settles, its
 * listener shows the reply's message and broadcasts a money-change event.
 */
package com.valdavan.kdz.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.R;
import com.valdavan.kdz.data.SignInResult;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.widgets.wheelpircker.wheelpicpicker.FruitsPicAdapter;
import com.valdavan.kdz.widgets.wheelpircker.wheelpicpicker.WheelPicView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Random;

import okhttp3.Call;

public class CheckGameActivity extends BaseActivity {

    /**
     * Prize amounts that stopWheel matches the reply's money against. The comparison uses ==, so
     * only these exact values line the reels up.
     */
    final double FIRST_PRIZE = 10, SECOND_PRIZE = 5, THIRD_PRIZE = 2;

    WheelPicView mWheelView1, mWheelView2, mWheelView3;

    TextView mResultMsgView;

    ImageButton mStartBtn;

    Button mCloseBtn;

    boolean isStart;

    /**
     * Posted on mStartHandler by startGame, then run once to end the spin and ask the server for
     * the result.
     */
    Runnable mOverRunable;
    Handler mStartHandler;

    // 滚动动画起始时间，每个滚轮不一样
    static final int START_DELAY1 = 200;
    static final int START_DELAY2 = 400;
    static final int START_DELAY3 = 600;

    // 滚动动画持续时间
    static final int START_DURATION = 130;

    // 滚轮从启动到停止需要的时间
    static final int STOP_DELAY1 = 50;
    static final int STOP_DELAY2 = 200;
    static final int STOP_DELAY3 = 350;

    /**
     * Filled from a successful sign-in reply in stopGame. mResultMoney picks the reel stop in
     * stopWheel, and mResultMsg is shown once the third reel finishes.
     */
    double mResultMoney;
    String mResultMsg;

    /**
     * Number of pictures on each reel, matching the three images added in onCreate.
     * stopWithNothing draws reel indices from 0 to 2.
     */
    static final int RANDOM_SIZE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_game);
        mWheelView1 = (WheelPicView) findViewById(R.id.wheel1);
        mWheelView2 = (WheelPicView) findViewById(R.id.wheel2);
        mWheelView3 = (WheelPicView) findViewById(R.id.wheel3);
        mResultMsgView = (TextView) findViewById(R.id.tv_resultmsg);
        mStartBtn = (ImageButton) findViewById(R.id.btn_start);
        mCloseBtn = (Button) findViewById(R.id.btn_close);
        mCloseBtn.setOnClickListener(this);
        mOverRunable = new Runnable() {
            @Override
            public void run() {
                isStart = false;
                // The start button is kept disabled here as well, so no new round can start while
                // the reels are stopping.
                mStartBtn.setEnabled(false);
                mStartHandler.removeCallbacks(mOverRunable);
                stopGame();
            }
        };
        mStartHandler = new Handler();
        mStartBtn.setOnClickListener(this);
        // All three reels get the same three images in the same order.
        ArrayList<Integer> datas = new ArrayList<>();
        datas.add(R.drawable.pingguo);
        datas.add(R.drawable.xigua);
        datas.add(R.drawable.ningmeng);
        mWheelView1.setAdapter(new FruitsPicAdapter(datas));
        mWheelView1.setCyclic(true);
        mWheelView1.setCanFiling(false);
        mWheelView2.setAdapter(new FruitsPicAdapter(datas));
        mWheelView2.setCyclic(true);
        mWheelView2.setCanFiling(false);
        mWheelView3.setAdapter(new FruitsPicAdapter(datas));
        mWheelView3.setCyclic(true);
        mWheelView3.setCanFiling(false);
        // Only the third reel reports the end of its random scroll. It also has the longest stop
        // delay, 350 ms.
        mWheelView3.setOnRandomScrollFinshedListener(new WheelPicView.OnRandomScrollFinshedListener() {
            @Override
            public void onRandomScrollFinshed() {
                mResultMsgView.setText(mResultMsg);
                Intent intent = new Intent("event_money_change");
                CheckGameActivity.this.sendBroadcast(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_start) {
            // Disabling before startGame keeps a second tap from posting another stop. setAlpha
            // exists only from API 11, hence the version check.
            mStartBtn.setEnabled(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                mStartBtn.setAlpha(0.7f);
            startGame();
        } else if (v.getId() == R.id.btn_close) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending stop, so no sign-in request is made for a destroyed activity.
        mStartHandler.removeCallbacks(mOverRunable);
    }

    /**
     * 开始随机滚动
     */
    private void start(WheelPicView wheelPicView, int delay, int duration) {
        wheelPicView.setClickable(false);
        wheelPicView.randomScroll(delay, duration);
    }

    /**
     * 停止随机滚动
     */
    private void stop(WheelPicView wheelPicView, int delay, int result) {
        wheelPicView.stopRandomScroll(delay, result);
    }

    private void stopGame() {
        // Both callback paths end in a stop call. A successful result goes to stopWheel, while an
        // HTTP error or an unsuccessful result goes to stopWithNothing.
        OkHttpNetManager.getInstance().requestSignIn(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onHeepException(e);
                stopWithNothing();
            }

            @Override
            public void onResponse(String response) {
                SignInResult result = JSON.parseObject(response, SignInResult.class);
                if (result.isSuccess()) {
                    mResultMoney = result.getMoney();
                    mResultMsg = result.getMsg();
                    stopWheel();
                } else {
                    onHttpError(result);
                    stopWithNothing();
                }
            }
        });
    }

    private void stopWheel() {
        // Example: money 5.0 equals SECOND_PRIZE, so every reel is told to stop on index 2, at 50,
        // 200 and 350 ms.
        if (mResultMoney == FIRST_PRIZE) {
            stop(mWheelView1, STOP_DELAY1, 1);
            stop(mWheelView2, STOP_DELAY2, 1);
            stop(mWheelView3, STOP_DELAY3, 1);
        } else if (mResultMoney == SECOND_PRIZE) {
            stop(mWheelView1, STOP_DELAY1, 2);
            stop(mWheelView2, STOP_DELAY2, 2);
            stop(mWheelView3, STOP_DELAY3, 2);
        } else if (mResultMoney == THIRD_PRIZE) {
            stop(mWheelView1, STOP_DELAY1, 0);
            stop(mWheelView2, STOP_DELAY2, 0);
            stop(mWheelView3, STOP_DELAY3, 0);
        } else {
            stopWithNothing();
        }
    }

    /**
     * Picks a losing combination. If the first two indices differ, the third may be anything. If
     * they match, the third is shifted by 1 or 2 modulo 3 so it differs. Example: r1 = r2 = 2 and
     * nextInt(2) = 0 give r3 = (2 + 0 + 1) % 3 = 0.
     */
    private void stopWithNothing() {
        Random rd = new Random();
        int r1 = rd.nextInt(RANDOM_SIZE);
        int r2 = rd.nextInt(RANDOM_SIZE), r3;
        if (r1 != r2) {
            r3 = rd.nextInt(RANDOM_SIZE);
        } else {
            r3 = (r1 + rd.nextInt(RANDOM_SIZE - 1) + 1) % RANDOM_SIZE;
        }
        stop(mWheelView1, STOP_DELAY1, r1);
        stop(mWheelView2, STOP_DELAY2, r2);
        stop(mWheelView3, STOP_DELAY3, r3);
    }

    private void startGame() {
        start(mWheelView1, START_DELAY1, START_DURATION);
        start(mWheelView2, START_DELAY2, START_DURATION - 5);
        start(mWheelView3, START_DELAY3, START_DURATION + 5);
        // The stop is scheduled 2000 to 2999 ms after the press, and the reels keep spinning until
        // then.
        int delay = new Random().nextInt(1000) + 2000;
        mStartHandler.postDelayed(mOverRunable, delay);
    }

}
