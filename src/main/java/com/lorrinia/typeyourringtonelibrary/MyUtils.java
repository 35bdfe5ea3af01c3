/*
 * Static helpers shared by the screens. They convert between a percentage and a rate, register an
 * audio file in the MediaStore, open a store page, show the about, help and upgrade dialogs, and
 * check whether this app is an enabled notification listener. Media lookups go through
 * queryMediaByPath, which matches a row by its exact file path. saveToMediaStore reuses
 * findMediaUri, so a file already registered returns its existing URI instead of being inserted
 * again. Dialogs are built as ToneDialogFragment instances whose public fields are set before show
 * is called.
 */
package com.lorrinia.typeyourringtonelibrary;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import java.io.File;

public final class MyUtils {
	
	/**
	 * Maps 0 to 100 linearly onto 0.01 to dst_max. For example, with dst_max 2.0 and percent 50,
	 * the result is 0.01 + 0.5 × 1.99 = 1.005, and percent 0 gives 0.01.
	 */
	public static float percentToRate(float dst_max, int percent){
		return 0.01f + ( ( (percent / 100f ) * (dst_max - .01f) )  );
	}
	
	/**
	 * Divides the rate by (src_max - 0.01) and truncates toward zero. For example, with src_max
	 * 2.0, rate 1.005 gives 50 and rate 2.0 gives 100.
	 */
	public static int rateToPercent(float src_max, float rate){
		return (int) (( (rate) / (src_max - 0.01f)) * 100) ;
	}
	
	public static Uri findMediaUri(Context context, String fileName){
        Cursor c = queryMediaByPath(context, fileName);
        if(c != null) Log.d("MyUtils", "c.getCount(): " + Integer.toString(c.getCount()));
        Uri return_val = null;
        // Returns null when the query gives a null cursor or no rows; otherwise it appends the
        // first row's _ID to the external audio content URI.
        if(c != null && c.getCount() > 0){
        	c.moveToFirst();
        	return_val = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, c.getLong(c.getColumnIndex(MediaStore.Audio.Media._ID)));
        }
        if(c != null) c.close();
        return return_val;
	}

	/**
	 * Returns null when the insert or update fails, and returns the row's URI otherwise.
	 */
	public static Uri saveToMediaStore(Context context, String title,
			File filename, String appName, boolean is_updating) {
        Uri uri = null;
        Long id = null;
        // When not updating, an existing row for the path is returned as is, with no write and no
        // scan broadcast.
        if(!is_updating){
        	uri = findMediaUri(context, filename.toString());
        }else{
        	Cursor c = queryMediaByPath(context, filename.toString());
        	if(c != null && c.getCount() > 0){
        		c.moveToFirst();
        		id = c.getLong(c.getColumnIndex(MediaStore.Audio.Media._ID));
        	}
        	if(c != null) c.close();
        }
		if(uri == null){
	     	ContentValues values = new ContentValues();
	        values.put(MediaStore.MediaColumns.DATA, filename.toString());
	        values.put(MediaStore.MediaColumns.TITLE, title);
	        values.put(MediaStore.MediaColumns.DISPLAY_NAME, title);
	        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg3");
	        // File.length() gives 0 for a file that does not exist.
	        values.put(MediaStore.MediaColumns.SIZE, filename.length());
	        values.put(MediaStore.Audio.Media.ARTIST, appName);
	        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
	        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
	        values.put(MediaStore.Audio.Media.IS_ALARM, true);
	        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
	        Log.d("MyUtils", "filename.toString(): " + filename.toString());
	        Log.d("MyUtils", "title: " + title);
	        Log.d("MyUtils", "filename.length(): " + filename.length());
	        Log.d("MyUtils", "appName: " + appName);
	        
	        Log.d("MyUtils", "Saving to media store");
	        // With no positive id found, an update request falls back to inserting a new row.
	        if(is_updating == false || id == null || id <= 0){
		        uri = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
	        }else{
	        	// The update is matched by the numeric _ID, and the URI is looked up again only if
	        	// at least one row changed.
	        	if(context.getContentResolver().update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values, MediaStore.Audio.Media._ID + "=" + Long.toString(id), null ) > 0){
	        		uri = findMediaUri(context, filename.toString());
	        	}
	        }
	        if(uri != null){
		        // Broadcasts a media scan for the resulting content URI.
		        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri));
	        	
	        }else {
	        	Log.d("MyUtils", "Error saving to media store");
	        }
		}
	        
		return uri;

	}

	private final static Cursor queryMediaByPath(Context context, String fileName) {
		String[] cols = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media._ID};
        String[] selectionArgs = {fileName};
        // The path is passed as a selection argument bound to ?, so it is never parsed as SQL; the
        // match is exact string equality on DATA.
        String selection = MediaStore.Audio.Media.DATA + "=?";
        return context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI , cols, selection, selectionArgs, null);
	}

	public static void openProVersion(Activity activity) {
		openStorePage(activity, "com.lorrinia.typeyourringtonepro");
	}

	static void openStorePage(Activity activity, String packageName) {
		try {
		    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException anfe) {
			activity.startActivity(
				    new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
		}
	}
	
	public static void showInfoDialog(Activity activity, int action_id){
		ToneDialogFragment dialog = new ToneDialogFragment();
		SpannableString ss = null;
		// Every id is shown with this dialog type.
		dialog.dialogType = 12;
		if(action_id == ViewIds.action_about){
			dialog.title = activity.getResources().getString(StringIds.action_about);
			// Stays "unknown" if the package lookup throws; otherwise the about text is formatted
			// with the app name and this version name.
			String version_string = "unknown";
			PackageInfo info = null;
			try {
				info = activity.getPackageManager().getPackageInfo(
				        activity.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			if(info != null){
				version_string = info.versionName;
			}
			String about_text = activity.getString(StringIds.about_dialog_text);
		    ss = new SpannableString(
		    		String.format(about_text, 
		    				activity.getString(StringIds.app_name),
		    				version_string));
		}else if(action_id == ViewIds.action_help){
			dialog.title = activity.getResources().getString(StringIds.action_help);
		    ss = new SpannableString(
		    		String.format(activity.getString(StringIds.help_dialog_text)));
		}
		
		// For ids other than about and help, ss stays null, and the dialog is shown with no title
		// and no custom view.
		if(ss != null){
			TextView tv = new TextView(activity);
			// Makes URLs, email addresses, phone numbers and map addresses in the text into links.
			Linkify.addLinks( ss, Linkify.ALL);
			tv.setText(ss);
			// Without LinkMovementMethod, taps on the links would not open them.
			tv.setMovementMethod(LinkMovementMethod.getInstance());
			tv.setTextAppearance(activity, android.R.style.TextAppearance_Medium);
			Resources r = activity.getResources();
			int px = r.getDimensionPixelSize(DimenRes.info_dialog_padding);
			tv.setPadding(px, px, px, px);
			dialog.customView = tv;
		}
		dialog.show(activity.getFragmentManager(), "Confirm");
	}
	
	public static void handleMenuItem(Activity activity, MenuItem item){
		int item_id = item.getItemId();
        // Only the feedback id is sent to FeedbackHelper; every other id, including unknown ones,
        // goes to showInfoDialog.
        if(item_id == ViewIds.action_feedback ){
			FeedbackHelper.launchFeedback(activity, null);
        }else{
			MyUtils.showInfoDialog(activity, item_id);
        }
	}
	
	public static void showUpgradeDialog(Activity activity, String message) {
		// A null or empty message is replaced by the default upgrade text.
		if(message == null || message.length() == 0){
			message = activity.getString(StringIds.upgrade_message);
		}
   		ToneDialogFragment dialog = new ToneDialogFragment();
   		dialog.message = message;
   		dialog.dialogType = ToneDialogFragment.upgradeDialog;
   		dialog.show(activity.getFragmentManager(), "Confirm");
	}
	
	public static boolean isNotificationListenerEnabled(Context context) { 
		String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";
		
	    String pkgName = context.getPackageName(); 
	    final String flat = Settings.Secure.getString(context.getContentResolver(), 
	    		ENABLED_NOTIFICATION_LISTENERS); 
	    if (flat != null) { 
	        // The check is a substring match on the setting's text; a null setting, such as when
	        // the setting is absent, gives false.
	        if (flat.contains(pkgName)) {
				return true; 
	        } 
	    } 
	    return false; 
	} 

}
