/*
 * Covers the me tab of MainActivityNew. A ContentProvider registered under the MediaStore
 * authority serves as the gallery, so the image picker lists one file the test wrote. The avatar
 * flow goes dialog, picker, clip screen, then upload; finished screens do not return by
 * themselves, so returnTo delivers each result to the main screen. The version row is checked
 * before and after the backend's version answer is changed.
 */
package com.valdavan.kdz.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.activity.user.VersionInfoActivity;
import com.valdavan.kdz.backend.Backend;
import com.valdavan.kdz.constant.ApiConstant;
import com.valdavan.kdz.host.Phone;
import com.valdavan.kdz.widgets.clip.ClipHeaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab: user info, a new avatar (chosen, clipped, uploaded, shown) and the version row. */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentNewTest {

    /** The phone's gallery, as the image picker reads it: one picture. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider; set it before the provider is
         * registered, or the cursor row is null.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        /**
         * Whatever columns are asked for, the cursor holds a single row whose value is the
         * picture's path.
         */
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    private MainActivityNew meTab() {
        MainActivityNew main = AppStart.mainScreen();
        Phone.click(main.findViewById(R.id.rb_bar_user), 2000);
        return main;
    }

    /** Taps the avatar, picks the gallery's picture in the image picker and hands it to the fragment. */
    private Activity chooseAvatar(MainActivityNew main, File picture) {
        Gallery.path = picture.getAbsolutePath();
        // Registering under MediaStore.AUTHORITY sends the picker's media queries to Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Without this permission the picker would not read the gallery.
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        main.findViewById(R.id.iv_avatar).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // In this app the dialog's negative button is the one that leads to the image picker.
        Phone.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), 500);
        Activity picker = Phone.top();
        assertEquals(MultiImageSelectorActivity.class, picker.getClass());
        // Taps the first cell of the picker's grid, which is the only picture the gallery offers;
        // the picker then finishes with it as its result.
        grid(picker.getWindow().getDecorView()).performItemClick(null, 0, 0);
        return returnTo(main, picker);
    }

    /** The finished screen's result goes back to the main screen, as Android delivers it. */
    private static Activity returnTo(Activity caller, Activity finished) {
        // Uses the finished screen's own starting intent, result code and data, so the fragment
        // handles it as it would a real return.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        Phone.settle(500);
        // Returns whatever is on top afterwards, which is the clip screen after a pick or the main
        // screen after backing out.
        return Phone.top();
    }

    private static GridView grid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        // Searches depth first and returns the first GridView found, or null when the tree has
        // none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GridView grid = grid(((ViewGroup) view).getChildAt(i));
            if (grid != null) {
                return grid;
            }
        }
        return null;
    }

    @Test
    public void showsTheUserAndUploadsANewAvatar() throws Exception {
        MainActivityNew main = meTab();
        assertTrue(Phone.screen(main).contains("13800138000"));
        File picture = new File(main.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 300 by 200 JPEG at quality 90, written to the cache directory so the gallery can
            // hand out its path.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity clip = chooseAvatar(main, picture);
        assertEquals(ClipHeaderActivity.class, clip.getClass());
        Phone.click(clip.findViewById(R.id.btn_ok), 200);
        returnTo(main, clip);
        // Gives the clipped image's upload and the avatar update time to finish before the results
        // are checked.
        Phone.settle(3000);

        assertEquals("头像设置成功", ShadowToast.getTextOfLatestToast());
        String avatar = AppStart.app().getAccountData("key_avatar");
        // The stored avatar now starts with the upload host's URL prefix, which shows the uploaded
        // copy replaced the old one.
        assertTrue(avatar.startsWith(ApiConstant.QINIU_URL));
        UserFragmentNew me = (UserFragmentNew) main.getSupportFragmentManager().findFragmentByTag("user");
        // The fragment's view model shows the same URL, and the URL itself answers 200.
        assertEquals(avatar, me.binding.getViewModel().getUserData().getAvatar());
        assertEquals(200, ((HttpURLConnection) new URL(avatar).openConnection()).getResponseCode());
    }

    @Test
    public void backingOutOfThePickerChangesNothing() {
        MainActivityNew main = meTab();
        Phone.click(main.findViewById(R.id.iv_avatar), 200);
        Phone.click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE), 500);
        Activity picker = Phone.top();
        // Backing out finishes the picker with no data, so returnTo finds the main screen still on
        // top.
        picker.onBackPressed();
        assertEquals(main, returnTo(main, picker));
        // String.valueOf turns a missing value into "null", so the check holds whether or not an
        // avatar was ever stored.
        assertFalse(String.valueOf(AppStart.app().getAccountData("key_avatar")).startsWith(ApiConstant.QINIU_URL));
    }

    @Test
    public void versionRowOffersTheUpdateOrShowsTheVersion() {
        MainActivityNew main = meTab();
        Phone.click(main.findViewById(R.id.rl_version), 1000);
        // The default answer to the version check offers an update in a dialog.
        assertEquals("有新版本可以更新", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // With this version answer the same row opens VersionInfoActivity and no dialog.
        Backend.answer("sys!version.htm", "{\"status\":0,\"name\":\"1.0\",\"code\":1,\"type\":0,\"message\":\"\"}");
        Phone.click(main.findViewById(R.id.rl_version), 1000);
        assertEquals(VersionInfoActivity.class, Phone.top().getClass());
        assertTrue(Phone.screen(Phone.top()).contains("当前版本"));
    }
}
