package com.valdavan.kdz.activity.user.bindaccount;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valdavan.kdz.host.Phone;

import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** What Android does around the account screens' choosers: results, list taps and the gallery. */
public final class Picks {
    private static int pictures;

    private Picks() {
    }

    /** The chooser has finished: its result reaches the screen that started it. */
    public static void answer(Activity caller, Activity chooser) {
        shadowOf(caller).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        Phone.settle(300);
    }

    /** Taps row {@code pos} of the list (a ListView, or the one inside a SuperListview). */
    public static void row(View list, int pos, long ms) {
        AdapterView<?> view = list instanceof AdapterView ? (AdapterView<?>) list : listIn((ViewGroup) list);
        view.performItemClick(view.getAdapter().getView(pos, null, view), pos, view.getAdapter().getItemId(pos));
        Phone.settle(ms);
    }

    /** The texts of each row of the list, one row a line, its texts joined by "/". */
    public static String rows(View list) {
        AdapterView<?> view = list instanceof AdapterView ? (AdapterView<?>) list : listIn((ViewGroup) list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            texts(view.getAdapter().getView(i, null, view), out);
            out.setCharAt(out.length() - 1, '\n');
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('/');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static ListView listIn(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            ListView found = child instanceof ListView ? (ListView) child
                    : child instanceof ViewGroup ? listIn((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The gallery answers the picker that {@code caller} has just opened: the user picks a small
     * JPEG, which MediaStore knows by its content Uri and file path.
     */
    public static void picture(Activity caller, long ms) throws Exception {
        ShadowActivity.IntentForResult pick;
        do {
            pick = shadowOf(caller).getNextStartedActivityForResult();
        } while (!Intent.ACTION_CHOOSER.equals(pick.intent.getAction()));
        final File photo = new File(caller.getCacheDir(), "shot" + (++pictures) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pictures);
        shadowOf(caller.getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndexOrThrow(String column) {
                return 0;
            }

            @Override
            public String getString(int column) {
                return photo.getAbsolutePath();
            }

            @Override
            public void close() {
            }
        });
        shadowOf(caller).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        Phone.settle(ms);
    }
}
