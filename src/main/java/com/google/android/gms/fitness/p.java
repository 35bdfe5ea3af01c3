/*
 * Holds a version code and a single name string for parceling, both stored as given. Writing goes
 * to ap, the class of CREATOR, without passing flags.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class p implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ap();
    final int a;
    final String b;

    p(int versionCode, String name) {
        this.a = versionCode;
        this.b = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ap.a(this, parcel);
    }
}
