/*
 * Carries a sensor unregistration request across a Parcel: a version code, b built from a binder
 * through ax.a, and a PendingIntent. Writing is done by e.a, and CREATOR is an e.
 */
package com.google.android.gms.fitness;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class SensorUnregistrationRequest
implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new e();
    final aw b;
    final PendingIntent c;
    final int a;

    SensorUnregistrationRequest(int versionCode, IBinder iBinder, PendingIntent pendingIntent) {
        this.a = versionCode;
        // A null binder leaves b null and is never passed to ax.a.
        this.b = iBinder == null ? null : ax.a(iBinder);
        this.c = pendingIntent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return String.format("SensorUnregistrationRequest{%s}", this.b);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        e.a(this, parcel, flags);
    }
}
