/*
 * Static holder: init keeps the application context, and getContext gives null until init has run.
 */
package com.valdavan.kdz;

import android.content.Context;

/**
 * Keeps the application context for code that has none at hand (web page callbacks and the like).
 */
public class AppConfig {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
