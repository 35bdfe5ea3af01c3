/*
 * Checks RingtoneDbHelper's schema and upgrades against the database file itself, and its rule for
 * saving tone usages. oldDatabase writes a ringtones table without pitch or speed, holding one
 * row, at the version number it is given. It must run before the helper first opens the file, so
 * that the helper's upgrade path sees it. columns lists a table's column names in the order the
 * query returns them.
 */
package com.lorrinia.typeyourringtonelibrary;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RingtoneDbHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A database left by an older app version, with one tone. */
    private void oldDatabase(int version) {
        // Uses the same file name the helper opens, so the helper finds this database instead of
        // creating a new one.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("TypeYourRingtone.db"), null);
        old.execSQL("CREATE TABLE ringtones ( _id INTEGER PRIMARY KEY, title  TEXT, full_text  TEXT, file  TEXT, locale  TEXT )");
        old.execSQL("INSERT INTO ringtones (title, full_text, file, locale) VALUES ('hi', 'hi there', '/x.mp3', 'English')");
        // The helper compares the version number set here with its own when it opens the file.
        old.setVersion(version);
        old.close();
    }

    private static String columns(SQLiteDatabase db, String table) {
        Cursor c = db.query(table, null, null, null, null, null, null);
        // An empty table still yields its column names, because they come from the query's result
        // schema and not from its rows.
        String names = String.join(",", c.getColumnNames());
        c.close();
        return names;
    }

    @Test
    public void freshDatabaseHasBothTables() {
        SQLiteDatabase db = new RingtoneDbHelper(context).getReadableDatabase();
        // The current schema version is 2.
        assertEquals(2, db.getVersion());
        assertEquals("_id,title,full_text,file,locale,pitch,speed", columns(db, "ringtones"));
        assertEquals("_id,ringtone_id,app_package,contact_id", columns(db, "ringtones_used"));
    }

    @Test
    public void versionOneMigratesKeepingItsTones() {
        oldDatabase(1);
        SQLiteDatabase db = new RingtoneDbHelper(context).getReadableDatabase();
        Cursor tone = db.rawQuery("SELECT full_text, pitch, speed FROM ringtones", null);
        tone.moveToFirst();
        assertEquals("hi there", tone.getString(0));
        // A row carried over from version 1 gets 1.0 in both of the new columns.
        assertEquals(1.0, tone.getDouble(1), 0);
        assertEquals(1.0, tone.getDouble(2), 0);
        // The upgrade creates the usage table empty.
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "ringtones_used"));
    }

    @Test
    public void unknownVersionIsRebuiltEmpty() {
        // -1 matches no known version, so the helper rebuilds the tables and the old row is lost.
        oldDatabase(-1);
        SQLiteDatabase db = new RingtoneDbHelper(context).getReadableDatabase();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "ringtones"));
        assertEquals("_id,title,full_text,file,locale,pitch,speed", columns(db, "ringtones"));
    }

    /**
     * Here usageType 1 goes with an app-wide usage and contact 0, and usageType 2 with a contact's
     * usage and an empty package.
     */
    private static long save(RingtoneDbHelper helper, String app, int tone, long contact, int usageType) {
        ContentValues values = new ContentValues();
        values.put("app_package", app);
        values.put("ringtone_id", tone);
        values.put("contact_id", contact);
        return helper.saveRingtoneUsage(values, usageType);
    }

    @Test
    public void usageReplacesAnAppsAppWideRowOrAContactsRow() {
        RingtoneDbHelper helper = new RingtoneDbHelper(context);
        // The saves are an app row, two contact rows, then a new tone for the same app and a new
        // tone for contact 7. Three rows are expected in the end: the app's row and contact 7's
        // row are replaced, and contact 8's row is untouched.
        save(helper, "com.example.chat", 1, 0, 1);
        save(helper, "", 1, 7, 2);
        save(helper, "", 1, 8, 2);
        long appRow = save(helper, "com.example.chat", 2, 0, 1);
        long contactRow = save(helper, "", 3, 7, 2);

        SQLiteDatabase db = helper.getReadableDatabase();
        assertEquals(3, DatabaseUtils.queryNumEntries(db, "ringtones_used"));
        // The id returned by the replacing app save holds tone 2.
        assertEquals(2, DatabaseUtils.longForQuery(db,
                "SELECT ringtone_id FROM ringtones_used WHERE _id = " + appRow, null));
        assertEquals(3, DatabaseUtils.longForQuery(db,
                "SELECT ringtone_id FROM ringtones_used WHERE contact_id = 7", null));
        // The id returned for the replacing save of contact 7 is the id of that contact's only
        // row.
        assertEquals(contactRow, DatabaseUtils.longForQuery(db,
                "SELECT _id FROM ringtones_used WHERE contact_id = 7", null));
    }
}
