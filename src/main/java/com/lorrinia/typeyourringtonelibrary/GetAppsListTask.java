/*
 * Builds, off the UI thread, a sorted list of installed apps that have a launch intent and hold at
 * least one of three permissions, then hands it to ManageTones. params must be the ManageTones
 * instance and a PackageManager. The ManageTones reference is kept in a field so onPostExecute can
 * store appsList there and, if the screen is already waiting, call showAppList.
 */
package com.lorrinia.typeyourringtonelibrary;

import android.Manifest;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("deprecation")
public final class GetAppsListTask extends AsyncTask {

    ManageTones manageTones = null;

	@Override
	protected final Object doInBackground(Object[] params) {
		manageTones = (ManageTones) params[0];
		PackageManager mPackageManager = (PackageManager) params[1];

        final List<ApplicationInfo> apps = mPackageManager.getInstalledApplications(0);
        final ArrayList<AppEntry> appsList = new ArrayList<AppEntry>();
        ApplicationInfo curApp;
        for(int i = 0; i < apps.size(); i++) {
            curApp = apps.get(i);
            // Keep launchable apps that can receive push messages, read SMS or write contacts
            if (mPackageManager.getLaunchIntentForPackage(curApp.packageName) != null && (
                mPackageManager.checkPermission(
                    "com.google.android.c2dm.permission.RECEIVE",
                    curApp.packageName
                ) == PackageManager.PERMISSION_GRANTED
                || mPackageManager.checkPermission(
                    Manifest.permission.READ_SMS,  // SMS Access granted
                    curApp.packageName
                ) == PackageManager.PERMISSION_GRANTED
                || mPackageManager.checkPermission(
                    Manifest.permission.WRITE_CONTACTS,    // Contact write permission granted
                    curApp.packageName
                ) == PackageManager.PERMISSION_GRANTED)) {

                // Each kept app becomes an AppEntry of its trimmed label, its package name and its
                // icon.
                appsList.add(new AppEntry(
                    mPackageManager.getApplicationLabel(curApp).toString().trim(),
                    curApp.packageName,
                    mPackageManager.getApplicationIcon(curApp)
                ));
            }
        }
        Collections.sort(appsList, new AppEntryComparator(this));

        return appsList;
    }

    @Override
    protected final void onPostExecute(Object res) {
        @SuppressWarnings({ "unchecked" })
		ArrayList<AppEntry> appsList = (ArrayList<AppEntry>) res;

        Log.d("GetAppsListTask", "in onPostExecute");
        super.onPostExecute(appsList);
		
		// A null or empty result leaves manageTones.appsList as it was, so a screen with
		// waitingForApps set gets no list from this run.
		if (appsList != null && appsList.size() > 0 && manageTones != null) {
            Log.d("GetAppsListTask", "Setting appsList in callingObject");
			manageTones.appsList = appsList;

            // showAppList runs only if the list was asked for before loading finished; otherwise
            // the list is just stored.
            if(manageTones.waitingForApps) {
                manageTones.showAppList();
            }
		}
    }
}
