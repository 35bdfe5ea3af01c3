/*
 * Deletes one saved tone off the UI thread: it removes the cursor's row from ringtones, then its
 * ringtones_used links, then the media-store entry and the audio file. onPostExecute shows the
 * result in a toast and rebuilds the list. params must be helper, positioned cursor, ListActivity
 * and adapter, in that order; the last two are kept in fields for onPostExecute.
 */
package com.lorrinia.typeyourringtonelibrary;

import android.app.ListActivity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import java.io.File;

@SuppressWarnings("deprecation")
public final class DeleteToneTask extends AsyncTask {

	private ListActivity activity = null;
	private SimpleCursorAdapter adapter = null;

	@Override
	protected final Object doInBackground(Object[] params) {

        RingtoneDbHelper dbHelper = (RingtoneDbHelper) params[0];
        Cursor cursor = (Cursor) params[1];
        activity = (ListActivity) params[2];
        adapter = (SimpleCursorAdapter) params[3];
    	// The path is read before any deletion so the file and its media entry can still be found
    	// once the row is gone.
    	File fileToDelete = new File(cursor.getString(cursor.getColumnIndex("file")));
    	
    	// Find the file name in the database and delete it
    	Log.d("DeleteToneTask", "Deleting _id=" + cursor.getLong(cursor.getColumnIndex("_id")));
    	long curId = cursor.getLong(cursor.getColumnIndex("_id"));
        int deleted = 0;
        SQLiteDatabase mDb = dbHelper.getWritableDatabase();
        if (mDb != null) {
        	deleted = mDb.delete(
				"ringtones",  								// The table to delete from
				"_id = " + Long.toString(curId),     	// The columns for the WHERE clause
				null												 	// The values for the WHERE clause
			);
        }

        // Links are removed only when the ringtone row really went away; if the database could not
        // be opened, deleted stays 0 and mDb is not used here.
        if (deleted > 0) {
            mDb.delete("ringtones_used",
                "ringtone_id"
                    + " = " + Long.toString(curId), null);
        }
    	Log.d("DeleteToneTask", "deleted=" + Integer.toString(deleted));

    	// Find and delete the file from the system:
    	Uri uri = MyUtils.findMediaUri(activity, fileToDelete.toString());
    	if (uri != null) {
            int mediaDeleted = activity.getContentResolver().delete(uri, null, null);
    		Log.d("DeleteToneTask", "mediaDeleted=" + Integer.toString(mediaDeleted));
		}
    	boolean fileDeleted = fileToDelete.delete();
    	Log.d("DeleteToneTask", "fileDeleted=" + Boolean.toString(fileDeleted));
    	return deleted;
    }

    @Override
    protected final void onPostExecute(Object res) {

        Integer deleted = (Integer) res;

        super.onPostExecute(deleted);
        adapter.notifyDataSetChanged();
        
    	String message = (deleted > 0) ? activity.getString(StringIds.deleted) : activity.getString(StringIds.not_deleted);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        // recreate rebuilds the activity so the list is read again from the database after the
        // delete.
        activity.recreate();
	}
}
