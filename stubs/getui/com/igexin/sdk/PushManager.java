// Stand-in for the GeTui push SDK's PushManager, which can't be had here: keeps what the app sets (push service, intent service, tags, alias), gives the install a client id, reports the push service online, and with sendTransmitMessage hands the app a pushed message as the real SDK would.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.UUID;

public class PushManager {

    private static PushManager sInstance;

    private Class<?> mServiceClass;
    private Class<? extends GTIntentService> mIntentServiceClass;
    private Tag[] mTags;
    private String mAlias;

    public static synchronized PushManager getInstance() {
        if (sInstance == null) {
            sInstance = new PushManager();
        }
        return sInstance;
    }

    // Starts the app's push service and tells the app its client id, and its online state when it comes online.
    public void initialize(Context context, Class<?> userServiceClass) {
        Context app = context.getApplicationContext();
        boolean coming = mServiceClass == null;
        mServiceClass = userServiceClass;
        // Starting the service and handing out the client id happen at once with no network,
        // whereas the SDK registers with its push server first, so there the id comes later and
        // only if that succeeds.
        app.startService(new Intent(app, userServiceClass));
        deliverClientId(app);
        if (coming) {
            deliverOnlineState(app);
        }
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        mIntentServiceClass = intentServiceClass;
        if (mServiceClass != null) {
            deliverClientId(context.getApplicationContext());
        }
    }

    /**
     * The context and sn are ignored and nothing goes to a push server; unlike the SDK, no command
     * result follows, and the tags are only kept for getTags.
     */
    public void setTag(Context context, Tag[] tags, String sn) {
        mTags = tags;
    }

    /**
     * Only kept for getAlias; the SDK binds the alias on its server and reports the outcome as a
     * command result.
     */
    public void bindAlias(Context context, String alias) {
        mAlias = alias;
    }

    public Tag[] getTags() {
        return mTags;
    }

    public String getAlias() {
        return mAlias;
    }

    // Null while the push service is not running.
    public String getClientid(Context context) {
        return mServiceClass == null ? null : clientId(context);
    }

    public void stopService(Context context) {
        if (mServiceClass != null) {
            context.stopService(new Intent(context, mServiceClass));
            mServiceClass = null;
        }
    }

    /**
     * Delivers a transmitted (pass-through) message as the push server would: to the registered
     * GTIntentService, or else as the broadcast of action 10001 to the receiver of
     * "com.igexin.sdk.action." + the PUSH_APPID meta-data. Nothing arrives while the push service
     * is stopped; returns whether it was handed on.
     */
    public boolean sendTransmitMessage(Context context, byte[] payload) {
        if (mServiceClass == null) {
            return false;
        }
        Context app = context.getApplicationContext();
        if (mIntentServiceClass != null) {
            Intent intent = new Intent(app, mIntentServiceClass);
            intent.putExtra(GTIntentService.EXTRA_KIND, GTIntentService.KIND_TRANSMIT);
            intent.putExtra(GTIntentService.EXTRA_PAYLOAD, payload);
            app.startService(intent);
        } else {
            Intent intent = receiverIntent(app, 10001);
            intent.putExtra("payload", payload);
            app.sendBroadcast(intent);
        }
        return true;
    }

    private void deliverClientId(Context app) {
        if (mIntentServiceClass != null) {
            Intent intent = new Intent(app, mIntentServiceClass);
            intent.putExtra(GTIntentService.EXTRA_KIND, GTIntentService.KIND_CLIENT_ID);
            intent.putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId(app));
            app.startService(intent);
        } else {
            Intent intent = receiverIntent(app, 10002);
            intent.putExtra("clientid", clientId(app));
            app.sendBroadcast(intent);
        }
    }

    // The SDK's event 10007: the push service is online.
    private void deliverOnlineState(Context app) {
        if (mIntentServiceClass != null) {
            Intent intent = new Intent(app, mIntentServiceClass);
            intent.putExtra(GTIntentService.EXTRA_KIND, GTIntentService.KIND_ONLINE_STATE);
            app.startService(intent);
        } else {
            Intent intent = receiverIntent(app, 10007);
            intent.putExtra("onlineState", true);
            app.sendBroadcast(intent);
        }
    }

    private Intent receiverIntent(Context app, int action) {
        String appId = null;
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                appId = info.metaData.getString("PUSH_APPID");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent("com.igexin.sdk.action." + appId);
        intent.setPackage(app.getPackageName());
        intent.putExtra("action", action);
        return intent;
    }

    // One id for the install, made on first use, as the push server would assign it.
    private static String clientId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("getui_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("clientid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", id).commit();
        }
        return id;
    }
}
