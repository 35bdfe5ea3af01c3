// Stand-in for the services-availability check: looks for the services package on the device.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;

public class g {

    static final String SERVICES_PACKAGE = "com.google.android.gms";

    /** 0 when the services package is installed, 1 (services missing) when it is not. */
    public static int a(Context context) {
        try {
            context.getPackageManager().getPackageInfo(SERVICES_PACKAGE, 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    /** The dialog that tells the user about a non-zero availability code. */
    public static Dialog a(int code, Activity activity) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services are not available on this device (code " + code + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
