/*
 * Asks for a new DataType to be created from a name and a list of DataType.Field, with the version
 * code in a. It holds the same two parts as a DataType but no DataType object, and writes through
 * ak without passing flags.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class DataTypeCreateRequest implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ak();
    final int a;
    final String b;
    final List<DataType.Field> c;

    DataTypeCreateRequest(int versionCode, String name, List fields) {
        this.a = versionCode;
        this.b = name;
        this.c = fields;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ak.a(this, parcel);
    }
}
