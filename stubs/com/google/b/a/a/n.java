// Stand-in for the analytics tracker: logs each activity start and stop, stamped by the clock z.
package com.google.b.a.a;

import android.app.Activity;
import android.util.Log;

public class n {

    private static n tracker;

    private final l clock = new z(new y());

    /** The one tracker. */
    public static synchronized n a() {
        if (tracker == null) {
            tracker = new n();
        }
        return tracker;
    }

    /** Records the activity's start. */
    public void a(Activity activity) {
        record("start", activity);
    }

    /** Records the activity's stop. */
    public void b(Activity activity) {
        record("stop", activity);
    }

    private void record(String event, Activity activity) {
        Log.i("Analytics", event + " " + activity.getClass().getName() + " at " + clock.a());
    }
}
