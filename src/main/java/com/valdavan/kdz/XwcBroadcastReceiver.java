package com.valdavan.kdz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class XwcBroadcastReceiver extends BroadcastReceiver {

	private XwcBroadcastInterface broadInterface;

	/**
	 * The system needs this no-arg constructor for manifest-declared receivers; such instances
	 * have no callback and ignore broadcasts.
	 */
	public XwcBroadcastReceiver() {
		super();
	}

	public XwcBroadcastReceiver(XwcBroadcastInterface cast) {
		this();
		this.broadInterface = cast;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Without a callback the broadcast is dropped.
		if (broadInterface != null) {
			broadInterface.onReceive(context, intent);
		}
	}

}
