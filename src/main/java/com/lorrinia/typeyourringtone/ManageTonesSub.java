/*
 * Extends the shared tone list with an ad view and sends tone editing to the capped editor. The ad
 * view created in onCreate is driven through resume, pause and destroy, and play services are
 * checked on each resume. Confirming the upgrade dialog opens the paid version.
 */
package com.lorrinia.typeyourringtone;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdView;
import com.lorrinia.typeyourringtonelibrary.ManageTones;
import com.lorrinia.typeyourringtonelibrary.MyUtils;
import com.lorrinia.typeyourringtonelibrary.ToneDialogFragment;

public class ManageTonesSub extends ManageTones {

	private AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Replaces the base editor intent so edits open EditToneSub, which applies the ten-tone
		// save limit.
		editToneIntent = new Intent(this, EditToneSub.class);
		adView = AdUtils.initAdView(this);
	}

	@Override
	public void onDestroy() {
		// Destroy the AdView.
		adView.a();

		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();

		AdUtils.checkPlayServices(this);
		adView.c();
	}

	@Override
	public void onPause() {
		adView.b();

		super.onPause();
	}

	@Override
	public final void onConfirmClicked(ToneDialogFragment dialog) {
		// The upgrade dialog opens the paid version; other types go to the base handler.
		if (dialog.dialogType == ToneDialogFragment.upgradeDialog)
			MyUtils.openProVersion(this);
		else
			super.onConfirmClicked(dialog);
	}

}
