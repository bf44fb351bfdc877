/*
 * Getui SDK intent service that stores the push client id and turns each transparent message into
 * a broadcast plus a notification. The payload is decoded with the default charset and rebroadcast
 * with action "com.valdavan.kdz" and extra "taskData". It is then parsed as PushData to give the
 * notification title and body. Two account-data settings control vibration and sound, and the tap
 * target depends on whether the app is in the foreground. Each notification uses id 101, so a new
 * one replaces the previous one.
 */
package com.valdavan.kdz.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.valdavan.kdz.R;
import com.valdavan.kdz.XwcApplicationLike;
import com.valdavan.kdz.activity.home.DispatchTaskActivityNew;
import com.valdavan.kdz.data.PushData;
import com.valdavan.kdz.utils.Util;

public class GeTuiIntentService extends GTIntentService {
    /**
     * Matches the literal id used in GeTuiPushReceiver, so notifications from both paths replace
     * one another.
     */
    public static final int NOTIFICATION_ID_DISPATCH_SUCCESS = 101;
    public GeTuiIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveClientId(Context context, String clentId) {
        // Same account key that GeTuiPushReceiver writes for its client-id action.
        XwcApplicationLike.getInstance().setAccountData("key_push_client_id", clentId);
    }

    @Override
    public void onReceiveMessageData(Context context,
                                     GTTransmitMessage gtTransmitMessage) {
        byte[] payload = gtTransmitMessage.getPayload();
        if(payload != null){
            // new String(byte[]) decodes with the platform default charset.
            String data = new String(payload);

            String title,body;
            // Only JSONException switches to the fixed title and body; any other exception leaves
            // this method.
            try {
                PushData pushData = JSON.parseObject(data, PushData.class);
                title = pushData.getTitle();
                body = pushData.getBody();
            } catch (JSONException e) {
                e.printStackTrace();
                title = "天天试";
                body = "您有新的任务,请尽快完成！";
            }

            // The raw payload is broadcast whatever the parse outcome, so listeners get the same
            // JSON text even when the notification falls back to fixed text.
            Intent intent = new Intent("com.valdavan.kdz");
            intent.putExtra("taskData", data);
            context.sendBroadcast(intent);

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

            // Vibration stays on unless the setting exists and equals "false", so a missing key or
            // "true" both vibrate. The pattern is a 0 ms wait, 500 ms vibrate, 700 ms pause and
            // 900 ms vibrate.
            if(!XwcApplicationLike.getInstance().hasAccountData("setting_push_vibrate") ||
                    !("false".equals(XwcApplicationLike.getInstance().getAccountData("setting_push_vibrate")))){
                mBuilder.setVibrate(new long[] { 0, 500,700,900});
            }

            // Sound uses the same rule: it plays unless the stored value is exactly "false".
            if(!XwcApplicationLike.getInstance().hasAccountData("setting_push_voice") ||
                    !("false".equals(XwcApplicationLike.getInstance().getAccountData("setting_push_voice")))){
                mBuilder.setSound(Uri.parse("android.resource://com.valdavan.kdz/2131099649"));
            }

            int mNotificationId = NOTIFICATION_ID_DISPATCH_SUCCESS;
            NotificationManager mNotifyMgr =
                    (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

            // In the foreground, a tap fires an Intent with no action or component. In the
            // background, a tap launches DispatchTaskActivityNew as a launcher entry in a new
            // task.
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
            // This assignment replaces the flags field, so it holds only FLAG_AUTO_CANCEL and the
            // notification clears when tapped.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            mNotifyMgr.notify(mNotificationId, notification);

            // Wakes a locked screen so the new notification can be seen at once.
            if(Util.isScreenLocked(context)){
                Util.wakeScreen(context);
            }
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }
}
