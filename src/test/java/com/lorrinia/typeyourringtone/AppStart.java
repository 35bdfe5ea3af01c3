/*
 * Starts the app's launcher activity under Robolectric and prints the visible text of its list, or
 * of the list's empty view, and then of any dialog that is showing. The test resolves the launcher
 * component through the package manager, builds that activity and sets it up, and drains the main
 * looper. It then hands views to print, which recurses into every child of each visible group.
 */
package com.lorrinia.typeyourringtone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The app's start in its host: resolves the launcher activity from the manifest, starts it with
 * external storage mounted and prints what the screen shows. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Mounted storage and an executor that runs tasks inline are set before the activity is
        // built, so whatever the activity reads or schedules during setup sees them.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // asSubclass throws at once if the resolved class is not an Activity, before any build is
        // attempted.
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // Idling the main looper runs the posted work, such as list loading or a dialog, before
        // the screen is read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("== " + activity.getTitle() + " (" + info.activityInfo.name + ")");
        ListView list = activity.findViewById(android.R.id.list);
        // With no adapter, or an adapter with no items, the list shows nothing, so the empty
        // view's text is printed instead.
        if (list.getAdapter() == null || list.getAdapter().isEmpty()) {
            print(activity.findViewById(android.R.id.empty));
        } else {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // getView is given a null convert view, so a fresh row is inflated for each
                // position.
                print(list.getAdapter().getView(i, null, list));
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // An invisible or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A button prints in square brackets and other text views print indented by two
            // spaces. For example, a button "OK" prints "[OK]" and a label "Hi" prints "  Hi". A
            // view with empty text prints nothing, but its children are still walked.
            System.out.println((view instanceof Button ? "[" : "  ") + ((TextView) view).getText()
                    + (view instanceof Button ? "]" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
