/*
 * Shows a short toast through the application instance, so callers need no Activity or Context.
 */
package com.valdavan.kdz.widgets.clip;

import android.widget.Toast;

import com.valdavan.kdz.XwcApplicationLike;

public class UIUtils {

    public static void showToast(String msg) {
        Toast.makeText(XwcApplicationLike.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
