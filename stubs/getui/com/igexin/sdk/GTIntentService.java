// Stand-in for the GeTui push SDK's GTIntentService, which can't be had here: the service that PushManager starts to hand the app its client id, its online state and its transmitted messages.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    static final String EXTRA_KIND = "gt_kind";
    static final String EXTRA_CLIENT_ID = "gt_clientid";
    static final String EXTRA_PAYLOAD = "gt_payload";
    static final int KIND_CLIENT_ID = 1;
    static final int KIND_TRANSMIT = 2;
    static final int KIND_ONLINE_STATE = 3;

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Only these three kinds arrive here, so this stub never calls onReceiveServicePid or
            // onReceiveCommandResult, though the SDK calls both.
            switch (intent.getIntExtra(EXTRA_KIND, 0)) {
                case KIND_CLIENT_ID:
                    onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
                    break;
                case KIND_TRANSMIT:
                    onReceiveMessageData(this, new GTTransmitMessage(intent.getByteArrayExtra(EXTRA_PAYLOAD)));
                    break;
                case KIND_ONLINE_STATE:
                    // The stub only ever reports online, while the SDK also reports false when its
                    // push connection drops.
                    onReceiveOnlineState(this, true);
                    break;
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
