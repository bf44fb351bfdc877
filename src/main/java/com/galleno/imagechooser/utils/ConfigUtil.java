/*
 * Single SharedPreferences wrapper for the image chooser's string settings. getInstance builds it
 * lazily on the first call, so a context passed in later is ignored. Writes use commit and finish
 * before they return.
 */
package com.galleno.imagechooser.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 图片选择器的配置存储(SharedPreferences)
 */
public class ConfigUtil {

    /**
     * 已选中的图片, "path:millis," 逐个相连(见 Util)
     */
    public static final String C_SELECTED_IMAGES = "selected_images";

    private static final String PREFERENCES_NAME = "imagechooser_config";

    private static ConfigUtil sInstance;

    private SharedPreferences mPreferences;

    private ConfigUtil(Context context) {
        // The application context is taken, so the singleton never holds on to an activity.
        mPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two first callers can't each build an instance.
     */
    public static synchronized ConfigUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ConfigUtil(context);
        }
        return sInstance;
    }

    /**
     * An absent key reads as "".
     */
    public String get(String key) {
        return mPreferences.getString(key, "");
    }

    public void save(String key, String value) {
        mPreferences.edit().putString(key, value).commit();
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).commit();
    }
}
