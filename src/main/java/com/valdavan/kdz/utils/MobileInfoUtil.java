/*
 * Builds a one-line device description from Build fields, the default display's pixel size and the
 * first line of /proc/meminfo, logs it and returns it.
 */
package com.valdavan.kdz.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class MobileInfoUtil {

    /**
     * 机型、系统版本、屏幕和内存，例如 "Xiaomi MI 6,Android 8.0.0,1080x1920,MemTotal: 5850000 kB"
     */
    public static String getMobileInfo(Context context, WindowManager windowManager) throws IOException {
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        String memory = "";
        // Only the first line is read, the total-memory line, with runs of spaces collapsed to one
        // as in the example. If the file is empty, that part is left empty.
        BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"));
        try {
            String line = reader.readLine();
            if (line != null) {
                memory = line.replaceAll("\\s+", " ");
            }
        } finally {
            // Closed in finally, so a failed read still releases the file before the IOException
            // leaves.
            reader.close();
        }
        String info = String.format("%s %s,Android %s,%dx%d,%s", Build.MANUFACTURER, Build.MODEL,
                Build.VERSION.RELEASE, dm.widthPixels, dm.heightPixels, memory);
        Log.i("MobileInfo", info);
        return info;
    }
}
