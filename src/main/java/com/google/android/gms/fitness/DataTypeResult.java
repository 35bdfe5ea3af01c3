/*
 * Pairs a Status with a DataType and a version code for parceling. The constructor checks neither,
 * so either may be null as given. Writing goes with the flags to ar, the class of CREATOR.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class DataTypeResult implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ar();
    final int a;
    final Status b;
    final DataType c;

    DataTypeResult(int versionCode, Status status, DataType dataType) {
        this.a = versionCode;
        this.b = status;
        this.c = dataType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ar.a(this, parcel, flags);
    }
}
