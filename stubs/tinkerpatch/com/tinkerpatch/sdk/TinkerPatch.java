// Stand-in for the TinkerPatch SDK, which can't be had here: there is no patch server, so its settings change nothing and no patch is ever fetched.
package com.tinkerpatch.sdk;

import android.util.Log;

import com.tencent.tinker.loader.app.ApplicationLike;

public class TinkerPatch {

    private static TinkerPatch sInstance;

    public static synchronized TinkerPatch init(ApplicationLike applicationLike) {
        sInstance = new TinkerPatch();
        return sInstance;
    }

    public static TinkerPatch with() {
        if (sInstance == null) {
            throw new IllegalStateException("TinkerPatch.init was not called");
        }
        return sInstance;
    }

    /**
     * This returns this and loads nothing, whereas the library points native library loading at
     * the patched libraries.
     */
    public TinkerPatch reflectPatchLibrary() {
        return this;
    }

    public TinkerPatch setPatchRollbackOnScreenOff(boolean rollback) {
        return this;
    }

    public TinkerPatch setPatchRestartOnSrceenOff(boolean restart) {
        return this;
    }

    public void fetchPatchUpdate(boolean immediately) {
        Log.i("TinkerPatch", "no patch server here: the app runs as built");
    }
}
