/*
 * Background service that treats "com.valdavan.kdz.app_alive" broadcasts as heartbeats. The
 * receiver registered in onCreate forwards each broadcast to onReceive, which stamps currentTime,
 * and onStartCommand starts a Handler loop that checks this stamp every second. Once a stamp
 * exists and is more than 6000 ms old, the loop ends and a cancel-dispatch request is sent. The
 * service stops itself only if the reply parses as a successful BaseResult.
 */
package com.valdavan.kdz.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;

import com.alibaba.fastjson.JSON;
import com.valdavan.kdz.XwcBroadcastInterface;
import com.valdavan.kdz.data.BaseResult;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class AppRunningService extends Service implements XwcBroadcastInterface {

    /**
     * Registered in onCreate and unregistered in onDestroy, so its lifetime matches the service's.
     */
    AppAliveBroadReceiver receiver;
    long currentTime;
    long duration;

    public AppRunningService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new AppAliveBroadReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.valdavan.kdz.app_alive");
        registerReceiver(receiver, filter);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Clears the stamp so that the loop waits for a fresh heartbeat before it starts timing.
        currentTime = 0;
        checkAppIsRunning();
        return super.onStartCommand(intent, START_STICKY, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    private void checkAppIsRunning() {
        // The Handler binds to the thread running onStartCommand, the main thread, where
        // registered receivers also run by default, so run() and onReceive do not interleave.
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Example: with the last stamp at t, a check at t+7000 gives a duration of 7000,
                // which is over 6000 and ends the loop; a check at t+5000 posts the next check.
                if (currentTime != 0) {
                    duration = System.currentTimeMillis() - currentTime;
                    if (duration > 6000) {//超过6000毫秒没有过来重置时间戳则认为需要取消掉心跳包的调度
                        handler.removeCallbacks(this);
                        cancelDispatchTask();
                    } else {
                        handler.postDelayed(this, 1000);
                    }
                } else {//尚未收到过存活广播，继续等待
                    handler.postDelayed(this, 1000);
                }
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        currentTime = System.currentTimeMillis();
    }

    /**
     * Does no work of its own and forwards each broadcast to the interface, here the service
     * itself.
     */
    public class AppAliveBroadReceiver extends BroadcastReceiver {

        private XwcBroadcastInterface xwcBroadcastInterface;

        public AppAliveBroadReceiver(XwcBroadcastInterface xwcBroadcastInterface) {
            this.xwcBroadcastInterface = xwcBroadcastInterface;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            xwcBroadcastInterface.onReceive(context, intent);
        }
    }

    private void cancelDispatchTask() {
        OkHttpNetManager.getInstance().requestCancelDispatchTask(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // If parsing fails or the result is not a success, the service keeps running even
                // though its check loop has already ended.
                try {
                    BaseResult finishResult = JSON.parseObject(response, BaseResult.class);
                    if (finishResult.isSuccess()) {
                        stopSelf();
                    }
                } catch (Exception e1) {
                }
            }
        });
    }

}
