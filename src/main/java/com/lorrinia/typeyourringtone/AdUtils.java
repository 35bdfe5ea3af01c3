/*
 * Static helpers called from the app's activities on create and resume. initAdView finds the ad
 * view in the given activity's layout, loads a request built with two fixed string entries, and
 * returns the view so the caller can drive it through its lifecycle. checkPlayServices logs a
 * status code and shows a dialog when it is not zero.
 */
package com.lorrinia.typeyourringtone;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.common.g;

public final class AdUtils {

	public static AdView initAdView(Activity activity) {
		// The activity's layout must contain R.id.adView, since the found view is cast and used at
		// once.
		AdView adView = (AdView) activity.findViewById(R.id.adView);
		c_2 adRequest = new c_2()
			.a("EA60626172A3050AE7C2DCC9A23648CB")
			.a("30E99CFB631C150CD274515E0A8F2A1E")
			.a();
		adView.a(adRequest);
		return adView;
	}

	public static void checkPlayServices(Activity activity) {
		int googleResultCode = g
				.a(activity);
		Log.d("MyUtilsSub", "googleResultCode: "
				+ Integer.toString(googleResultCode));
		// Zero shows nothing; any other code is passed back to build the dialog that is shown.
		if (googleResultCode != 0) {
			Dialog dialog = g.a(googleResultCode, activity);
			dialog.show();
		}
	}
}
