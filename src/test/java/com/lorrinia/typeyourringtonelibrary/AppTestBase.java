/*
 * Shared setup for the app's Robolectric tests. Before each test, storage is reported mounted, the
 * background half of each task runs on the calling thread, and fresh in-memory providers are
 * registered for the media store and contacts authorities. The static helpers add a tone straight
 * to the database, flush fragment transactions and the main looper, and drive the most recent
 * alert dialog. choose and press idle afterwards, so the caller can read the resulting state at
 * once.
 */
package com.lorrinia.typeyourringtonelibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part for the app's tests: mounted storage, a media store and contacts, tasks that run
 * their background half at once.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Set anew in setUpHost for every test; tests read its rows or set its failure flags.
     */
    HostProvider media;
    HostProvider contacts;

    @Before
    public void setUpHost() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        media = HostProvider.register(MediaStore.AUTHORITY);
        contacts = HostProvider.register(ContactsContract.AUTHORITY);
    }

    /** A saved tone as the editor leaves it: a file and a row in table ringtones. */
    static long addTone(String text, String locale) throws Exception {
        // Spaces become underscores, so the text "tone 1" is stored as tone_1.mp3 in the app's
        // files directory.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), text.replace(' ', '_') + ".mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Three bytes give a file that exists and is not empty.
            out.write(new byte[]{1, 2, 3});
        }
        ContentValues values = new ContentValues();
        values.put("title", text);
        values.put("full_text", text);
        values.put("file", file.toString());
        values.put("locale", locale);
        values.put("pitch", 1.5f);
        values.put("speed", 0.5f);
        // Returns the id of the new row, or -1 if SQLite does not insert it.
        return new RingtoneDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .insert("ringtones", null, values);
    }

    static void idle(Activity activity) {
        // Pending fragment transactions run first, so dialog fragments are attached before the
        // looper work that follows.
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /** Picks an item of the latest list dialog. */
    static void choose(Activity activity, int which) {
        // which is the zero-based position of the item in the latest dialog's list.
        shadowOf(dialog()).clickOnItem(which);
        idle(activity);
    }

    static void press(Activity activity, int button) {
        // button is one of BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL; getButton returns
        // null for a button the dialog does not have.
        dialog().getButton(button).performClick();
        idle(activity);
    }
}
