package com.lorrinia.typeyourringtonelibrary;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

/**
 * Owns the ringtones and ringtones_used tables; SCHEMA_VERSION must move whenever
 * getMigrationStatements gains a new case.
 */
public final class RingtoneDbHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "TypeYourRingtone.db";

	private static final int SCHEMA_VERSION = 2;

	public RingtoneDbHelper(final Context context) {
		super(context, DATABASE_NAME, null, SCHEMA_VERSION);
	}

	@Override
	public final void onCreate(final SQLiteDatabase mDb) {
		// Version 0 selects the full create path.
		ArrayList<String> statements = getMigrationStatements(mDb, 0);
		for (String statement : statements) {
			mDb.execSQL(statement);	
		}
	}

	@Override
	public final void onUpgrade(final SQLiteDatabase mDb, final int oldVersion, final int newVersion) {
		// Only upgrades run migrations; when the versions are equal nothing changes.
		if (newVersion > oldVersion) {
			ArrayList<String> statements = getMigrationStatements(mDb, oldVersion);
			for (String statement : statements) {
				mDb.execSQL(statement);	
			}
		}
	}

	/**
	 * Each case must bring its version all the way to SCHEMA_VERSION, because the switch breaks
	 * and does not chain through later cases.
	 */
	private static ArrayList<String> getMigrationStatements(final SQLiteDatabase mDb, final int oldVersion) {

		final ArrayList<String> statements = new ArrayList<String>();

		switch(oldVersion) {
			case 1:
                // Migration from version 1 to 2
				statements.add("ALTER TABLE ringtones ADD COLUMN pitch REAL DEFAULT 1.0");
				statements.add("ALTER TABLE ringtones ADD COLUMN speed REAL DEFAULT 1.0");
                statements.add("CREATE TABLE ringtones_used (  _id INTEGER PRIMARY KEY, ringtone_id INTEGER DEFAULT 0, app_package  TEXT, contact_id INTEGER DEFAULT 0 )");
				break;
			// Already current, so no statements are returned.
			case 2:
				break;
			case 0: // This DB doesn't exist. Create the tables from scratch.
			default:
				// Unknown versions: drop the old tables and recreate them
				if (oldVersion != 0) {
					// The drops run at once, before the caller executes the returned statements,
					// so the recreated tables start empty.
					mDb.execSQL("DROP TABLE IF EXISTS ringtones");
                    mDb.execSQL("DROP TABLE IF EXISTS ringtones_used");
				}
				statements.add("CREATE TABLE ringtones ( _id INTEGER PRIMARY KEY, title  TEXT, full_text  TEXT, file  TEXT, locale  TEXT )");
				// These must follow the CREATE, so a fresh database ends with the same columns as
				// one migrated from version 1.
				statements.add("ALTER TABLE ringtones ADD COLUMN pitch REAL DEFAULT 1.0");
				statements.add("ALTER TABLE ringtones ADD COLUMN speed REAL DEFAULT 1.0");
                statements.add("CREATE TABLE ringtones_used (  _id INTEGER PRIMARY KEY, ringtone_id INTEGER DEFAULT 0, app_package  TEXT, contact_id INTEGER DEFAULT 0 )");
				break;
		}
		return statements;
	}

    /*
    getMigrationStatements(mDb, oldVersion) with 'oldVersion' being equal
    to 1 runs "ALTER" table queries, which modify a previous version of the table.
    * Example:
        oldVersion = 1, newVersion = 2
        ALTER TABLE ringtones ADD COLUMN speed REAL DEFAULT 1.0
     i.e. A table named 'ringtones' already exists from the previous version of the db.
        Altering it will preserve existing data, but add a new field to it,
        'speed', with a default speed of 1.0 for all existing ringtones.
    */

    final Long saveRingtoneUsage(final ContentValues values, final int usageType) {
        // Returns 0 when the database is not open, when a required key is missing, or when an
        // SQLiteException occurs; otherwise it returns insert's result, which is -1 on failure.
        SQLiteDatabase mDb = getWritableDatabase();
        Long res = 0L;
        if(mDb != null &&   // Database opened properly
            values.get("app_package") != null
            && values.get("ringtone_id") != null
            && values.get("contact_id") != null) {

            // 1. Get deleteSelection and deleteArgs based on usageType
            // 1a. For app usage
            String deleteSelection = null;
            String[] deleteSelectionArgs = null;
            try {
                // usageType 1 is one app and 2 is one contact. Any other value deletes nothing, so
                // the new row is added alongside earlier ones.
                if(usageType == 1) {
                    deleteSelectionArgs = new String[1];
                    deleteSelectionArgs[0] =
                            ((String) values.get("app_package"));
                    // Only the app-wide row for this package, where contact_id is 0, is replaced,
                    // which keeps one such row per package.
                    deleteSelection = "app_package = ?"
                            + " AND " + "contact_id = 0";
                } else if(usageType == 2) {
                    // 1b. For contact usage
                    deleteSelectionArgs = null;
                    // This matches only rows whose app_package is the empty string, so contact
                    // rows must be stored that way. contact_id must be a Long, or the cast throws.
                    deleteSelection = "app_package = ''"
                            + " AND " + "contact_id"
                            + " = " + ((Long) values.get("contact_id")).toString();
                }


                // 2. Insert a new record for the app to the RingtoneUsed table, overwriting
                // the existing one, if it exists.
                int deletedCount = 0;

                // With no selection, nothing is removed before the insert.
                if (deleteSelection != null) {
                    deletedCount = mDb.delete("ringtones_used",
                            deleteSelection, deleteSelectionArgs);
                }

                res = mDb.insert("ringtones_used", null, values);
                Log.d("TypeYourRingtoneDbHelper", "deletedCount: " + deletedCount + " - insertId: " + res);
            } catch(SQLiteException ex) {
                Log.e("TypeYourRingtoneDbHelper", "ERROR!!!!!" + ex.toString());

            }
        }

		return res;	
	}
}
