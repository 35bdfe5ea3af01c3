package com.lorrinia.typeyourringtonelibrary;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.EditText;

/**
 * Saves one tone row keyed by its file path. It updates the existing row when that path is already
 * stored, and inserts otherwise.
 */
@SuppressWarnings("deprecation")
public final class SaveToneTask extends AsyncTask {
	
	/**
	 * Set in doInBackground and read in onPostExecute, which runs only after doInBackground has
	 * returned.
	 */
	private Activity activity = null;

	@Override
	protected final Object doInBackground(Object[] params) {
        // params must hold, in order, the RingtoneDbHelper, the ContentValues to store and the
        // calling Activity.
        RingtoneDbHelper dbHelper = (RingtoneDbHelper) params[0];
        SQLiteDatabase mDb = dbHelper.getWritableDatabase();
        activity = (Activity) params[2];
        Long res = 0L;
        ContentValues values = (ContentValues) params[1];

        Cursor existingRingtone = null;
        if (mDb != null) {
        	// Only whether a row exists for this file matters, so one row is enough.
        	existingRingtone = mDb.query(
				"ringtones",  					   				   // The table to query
				new String[] {"_id"},      							   // The columns to return
				"file = ?",   	   									   // The columns for the WHERE clause
				new String[] {values.getAsString("file")}, 			   // The values for the WHERE clause
				null,                               							   // don't group the rows
				null,                               							   // don't filter by row groups
				null,                                							   // don't sort
				"1"                                  							   // Limit to 1 row
			);
        }
        
        // A count of zero means no stored row has this file path, so a new row is inserted. insert
        // returns the new id, or -1 on failure.
        if(existingRingtone == null || existingRingtone.getCount() <= 0) {
        	// This is a new ringtone and not saved in the database. Save it.
            Log.d("SaveToneTask", "existingRingtone is NULLLLLL");
            existingRingtone.close();

        	res = mDb.insert("ringtones", null, values);
		} else {
        	// This ringtone already exists in the database, so just replace it.
            Log.d("SaveToneTask", "existingRingtone NOT null");

        	existingRingtone.moveToFirst();
			Long curId = existingRingtone.getLong(existingRingtone.getColumnIndex("_id"));
			// An update reports the existing row id rather than updatedRows, so onPostExecute
			// treats it as a success.
			res = curId;
            Log.d("SaveToneTask", "curId = " + curId);
			int updatedRows = mDb.update(			// Use the update method
											
					"ringtones", 		// of the writable database
					values, 						// Set the values to be updated
					"_id = " + Long.toString(curId),
					null
			);
            Log.d("SaveToneTask", "updatedRows = " + updatedRows);
            existingRingtone.close();
		}

        return res;
    }

    @Override
    protected final void onPostExecute(Object res) {
        Long status = (Long) res;
    	super.onPostExecute(status);
    	// Only -1, insert's failure value, counts as failure; any row id, including one from the
    	// update branch, passes.
    	if (status > -1) {
            // Saved successfully
            activity.setResult(1);
            
            // Clear the editText:
            ((EditText) activity.findViewById(ViewIds.EditText_TextToSpeak)).setText("");
            ((EditTone) activity).dismissProgress();
        } else {
            // Saving failed
        	activity.setResult(2);
		}
        // Finishes on both paths, so the caller always gets result 1 for saved or 2 for failed.
        activity.finish();
    }
}
