package com.valdavan.kdz;

import android.content.Context;
import android.content.Intent;

/**
 * Callback that XwcBroadcastReceiver forwards each broadcast to.
 */
public interface XwcBroadcastInterface {

	public void onReceive(Context context, Intent intent);
}
