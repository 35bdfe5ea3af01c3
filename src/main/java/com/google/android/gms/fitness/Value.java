/*
 * Holds one field value as an int format and a float, with the version code in a. Every value is
 * stored as a float, whatever the format says. Writing goes to r.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class Value implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new r();
    final int a;
    final int b;
    final float c;

    Value(int versionCode, int format, float value) {
        this.a = versionCode;
        this.b = format;
        this.c = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        r.a(this, parcel);
    }
}
