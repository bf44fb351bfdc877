/*
 * Collects stateless static helpers shared across the app. They cover toasts and the clipboard,
 * string checks and formatting, money and time text, dp conversion and screen width, device
 * details and wake/lock state, and image decoding, scaling and saving, plus file-tree sizing and
 * deletion. No method keeps state between calls. Some build on each other: resizeBitmap decodes
 * through resizeBitmapByOptions before scaling, the short bitmapToFile delegates with recycling
 * on, and the dp, clipboard and toast aliases forward to a single implementation.
 */
package com.valdavan.kdz.utils;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.valdavan.kdz.ApkFile;
import com.valdavan.kdz.XwcApplicationLike;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Util {

    /*****************提示**********************/

    public static void toastShortShow(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示一个错误码（没有错误信息时用）
     */
    public static void toastShortShow(Context context, int code) {
        // The int is shown as its decimal text, e.g. 404 shows "404".
        toastShortShow(context, String.valueOf(code));
    }

    public static void toastLongShow(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void displayToastShort(Context context, String msg) {
        toastShortShow(context, msg);
    }

    /**
     * 打开客户端，未安装时提示
     */
    public static void startAPPClientAndToast(Context context, String packageName, String toast) {
        // Launches the package when the install check passes, and otherwise shows the given toast
        // text instead.
        if (ApkFile.isAPKinstall(context, packageName)) {
            ApkFile.startAnotherApp(context, packageName);
        } else {
            toastShortShow(context, toast);
        }
    }

    /*****************剪贴板**********************/

    public static void clipString(Context context, String text) {
        clipTextToBoard(context, text);
    }

    /**
     * @return 是否已复制
     */
    public static boolean clipTextToBoard(Context context, String text) {
        // A null text copies nothing and reports false. A missing clipboard service does the same.
        if (text == null) {
            return false;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return false;
        }
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    /*****************字符串**********************/

    public static boolean isEmptyOrNull(String s) {
        // Whitespace-only text counts as empty, unlike TextUtils.isEmpty.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNumeric(String s) {
        // Only ASCII digits, with at least one of them. "" is false, as are "-1" and "1.5".
        return s != null && s.matches("[0-9]+");
    }

    /**
     * 字符长度，汉字等非ASCII字符算2个
     */
    public static int sLength(String s) {
        int length = 0;
        for (int i = 0; i < s.length(); i++) {
            // Counts UTF-16 units, so "ab汉" gives 1 + 1 + 2 = 4. An emoji made of two surrogate
            // units counts 4.
            length += s.charAt(i) < 128 ? 1 : 2;
        }
        return length;
    }

    public static boolean isContainEmoji(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Any surrogate unit covers every character outside the Basic Multilingual Plane. The
            // ranges are the Miscellaneous Symbols/Dingbats and Miscellaneous Symbols and Arrows
            // blocks. The last two values are variation selector-16 and the zero-width joiner used
            // in emoji sequences.
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27bf) || (c >= 0x2b00 && c <= 0x2bff)
                    || c == 0xfe0f || c == 0x200d) {
                return true;
            }
        }
        return false;
    }

    /**
     * 逗号分隔的串拆成列表，去掉空项
     */
    public static List<String> splitTag(String s) {
        List<String> list = new ArrayList<>();
        if (s == null) {
            return list;
        }
        // Each piece is trimmed, and blank pieces are dropped, so "a, ,b," yields [a, b].
        for (String item : s.split(",")) {
            if (item.trim().length() > 0) {
                list.add(item.trim());
            }
        }
        return list;
    }

    /**
     * 银行卡号每4位空一格，例如 6222021234567890 -> 6222 0212 3456 7890
     */
    public static String spiltBankAccount(String account) {
        if (account == null) {
            return "";
        }
        // Spaces are removed first, so input that is already grouped comes out grouped the same
        // way.
        String s = account.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(s.charAt(i));
        }
        return sb.toString();
    }

    /**
     * A step's screenshot list in the comma form the order stores: the loaded slots as they are
     * now, or {@code stored} when they were never loaded.
     */
    public static String joinImgUris(String[] uris, String stored) {
        // Arrays.toString gives "[a, b]", and the regex strips the brackets and all whitespace to
        // leave "a,b". An empty slot keeps its comma, so {"a.jpg", ""} becomes "a.jpg,".
        return uris == null ? stored : Arrays.toString(uris).replaceAll("[\\[\\]\\s]", "");
    }

    /**
     * Registers an in-app receiver that other apps can't reach: not exported from Android 13 on,
     * and before that behind a signature permission that only this app holds.
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            // RECEIVER_NOT_EXPORTED is only accepted from API 33. Older versions take the
            // permission form, where the null handler means onReceive runs on the main thread.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    public static String[] arrayConcat(String[] first, String[] second) {
        // The result holds first's items followed by second's. Neither array may be null.
        String[] result = new String[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static int[] arrayConcat(int[] first, int[] second) {
        int[] result = new int[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static String MD5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes from sign-extending, so each byte becomes
                // exactly two lowercase hex digits, 32 in all.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Failures are rethrown unchecked, so callers need no try block.
            throw new RuntimeException(e);
        }
    }

    /*****************金额、日期、时间**********************/

    /**
     * 金额显示：最多两位小数，去掉末尾的0，例如 12.0 -> 12，12.50 -> 12.5，0.1 + 0.2 -> 0.3
     */
    public static String doubleTrans(double d) {
        // valueOf goes through Double.toString, so 0.1 + 0.2 = 0.30000000000000004 rounds to 0.30
        // and strips to 0.3. Half-up rounding turns 2.345 into 2.35. toPlainString keeps 100.00 as
        // "100" rather than the "1E+2" that stripTrailingZeros alone would print.
        return BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 服务器时间格式 yyyy-MM-dd HH:mm:ss
     */
    public static Date parseDate(String s) throws ParseException {
        // A new formatter is built per call because SimpleDateFormat is not safe to share between
        // threads. A mismatching string throws ParseException to the caller.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(s);
    }

    /**
     * 毫秒数显示为 时:分:秒，例如 3723000 -> 01:02:03
     */
    public static String getTimeCountdown(long millis) {
        // Leftover milliseconds are dropped, so 1999 ms shows 00:00:01. Hours are not wrapped at
        // 24, so 90000000 ms shows 25:00:00.
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * 秒数显示为 X小时X分钟，不足一小时只显示分钟，例如 5400 -> 1小时30分钟，1200 -> 20分钟
     */
    public static String getTimeHourMinString(int seconds) {
        int hours = seconds / 3600;
        // Leftover seconds are dropped, so 59 gives "0分钟".
        int minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return hours + "小时" + minutes + "分钟";
        }
        return minutes + "分钟";
    }

    /**
     * 周岁：今年的生日没过就少算一岁
     */
    public static int getAge(Date birth) {
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        // Example: a year difference of 24, with the same month and today's day 14 against a
        // birthday on the 15th, gives 23.
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /*****************屏幕**********************/

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. At density
        // 2.75, 10 dp gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dip) {
        return dp2px(context, dip);
    }

    public static int getWidthPixels() {
        // Uses the application instance, so it works where no Context is at hand.
        return getWidthPixels(XwcApplicationLike.getInstance());
    }

    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /*****************手机**********************/

    /**
     * 设备号：IMEI，拿不到（无权限或无电话模块）时用 ANDROID_ID；都没有时为空串
     */
    public static String getDeviceid(Context context) {
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception here, such as a missing permission or no telephony service, leaves id
            // null and falls through to ANDROID_ID.
            id = tm.getDeviceId();
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }

    /**
     * 机型和系统版本，例如 Xiaomi MI 6,Android 8.0.0
     */
    public static String getPhoneinfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + ",Android " + Build.VERSION.RELEASE;
    }

    /**
     * 是否有界面在前台（XwcApplicationLike 记着已开始未停止的界面数）
     */
    public static boolean isForeground(XwcApplicationLike application) {
        // Relies on the application's counter of started, unstopped screens being kept in step.
        return application.getAppCount() > 0;
    }

    public static boolean isScreenLocked(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.inKeyguardRestrictedInputMode();
    }

    /**
     * 点亮屏幕几秒，让通知被看到
     */
    public static void wakeScreen(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire time rather than only keeping it
        // on.
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
                | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "kdz:wake");
        // The timeout releases the lock by itself after 5 seconds, so no release call is needed.
        wl.acquire(5000);
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // On newer Android versions this list is limited to the caller's own services. The match
        // is on the full class name.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                if (info.service.getClassName().equals(className)) {
                    return true;
                }
            }
        }
        return false;
    }

    /*****************图片和文件**********************/

    /**
     * 相册等返回的 Uri 对应的本地路径；拿不到时为 null
     */
    public static String getFilePathByUri(ContentResolver resolver, Uri uri) {
        if (uri == null) {
            return null;
        }
        // File URIs already carry the path, and only other schemes are queried.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws if the provider lacks the DATA column. An empty
                    // cursor leaves path null, and the cursor is closed on every path.
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * 按采样率解码，宽高不小于要求的一半，省内存
     */
    public static Bitmap resizeBitmapByOptions(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the size is read into options and no pixels are
        // allocated.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles while either halved side still reaches its target. For 4000x3000 into 1000x1000,
        // 2000 then 1000 pass, and 500/375 stop at sample 4, decoding 1000x750.
        while (options.outWidth / (sample * 2) >= width || options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 解码后按比例缩放到 width x height 以内
     */
    public static Bitmap resizeBitmap(String path, int width, int height) {
        Bitmap bitmap = resizeBitmapByOptions(path, width, height);
        if (bitmap == null) {
            return null;
        }
        // The smaller ratio keeps the aspect ratio and fits both sides. For 1000x750 into 800x800,
        // the scale is 0.8, giving 800x600.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // Images already within bounds are returned as decoded, and never enlarged.
        if (scale >= 1) {
            return bitmap;
        }
        // Math.max keeps each side at least 1 pixel for very thin images.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
    }

    /**
     * 存为 JPEG 后回收 bitmap（压缩用的临时图片）
     */
    public static boolean bitmapToFile(Bitmap bitmap, String path, int quality) {
        return bitmapToFile(bitmap, path, quality, true);
    }

    /**
     * 存为 JPEG，目录不存在时先建好；还在显示的图片传 recycle = false
     *
     * @return 是否保存成功
     */
    public static boolean bitmapToFile(Bitmap bitmap, String path, int quality, boolean recycle) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            // Missing parent folders are created so the stream can open. A bare file name has no
            // parent and skips this step.
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Returns the compressor's own success flag. Any exception, such as a failed open,
            // yields false.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    // The stream is closed before any recycle, and close errors are ignored so
                    // they don't change the result.
                    out.close();
                } catch (Exception e) {
                }
            }
            if (recycle) {
                // Recycling happens even when saving failed, so the bitmap must not be used
                // afterwards when recycle is true.
                bitmap.recycle();
            }
        }
    }

    /**
     * 文件或目录的总字节数
     */
    public static long getFileSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null for an unreadable or missing path, which counts as 0 bytes.
        if (files != null) {
            for (File f : files) {
                size += getFileSize(f);
            }
        }
        return size;
    }

    /**
     * 删除目录里的所有文件，deleteThisPath 为 true 时连目录一起删
     */
    public static void deleteFolderFile(File file, boolean deleteThisPath) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children are always removed, whatever deleteThisPath says. Only the top
                // directory is kept when it is false.
                deleteFolderFile(f, true);
            }
        }
        if (deleteThisPath || file.isFile()) {
            file.delete();
        }
    }
}
