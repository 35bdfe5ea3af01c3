/*
 * Asks for data sources matching a list of DataTypes and a list of int types, with the version
 * code in a. Its writeToParcel drops the flags argument when calling ai.a.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class DataSourcesRequest implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ai();
    final int a;
    final List<DataType> b;
    final List<Integer> c;

    DataSourcesRequest(int versionCode, List dataTypes, List types) {
        this.a = versionCode;
        this.b = dataTypes;
        this.c = types;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ai.a(this, parcel);
    }
}
