/*
 * Names an application by package name for parceling, with the version code in a. DataSource and
 * Session each hold one. Writing goes to t without the flags.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class a implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new t();
    final int a;
    final String b;

    a(int versionCode, String packageName) {
        this.a = versionCode;
        this.b = packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        t.a(this, parcel);
    }
}
