/*
 * Sends pushes through the push SDK and follows them. A dispatch payload must produce exactly one
 * notification and then a MaterialDialog describing the task, which closes itself and opens
 * TaskDetailActivity. Which component takes the push depends on whether the client's intent
 * service is registered, so two tests clear the SDK singleton to start the client fresh. The last
 * test runs the phone clock and the wall clock together to see the backend's running dispatch
 * survive heartbeats and end once they stop.
 */
package com.valdavan.kdz.service;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.afollestad.materialdialogs.MaterialDialog;
import com.igexin.sdk.PushManager;
import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.MainWebViewActivity;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.activity.order.TaskDetailActivity;
import com.valdavan.kdz.backend.Backend;
import com.valdavan.kdz.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A pushed dispatch result: the notification, then the dialog that opens the task. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * commission 6.5 and expiressecond 1800 become "6.5元" and "30分钟" in the dialog (1800 / 60 =
     * 30).
     */
    private static final String DISPATCHED = "{\"title\":\"接单成功\",\"body\":\"系统为您派发了一个任务，请尽快完成\","
            + "\"id\":\"1001\",\"task_type\":1,\"price\":89.0,\"usergetcommission\":6.5,\"expiressecond\":1800,"
            + "\"is_refundtype\":0,\"is_limit_back\":0}";

    /** Pushes the payload; {@code service} tells whether GeTuiIntentService takes it, else GeTuiPushReceiver. */
    private static Notification push(String payload, boolean service) {
        Context app = RuntimeEnvironment.getApplication();
        // The payload goes in as UTF-8 bytes; the SDK call returns whether it took the message.
        assertTrue(PushManager.getInstance().sendTransmitMessage(app, payload.getBytes(StandardCharsets.UTF_8)));
        // peek leaves the intent in the queue; the check passes only if the next started service
        // is GeTuiIntentService exactly when service is true.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService();
        assertEquals(service, started != null && started.getComponent().getClassName().equals(GeTuiIntentService.class.getName()));
        Phone.settle(500);
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Expects exactly one notification, so a second push in the same test would fail here.
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    private static void dialogOpensTheTask() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MaterialDialog && dialog.isShowing());
        assertEquals("手机淘宝垫付任务", ((TextView) dialog.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("6.5元", ((TextView) dialog.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("30分钟", ((TextView) dialog.findViewById(R.id.tv_time)).getText().toString());
        // The dialog closes itself within 3.5 s and starts the task screen with the payload's id.
        Phone.settle(3500);
        assertFalse(dialog.isShowing());
        Activity task = Phone.top();
        assertEquals(TaskDetailActivity.class, task.getClass());
        assertEquals("1001", task.getIntent().getStringExtra("id"));
    }

    @Test
    public void onTheMainScreenThePushReachesTheIntentService() {
        AppStart.mainScreen();
        Notification note = push(DISPATCHED, true);
        assertEquals("接单成功", note.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        dialogOpensTheTask();
    }

    @Test
    public void beforeTheIntentServiceIsRegisteredThePushReachesTheReceiver() throws Exception {
        // a new process: the push client starts again, as the app's first screens set it up
        Field instance = PushManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        assertEquals(MainWebViewActivity.class, AppStart.loggedIn().getClass());
        Notification note = push(DISPATCHED, false);
        assertEquals("系统为您派发了一个任务，请尽快完成", note.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        dialogOpensTheTask();
    }

    @Test
    public void aPayloadThatIsNotJsonStillNotifiesWithoutTheDialog() {
        AppStart.mainScreen();
        Notification note = push("新任务", true);
        // A payload that is not JSON still produces a notification, with its own title and a
        // toast, but no task dialog.
        assertEquals("天天试", note.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("请到我的已接任务中查看", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    }

    @Test
    public void aDispatchIsCancelledWhenTheAppsHeartbeatStops() throws Exception {
        // a new process: the push client comes online at the receiver, which starts AppRunningService
        Field instance = PushManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        MainActivityNew main = AppStart.mainScreen();
        Phone.click(main.findViewById(R.id.btn_dispatch), 1500);
        Activity dispatch = Phone.top();
        // btn_dispatch, the four next arrows, then btn_dispatch again, starts a dispatch; the
        // backend reports it as bind id "501".
        for (int id : new int[]{R.id.btn_dispatch, R.id.iv_next1, R.id.iv_next2, R.id.iv_next3, R.id.iv_next4, R.id.btn_dispatch}) {
            Phone.click(dispatch.findViewById(id), 1500);
        }
        assertEquals("501", triggerBindId());
        // back on home, its dispatch tick sends the heartbeat each second, and so does the
        // dispatch screen's when it is opened again
        Phone.click(dispatch.findViewById(R.id.btn_back), 300);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pausing both screens and then resuming main leaves home's tick as the only heartbeat.
        instrumentation.callActivityOnPause(dispatch);
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        // Seven seconds of beats; the dispatch still has to be running afterwards.
        run(7);
        assertEquals("501", triggerBindId());
        instrumentation.callActivityOnPause(main);
        // Opens the dispatch screen again, with main paused, so that screen's own tick keeps the
        // heartbeat going.
        Phone.click(main.findViewById(R.id.btn_dispatch), 1000);
        run(7);
        assertEquals("501", triggerBindId());
        // the app leaves the dispatch: the ticks stop, and 6 s on it cancels the dispatch
        instrumentation.callActivityOnPause(Phone.top());
        // Seven seconds with no ticks is longer than the 6 s after which the dispatch is
        // cancelled, so the backend reports "0".
        run(7);
        assertEquals("0", triggerBindId());
    }

    /** Runs the phone for {@code seconds}, its clock and the wall clock (AppRunningService's) together. */
    private static void run(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds; i++) {
            // The real sleep advances the wall clock AppRunningService reads, and settle advances
            // the phone's clock by the same second.
            Thread.sleep(1000);
            Phone.settle(1000);
        }
    }

    /** The backend's running dispatch, as task!triggerstatus answers it: "0" when none runs. */
    private static String triggerBindId() throws Exception {
        // Queries for user 10001 with token t10001, the account the app is logged in as, and reads
        // the bindid field from the JSON answer.
        try (InputStream in = new URL(Backend.base() + "task!triggerstatus.htm?userid=10001&token=t10001").openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("bindid");
        }
    }
}
