// Stand-in for the TinkerPatch SDK's TinkerPatchApplicationLike (no patching service exists here): the one ApplicationLike of the process, on Tinker's served ApplicationLike.
package com.tinkerpatch.sdk.loader;

import android.app.Application;

import com.tencent.tinker.loader.app.ApplicationLike;

public class TinkerPatchApplicationLike extends ApplicationLike {

    private static TinkerPatchApplicationLike sInstance;

    private TinkerPatchApplicationLike() {
        // Tinker flags, start times and result intent are all zero, false or null in this stub;
        // only getApplication is overridden to give a real value.
        super(null, 0, false, 0, 0, null);
    }

    public static synchronized ApplicationLike getTinkerPatchApplicationLike() {
        if (sInstance == null) {
            sInstance = new TinkerPatchApplicationLike();
        }
        return sInstance;
    }

    // The Application that Android created for this process (ActivityThread's initial
    // application): no TinkerApplication hands it in here, and it is known once
    // attachBaseContext has returned, so it is looked up when asked for.
    @Override
    public Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
