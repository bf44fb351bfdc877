package com.valdavan.kdz.host;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valdavan.kdz.backend.Backend;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the phone: under Robolectric it does what Android does for the app. It launches
 * the manifest's launcher activity, starts each activity and service the app starts, and runs the
 * main looper while the backend stand-in answers.
 */
public final class Phone {
    private static final List<Activity> activities = new ArrayList<>();

    private Phone() {
    }

    /** Starts the backend stand-in, then the launcher activity, and goes on for {@code ms}. */
    public static Activity start(long ms) {
        Backend.start();
        Backend.reset();
        activities.clear();
        Application app = RuntimeEnvironment.getApplication();
        newProcess(app);
        // A phone keeps its storage from one start of the app to the next; Robolectric gives
        // each test a new folder, which the process-wide caches of earlier tests don't know.
        ShadowEnvironment.setExternalStorageDirectory(storage());
        // A phone has a device id; Robolectric's has none.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app, found.get(0).activityInfo.name);
        launch(main);
        settle(ms);
        return top();
    }

    private static Path storage() {
        String path = System.getProperty("kdz.phone.storage");
        if (path == null) {
            try {
                path = Files.createTempDirectory("kdz-phone").toString();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("kdz.phone.storage", path);
        }
        return Paths.get(path);
    }

    /**
     * A phone starts the app in a new process, with its statics unset. Robolectric keeps one class
     * loader for many tests, so the application's static instance would still name the last
     * test's application: it is pointed at this one, as a new process has it.
     */
    private static void newProcess(Application app) {
        for (Field field : app.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == app.getClass()) {
                try {
                    field.setAccessible(true);
                    field.set(null, app);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Clicks the view, then lets the app answer for {@code ms}. */
    public static void click(View view, long ms) {
        view.performClick();
        settle(ms);
    }

    /** Creates, starts and resumes the activity that {@code intent} names. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the new activity through create, start and resume, but the activity
            // below it is never paused or stopped, unlike Android, where starting an activity
            // pauses the one it covers.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            activities.add(activity);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper for {@code ms} of app time. The network is real: while a request is
     * out, the app's clock waits for its answer, as it would on a phone with a fast network.
     */
    public static void settle(long ms) {
        for (long t = 0; t < ms; t += 50) {
            follow();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            awaitNetwork();
        }
        follow();
    }

    /** Waits (up to 10 s) until no HTTP call of the app's client or of any OkHttp client is out. */
    private static void awaitNetwork() {
        long deadline = System.currentTimeMillis() + 10000;
        while (networkBusy() && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean networkBusy() {
        Dispatcher dispatcher = OkHttpUtils.getOkHttpClient().dispatcher();
        if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) {
            return true;
        }
        // Other clients (the upload SDK's) name their threads after the call while it runs.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /** Starts each activity and service that the app asked for since the last call. */
    @SuppressWarnings("unchecked")
    public static void follow() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent next;
        while ((next = app.getNextStartedActivity()) != null) {
            // A started intent that names no component is dropped here, whereas Android would
            // resolve it to a matching activity and start that.
            if (next.getComponent() != null) {
                launch(next);
            }
        }
        while ((next = app.getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(next.getComponent().getClassName());
                Robolectric.buildService(type, next).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The activity on top: the last one started that has not finished. */
    public static Activity top() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    /** The texts of the visible views of the activity's window, one a line. */
    public static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView(), '\n');
    }

    /** The texts of the visible views at and below {@code view}, each followed by {@code separator}. */
    public static String texts(View view, char separator) {
        StringBuilder out = new StringBuilder();
        texts(view, separator, out);
        return out.toString();
    }

    private static void texts(View view, char separator, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(separator);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), separator, out);
            }
        }
    }

    /** The list or grid at or inside {@code view} (a SuperListview holds a ListView). */
    public static AdapterView<?> list(View view) {
        if (view instanceof AdapterView) {
            return (AdapterView<?>) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps row {@code row} of the list, then lets the app answer for {@code ms}. */
    public static void clickRow(AdapterView<?> list, int row, long ms) {
        list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
        settle(ms);
    }

    /** Draws the activity's window into a PNG file. */
    public static void png(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
