/*
 * Holds a version code and a DataType for parcelling; writeToParcel hands both to ba.a, and
 * CREATOR is a ba, so ba handles both directions.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class v implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ba();
    final int a;
    final DataType b;

    v(int versionCode, DataType dataType) {
        this.a = versionCode;
        this.b = dataType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ba.a(this, parcel, flags);
    }
}
