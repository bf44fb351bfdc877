/*
 * Helpers that drive the account-binding screens the way a user and Android would. They reach the
 * binding hub from the me tab, fill and read text fields, answer choosers and the date picker, tap
 * and read list rows, and feed gallery pictures to image pickers. Chooser screens never return on
 * their own, so every chooser step ends in answer, which hands the finished screen's result back
 * to its caller. picture depends on a static counter, so each call gets its own file and Uri.
 */
package com.valdavan.kdz.activity.user.bindaccount;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.data.BimgData;
import com.valdavan.kdz.host.Phone;

import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The way to the account screens, and what the user and Android do on them: fields, choosers, lists, pictures. */
public final class Picks {
    /**
     * Counts the pictures made in this JVM and is never reset; the first call writes shot1.jpg
     * under media id 1, the second shot2.jpg under id 2, so no two results share a file or a Uri.
     */
    private static int pictures;

    private Picks() {
    }

    /** The me tab's "binding" row opens the hub of the account bindings. */
    public static BindUserActivity hub() {
        MainActivityNew main = AppStart.mainScreen();
        Phone.click(main.findViewById(R.id.rb_bar_user), 1000);
        Phone.click(main.findViewById(R.id.rl_binding), 1500);
        return (BindUserActivity) Phone.top();
    }

    /**
     * Opens the hub, taps the platform row whose view id is platRow, and returns the account list
     * it starts.
     */
    public static BindBuyerActivity accounts(int platRow) {
        Phone.click(hub().findViewById(platRow), 1500);
        return (BindBuyerActivity) Phone.top();
    }

    /** Taps the account in row {@code pos} of the list. */
    public static Activity open(BindBuyerActivity list, int pos) {
        // Does not wait on the list itself; the delay passed to row gives the account screen time
        // to come up before the top activity is read.
        Picks.row(list.findViewById(R.id.list), pos, 1500);
        return Phone.top();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Taps the button and expects the newest toast to be exactly the given text, which shows the
     * screen refused the input.
     */
    public static void refused(Activity a, int button, String toast) {
        Phone.click(a.findViewById(button), 300);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Picks row {@code pos} of the ChooseItemActivity that {@code field} opens. */
    public static void choose(Activity a, int field, int pos) {
        Phone.click(a.findViewById(field), 800);
        Activity chooser = Phone.top();
        Picks.row(chooser.findViewById(R.id.banklist), pos, 300);
        // The chooser finishes with its result but nothing delivers it, so answer passes it back
        // to a by hand.
        Picks.answer(a, chooser);
    }

    /** Confirms the birth date that SelectAgeActivity offers (1990-01-01); gives the age it shows. */
    public static String age(Activity a, int field) {
        Phone.click(a.findViewById(field), 800);
        SelectAgeActivity picker = (SelectAgeActivity) Phone.top();
        // The picker opens on 1990-01-01 by default, so the age text read next is the age for that
        // date.
        assertEquals("1990-01-01", text(picker, R.id.tv_birth));
        String age = text(picker, R.id.tv_now_age);
        // The tap below goes to the third child of the first row inside the popup's content view;
        // the method depends on that child being the confirming control.
        ViewGroup bar = (ViewGroup) ((ViewGroup) picker.mTimePicker.getContentView()).getChildAt(0);
        Phone.click(bar.getChildAt(2), 300);
        Picks.answer(a, picker);
        return age;
    }

    /** Province, city and county: the first row of each. */
    public static void place(Activity a, int field) {
        Phone.click(a.findViewById(field), 800);
        // Each tap on a first row brings up the next level's list, so the top activity is read
        // fresh on every pass: province, then city, then county.
        for (int i = 0; i < 3; i++) {
            Picks.row(Phone.top().findViewById(R.id.list), 0, 500);
        }
    }

    public static void uploadAll(Activity a, int grid) throws Exception {
        GridView g = a.findViewById(grid);
        // Each cell is tapped, and picture answers the chooser that cell opened with a new JPEG
        // before the next cell is tapped.
        for (int i = 0; i < g.getAdapter().getCount(); i++) {
            Picks.row(g, i, 100);
            Picks.picture(a, 1500);
        }
    }

    public static void confirm(long ms) {
        // Takes the dialog shown most recently, so call it right after the step that opens the
        // dialog meant.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        Phone.click(dialog.findViewById(R.id.btn_enter), ms);
    }

    public static String pic(Activity a, int grid, int pos) {
        // Reads the grid adapter's item at pos as BimgData and returns its picture URL, which is
        // the value an upload stored there.
        return ((BimgData) ((GridView) a.findViewById(grid)).getAdapter().getItem(pos)).getPicUrl();
    }

    /** The chooser has finished: its result reaches the screen that started it. */
    public static void answer(Activity caller, Activity chooser) {
        // Uses the chooser's own starting intent as the request and its result code and intent as
        // the answer, which is how Android would report the finished screen.
        shadowOf(caller).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        Phone.settle(300);
    }

    /** Taps row {@code pos} of the list (a ListView, or the one inside a SuperListview). */
    public static void row(View list, int pos, long ms) {
        Phone.clickRow(list(list), pos, ms);
    }

    /** The texts of each row of the list, one row a line, its texts joined by "/". */
    public static String rows(View list) {
        AdapterView<?> view = list(list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            out.append(Phone.texts(view.getAdapter().getView(i, null, view), '/'));
            // Overwrites the final character appended for this row with a line break, so rows end
            // up one per line with no closing "/".
            out.setCharAt(out.length() - 1, '\n');
        }
        return out.toString();
    }

    /** The ListView itself: the view, or the one inside a SuperListview. */
    public static AdapterView<?> list(View list) {
        return Phone.list(list);
    }

    /**
     * The gallery answers the picker that {@code caller} has just opened: the user picks a small
     * JPEG, which MediaStore knows by its content Uri and file path.
     */
    public static void picture(Activity caller, long ms) throws Exception {
        ShadowActivity.IntentForResult pick;
        // Takes started-for-result intents off the queue until it finds a chooser, so earlier
        // starts do not end up answering this picker.
        do {
            pick = shadowOf(caller).getNextStartedActivityForResult();
        } while (!Intent.ACTION_CHOOSER.equals(pick.intent.getAction()));
        final File photo = new File(caller.getCacheDir(), "shot" + (++pictures) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The JPEG is a blank 120 by 90 ARGB bitmap at quality 90; only the file's existence
            // and its path are needed.
            Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Builds a MediaStore images Uri whose id is the counter, which matches the file name made
        // above.
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pictures);
        // The fake cursor points every column to index 0 and returns the file path for any string
        // read, so the app gets the JPEG's path back whatever column it asks the Uri for.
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
        // Answers the chooser with RESULT_OK and the Uri as data, which the app then resolves
        // through the cursor above.
        shadowOf(caller).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        Phone.settle(ms);
    }
}
