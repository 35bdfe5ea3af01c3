package com.lorrinia.typeyourringtonelibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Asks for a rating: on demand from the menu, and by itself at the fifth launch and five launches
 * after each "remind", until the user rates or says no.
 */
public final class FeedbackHelper {

	private static final int LAUNCHES_BEFORE_PROMPT = 5;

	/**
	 * Counts this launch in the app's shared preferences and brings the prompt up when it is due.
	 */
	public static void start(Activity activity) {
		SharedPreferences prefs = preferences(activity);
		if (prefs.getBoolean("feedback_done", false)) {
			return;
		}
		int launches = prefs.getInt("feedback_launches", 0) + 1;
		prefs.edit().putInt("feedback_launches", launches).commit();
		if (launches >= LAUNCHES_BEFORE_PROMPT) {
			launchFeedback(activity, null);
		}
	}

	/**
	 * A null or empty message is replaced by the default feedback text.
	 */
	public static void launchFeedback(final Activity activity, String message) {
		if (message == null || message.length() == 0) {
			message = activity.getString(StringIds.feedback_dialog_text);
		}
		final SharedPreferences prefs = preferences(activity);
		new AlertDialog.Builder(activity)
				.setMessage(message)
				.setPositiveButton(StringIds.feedback_button_rate, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putBoolean("feedback_done", true).commit();
						MyUtils.openStorePage(activity, activity.getPackageName());
					}
				})
				.setNeutralButton(StringIds.feedback_button_remind, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putInt("feedback_launches", 0).commit();
					}
				})
				.setNegativeButton(StringIds.feedback_button_no, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putBoolean("feedback_done", true).commit();
					}
				})
				.show();
	}

	private static SharedPreferences preferences(Activity activity) {
		return activity.getSharedPreferences("sharefPrefs", Context.MODE_PRIVATE);
	}
}
