/*
 * Extends the shared tone editor with an ad view and a ten-tone cap on saved tones. The ad view is
 * created in onCreate and then driven by destroy, pause and resume, so those callbacks rely on
 * onCreate having run. Each resume also checks play services. Saving first counts the rows in the
 * ringtones table and, at ten or more, shows an upgrade dialog instead of saving; confirming that
 * dialog opens the paid version.
 */
package com.lorrinia.typeyourringtone;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdView;
import com.lorrinia.typeyourringtonelibrary.EditTone;
import com.lorrinia.typeyourringtonelibrary.MyUtils;
import com.lorrinia.typeyourringtonelibrary.RingtoneDbHelper;
import com.lorrinia.typeyourringtonelibrary.ToneDialogFragment;

public class EditToneSub extends EditTone {

	private AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		adView = AdUtils.initAdView(this);
	}

	@Override
	public void onDestroy() {
		// Destroy the AdView.
		adView.a();

		super.onDestroy();
	}

	@Override
	public void onPause() {
		adView.b();

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Re-resolves the inherited seek-bar fields from this app's R ids on each resume; the base
		// class reads these fields in setupVoices and onProgressChanged.
		pitchSeekBar = (SeekBar) findViewById(R.id.seekBarPitch);
		speedSeekBar = (SeekBar) findViewById(R.id.seekBarSpeed);
		AdUtils.checkPlayServices(this);
		adView.c();
	}

	@Override
	public void onSaveButtonClick(View view) {
		Log.d("EditToneSub", "in onSaveButtonClick SUB");
		RingtoneDbHelper dbHelper = new RingtoneDbHelper(this);
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		long toneCount = DatabaseUtils.queryNumEntries(db, "ringtones");
		Log.d("EditToneSub", "toneCount: " + Long.toString(toneCount));
		// Rows are counted before this save: with 9 stored the save goes ahead and makes 10, and
		// with 10 the upgrade dialog appears and nothing is written.
		if (toneCount >= 10) {
			MyUtils.showUpgradeDialog(this,
					getString(R.string.tone_limit_upgrade));
		} else {
			super.onSaveButtonClick(view);
		}
	}

	@Override
	public final void onConfirmClicked(ToneDialogFragment dialog) {
		// The upgrade dialog opens the paid version; every other type keeps the base behaviour.
		if (dialog.dialogType == ToneDialogFragment.upgradeDialog)
			MyUtils.openProVersion(this);
		else
			super.onConfirmClicked(dialog);
	}

}
