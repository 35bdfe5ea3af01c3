/*
 * A Parcelable holder of one PendingIntent plus a version code. equals, hashCode and toString use
 * only the PendingIntent, and writing is done by k.a.
 */
package com.google.android.gms.fitness;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.lv;

import java.util.Arrays;

public class am
implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new k();
    final PendingIntent b;
    final int a;

    am(int versionCode, PendingIntent pendingIntent) {
        this.a = versionCode;
        this.b = pendingIntent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof am)) {
            return false;
        }
        // Two objects are equal when the other am's b matches this b under lv.a; the version a
        // plays no part.
        if (lv.a(this.b, ((am)object).b)) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes only b, the same field that equals compares.
        return Arrays.hashCode(new Object[]{this.b});
    }

    @Override
    public String toString() {
        // Lists only the pendingIntent value and leaves out the version.
        return lv.a(this).a("pendingIntent", this.b).toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        k.a(this, parcel, flags);
    }
}
