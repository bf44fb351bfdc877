/*
 * Started service that downloads an APK from the intent's "url" extra to
 * koudaizhuang/koudaizhuang.apk on external storage. One notification tracks the progress and
 * opens the installer once the download is done. isDownloading makes repeated starts during a
 * download do nothing. download creates the channel and builder; the FileCallBack then updates
 * that same builder, and both of its ends call finishDownload, which clears the flag and stops the
 * service.
 */
package com.valdavan.kdz.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.valdavan.kdz.ApkFile;
import com.valdavan.kdz.R;
import com.valdavan.kdz.network.OkHttpNetManager;
import com.valdavan.kdz.utils.Util;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * 下载新版本安装包（intent 的 "url"），通知栏显示进度，下载完成后打开安装界面
 */
public class DownloadService extends Service {

    private static final String CHANNEL_ID = "download";
    /**
     * One fixed id, so every progress, error or done notice replaces the previous one.
     */
    private static final int NOTIFICATION_ID = 201;
    private static final String APK_NAME = "koudaizhuang.apk";

    private boolean isDownloading;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("url");
        if (url == null || url.length() == 0) {
            // With no URL there is nothing to do; stopSelf(startId) stops only if no later start
            // has arrived.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // 已在下载时不再重复下载
        if (!isDownloading) {
            isDownloading = true;
            download(url);
        }
        // Not sticky: after being killed the service is not restarted with a null intent, so an
        // unfinished download is not resumed.
        return START_NOT_STICKY;
    }

    private void download(String url) {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Low importance keeps the frequent progress
        // updates silent.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新",
                    NotificationManager.IMPORTANCE_LOW));
        }
        builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在下载新版本")
                .setProgress(100, 0, false)
                .setOngoing(true);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
        Util.toastShortShow(getApplicationContext(), "开始下载新版本");

        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/koudaizhuang/";
        OkHttpNetManager.getInstance().download(url, new FileCallBack(dir, APK_NAME) {
            @Override
            public void inProgress(float progress, long total) {
                // progress runs from 0 to 1 and becomes a whole percent: 0.375 gives 37.
                builder.setProgress(100, (int) (progress * 100), false)
                        .setContentText("正在下载新版本 " + (int) (progress * 100) + "%");
                notificationManager.notify(NOTIFICATION_ID, builder.build());
            }

            @Override
            public void onError(Call call, Exception e) {
                // Progress (0, 0) removes the bar, and ending the ongoing state lets the user
                // dismiss the notice.
                builder.setProgress(0, 0, false).setOngoing(false).setContentText("下载失败，请稍后重试");
                notificationManager.notify(NOTIFICATION_ID, builder.build());
                Util.toastShortShow(getApplicationContext(), "下载失败，请稍后重试");
                finishDownload();
            }

            @Override
            public void onResponse(File file) {
                Intent install = ApkFile.getInstallIntent(getApplicationContext(), file);
                int flags = PendingIntent.FLAG_UPDATE_CURRENT;
                if (Build.VERSION.SDK_INT >= 23) {
                    // FLAG_IMMUTABLE is added only from API 23, where it exists.
                    flags |= PendingIntent.FLAG_IMMUTABLE;
                }
                builder.setProgress(0, 0, false).setOngoing(false).setAutoCancel(true)
                        .setContentText("下载完成，点击安装")
                        .setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0, install, flags));
                notificationManager.notify(NOTIFICATION_ID, builder.build());
                // The installer opens at once as well; the notification stays so it can be tapped
                // again later.
                startActivity(install);
                finishDownload();
            }
        });
    }

    private void finishDownload() {
        isDownloading = false;
        // stopSelf() without a start id stops the service even if other starts are pending.
        stopSelf();
    }
}
