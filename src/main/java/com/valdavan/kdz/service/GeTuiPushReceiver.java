/*
 * Broadcast receiver for Getui push events, dispatched on the integer "action" extra. Action 10001
 * carries a transparent payload, handled as in GeTuiIntentService: it is rebroadcast as
 * "taskData", parsed as PushData and shown as notification 101, with vibration, sound and tap
 * target chosen by the same rules. Action 10002 stores the client id under "key_push_client_id".
 * Any other action starts AppRunningService if Util.isServiceRunning does not report it running.
 */
package com.valdavan.kdz.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.valdavan.kdz.R;
import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.activity.home.DispatchTaskActivityNew;
import com.valdavan.kdz.data.PushData;
import com.valdavan.kdz.utils.Util;

public class GeTuiPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // An intent with no extras is ignored.
        if (bundle != null) {

            // Bundle.getInt returns 0 when "action" is missing, so such intents take the default
            // branch.
            switch (bundle.getInt("action")) {
                case 10001:
                    // 获取透传数据
                    byte[] payload = bundle.getByteArray("payload");

                    if (payload != null) {

                        String data = new String(payload);

                        // Here too the rebroadcast happens before parsing, so it does not depend
                        // on the JSON being valid.
                        Intent intent1 = new Intent("com.valdavan.kdz");
                        intent1.putExtra("taskData", data);
                        context.sendBroadcast(intent1);

                        String title = null;
                        String body = null;
                        // Only JSONException switches to the fixed title and body; any other
                        // exception leaves onReceive.
                        try {
                            PushData pushData = JSON.parseObject(data, PushData.class);
                            title = pushData.getTitle();
                            body = pushData.getBody();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            title = "天天试";
                            body = "您有新的任务,请尽快完成！";
                        }

                        NotificationCompat.Builder mBuilder =
                                new NotificationCompat.Builder(context)
                                        .setSmallIcon(R.drawable.push)
                                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.push))
                                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                                        .setVisibility(Notification.VISIBILITY_PUBLIC)
                                        .setWhen(System.currentTimeMillis())
                                        .setTicker("天天试有新的任务派给您啦！")
                                        .setContentTitle(title)
                                        .setContentText(body);

                        // Vibrates unless the setting exists and is exactly "false"; the pattern
                        // is 0 ms wait, 500 on, 700 off, 900 on.
                        if(!XwcApplicationLike.getInstance().hasAccountData("setting_push_vibrate") ||
                                !("false".equals(XwcApplicationLike.getInstance().getAccountData("setting_push_vibrate")))){
                            mBuilder.setVibrate(new long[] { 0, 500,700,900});
                        }

                        // Plays the sound under the same rule as vibration.
                        if(!XwcApplicationLike.getInstance().hasAccountData("setting_push_voice") ||
                                !("false".equals(XwcApplicationLike.getInstance().getAccountData("setting_push_voice")))){
                            mBuilder.setSound(Uri.parse("android.resource://com.valdavan.kdz/2131099649"));
                        }

                        // Same value as GeTuiIntentService.NOTIFICATION_ID_DISPATCH_SUCCESS, so
                        // notifications from either path replace each other.
                        int mNotificationId = 101;
                        NotificationManager mNotifyMgr =
                                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                        // In the foreground, a tap fires an Intent with no action or component; in
                        // the background, it opens DispatchTaskActivityNew in a new task.
                        if(Util.isForeground(XwcApplicationLike.getInstance())){
                            Intent resultIntent = new Intent();
                            PendingIntent resultPendingIntent =
                                    PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                            mBuilder.setContentIntent(resultPendingIntent);
                        }else {
                            Intent resultIntent = new Intent(Intent.ACTION_MAIN);
                            resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                            resultIntent.setClass(context, DispatchTaskActivityNew.class);
                            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            PendingIntent resultPendingIntent =
                                    PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                            mBuilder.setContentIntent(resultPendingIntent);
                        }
                        Notification notification = mBuilder.build();
                        // Plain assignment leaves FLAG_AUTO_CANCEL as the only flag, so tapping
                        // dismisses the notification.
                        notification.flags = Notification.FLAG_AUTO_CANCEL;
                        mNotifyMgr.notify(mNotificationId, notification);

                        if(Util.isScreenLocked(context)){
                            Util.wakeScreen(context);
                        }
                    }
                    break;
                case 10002:
                    // 获取ClientID(CID)
                    String cid = bundle.getString("clientid");
                    // cid is null when the "clientid" extra is absent, and it is passed on as it
                    // is.
                    XwcApplicationLike.getInstance().setAccountData("key_push_client_id", cid);
                    break;
                default:
                    // 其他推送事件时确保存活检测服务在运行
                    if(!Util.isServiceRunning(context, "com.valdavan.kdz.service.AppRunningService")) {
                        // Uses the application context to start the service, not the receiver's
                        // short-lived context.
                        Intent appAlive = new Intent(context.getApplicationContext(), AppRunningService.class);
                        context.startService(appAlive);
                    }
                    break;
            }
        }
    }
}
