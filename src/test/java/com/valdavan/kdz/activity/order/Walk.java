/*
 * Shared helpers that let the order tests drive the app as a user would. Photos is a content
 * provider registered under MediaStore.AUTHORITY, and its static file list is the phone's picture
 * store. screenshots() fills that list and start() clears it, so start() must come first in each
 * test. openTask and openRow tap through the task lists to a row by task id. choose answers the
 * app's own multi-picture chooser, and pick answers a system picker started for result. until and
 * uploaded let app time pass in 200 ms steps until a condition holds.
 */
package com.valdavan.kdz.activity.order;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valdavan.kdz.AppStart;
import com.valdavan.kdz.R;
import com.valdavan.kdz.activity.home.MainActivityNew;
import com.valdavan.kdz.data.TaskData;
import com.valdavan.kdz.host.Phone;
import com.valdavan.kdz.widgets.UpLoadImageView;

import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/** The ways into a task for the order tests: the task lists, the phone's pictures and picker. */
final class Walk {

    private Walk() {
    }

    /** The phone's picture store (MediaStore), holding the screenshots a test has taken. */
    public static class Photos extends ContentProvider {
        /**
         * The list is static and outlives a single test in the same JVM, which is why start()
         * clears it. A picture's index here is also its id in a content URI.
         */
        static final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        /** All pictures for .../media, one for .../media/N; only the columns asked for. */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has exactly the requested columns, so a null projection is not supported.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int n = 0; n < files.size(); n++) {
                // ".../media" matches every picture, and ".../media/N" matches only index N; for
                // example, ".../media/6" returns the row for files.get(6).
                if (uri.getLastPathSegment().equals("media") || uri.getLastPathSegment().equals(String.valueOf(n))) {
                    Object[] row = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        // The DATA column gets the file path, and every other column gets
                        // lastModified in seconds; for example, 7500 ms gives 7.
                        row[i] = projection[i].equals(MediaStore.Images.Media.DATA) ? files.get(n).getPath() : files.get(n).lastModified() / 1000;
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as PNG, which is what screenshots() writes.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The main screen, with an empty picture store. */
    static MainActivityNew start() {
        // The store is cleared and the provider registered before the main screen starts, so the
        // app's picture queries see only this test's files.
        Photos.files.clear();
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        return AppStart.mainScreen();
    }

    /**
     * Takes {@code count} screenshots (small PNGs in DCIM), the first at {@code time} and each
     * next one {@code gap} ms later; gives the content URI of the first.
     */
    static Uri screenshots(int count, long time, long gap) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        // Numbering continues from the current size; after six pictures, the next call writes
        // Screenshot_6.png and returns ".../media/6".
        int first = Photos.files.size();
        for (int i = 0; i < count; i++) {
            File file = new File(dir, "Screenshot_" + (first + i) + ".png");
            // Each picture is a blank 60 by 100 RGB image.
            ImageIO.write(new BufferedImage(60, 100, BufferedImage.TYPE_INT_RGB), "png", file);
            // With gap 0, all pictures of one call share the same time.
            file.setLastModified(time + i * gap);
            Photos.files.add(file);
        }
        // Only the first new picture's URI is returned; the later ones are reached by their index.
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(first));
    }

    /** Taps a row of the tasks tab ({@code entry}, e.g. the unfinished pay tasks), then the task's row. */
    static Activity openTask(MainActivityNew main, int entry, int tab, String id) {
        // The tasks tab is selected before the entry row is tapped, and the 2000 ms settle lets
        // the list screen load.
        Phone.click(main.findViewById(R.id.rb_bar_task), 500);
        Phone.click(main.findViewById(entry), 2000);
        return openRow(Phone.top(), tab, id);
    }

    /** On a task list screen: taps the sort tab {@code tab} (0 for none), then the task's row. */
    static Activity openRow(Activity lists, int tab, String id) {
        if (tab != 0) {
            Phone.click(lists.findViewById(tab), 2000);
        }
        // Only a ListView that is shown counts, so a list under a hidden tab is skipped.
        ListView list = list(lists.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are compared by TaskData id, whatever their position after sorting.
            if (id.equals(((TaskData) list.getAdapter().getItem(i)).getId())) {
                // The click is sent with no row view, by position and id alone.
                list.performItemClick(null, i, i);
                Phone.settle(2000);
                return Phone.top();
            }
        }
        // A missing id fails the test instead of returning null.
        throw new AssertionError("no task " + id + " in the list");
    }

    private static ListView list(View view) {
        // The search is depth-first from the decor view, and the first shown ListView wins; it
        // returns null when there is none.
        if (view instanceof ListView && view.isShown()) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the app run until {@code done} (at most 20 s of app time). */
    static void until(BooleanSupplier done) {
        // At most 100 rounds of 200 ms, which is 20000 ms. A timeout returns silently, so the
        // caller's next assertion reports the failure.
        for (long t = 0; t < 20000 && !done.getAsBoolean(); t += 200) {
            Phone.settle(200);
        }
    }

    /** Lets the app run until every upload slot {@code ids} holds its uploaded picture. */
    static void uploaded(Activity screen, int... ids) {
        until(() -> done(screen, ids));
    }

    private static boolean done(Activity screen, int... ids) {
        for (int id : ids) {
            UpLoadImageView slot = screen.findViewById(id);
            // A slot counts as done only when its picture has an http path, which is not the case
            // while the picture is only local.
            if (slot.getImageData() == null || slot.getImageData().getHttpPath() == null) {
                return false;
            }
        }
        return true;
    }

    /** Taps {@code button} (an "upload all" button), picks the pictures {@code rows} in the chooser, and taps 完成. */
    static void choose(Activity screen, int button, int... rows) {
        Phone.click(screen.findViewById(button), 500);
        Activity chooser = Phone.top();
        GridView grid = chooser.findViewById(R.id.gv_images);
        for (int row : rows) {
            // The adapter builds a row view for that position, and the grid is clicked with it, as
            // a tap on that picture would be.
            grid.performItemClick(grid.getAdapter().getView(row, null, grid), row, row);
        }
        Phone.click(chooser.findViewById(R.id.btn_done), 500);
    }

    /** Answers the system picker that {@code screen} opened last with the picture {@code photo}. */
    static void pick(Activity screen, Uri photo) {
        // The screen must have started an activity for result; each call takes one such intent off
        // the queue, so picks must match the app's requests in order.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The result carries the picture's content URI as data, which the app resolves through
        // Photos.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(photo));
        Phone.settle(500);
    }

    /** Copies {@code text} as the shopping app would, and taps the screen's paste button. */
    static void paste(Activity screen, int button, String text) {
        ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
        // The short settle lets the paste handler read the clip, and it may accept the text or
        // refuse it with a toast.
        Phone.click(screen.findViewById(button), 100);
    }

    static String text(Activity screen, int id) {
        // The view must be a TextView; the call fails if the id is missing.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
