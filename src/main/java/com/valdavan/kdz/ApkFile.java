/*
 * Static helpers that ask the PackageManager about other packages and build intents to launch an
 * app or install an APK file; no state is kept.
 */
package com.valdavan.kdz;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Other apps on the phone: whether one is installed, opening it, and installing a downloaded APK.
 */
public class ApkFile {

    public static boolean isAPKinstall(Context context, String packageName) {
        try {
            // The only false case is the lookup throwing NameNotFoundException.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the launcher activity of packageName; does nothing when it is not installed.
     */
    public static void startAnotherApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK lets the launch work from a context that is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * The intent that hands the APK to the system installer. From Android 7 the file goes out
     * through the app's FileProvider.
     */
    public static Intent getInstallIntent(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            // The authority must match a FileProvider the app declares, or getUriForFile throws.
            uri = FileProvider.getUriForFile(context, "com.valdavan.kdz.fileProvider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Before API 24 the installer gets the file path directly.
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }
}
