/*
 * Does nothing itself: it never allows binding and asks to be restarted after the system kills it.
 */
package com.valdavan.kdz.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推推送服务: the push service that PushManager.initialize starts and stopService stops. The
 * push SDK runs its connection in it; messages reach the app through GeTuiIntentService.
 */
public class GeTuiPushService extends Service {

    public GeTuiPushService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Restarted by the system when killed, so pushes keep arriving.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
