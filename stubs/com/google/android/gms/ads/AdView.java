// Stand-in for the ad service's banner view: a plain view that loads and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the ad request; no ad is fetched. */
    public void a(c_2 request) {
    }

    /** Destroys the view's ad. */
    public void a() {
    }

    /** Pauses the view's ad. */
    public void b() {
    }

    /** Resumes the view's ad. */
    public void c() {
    }
}
