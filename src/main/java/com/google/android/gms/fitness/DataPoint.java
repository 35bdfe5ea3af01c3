/*
 * Holds one data point for parceling: the DataSource it came from, a start and end time, and its
 * Value array, with the version code in a. Writing goes to n, the class of CREATOR, whose reader
 * rebuilds the point through this package-private constructor.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class DataPoint implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new n();
    final int a;
    final DataSource b;
    final long c;
    final long d;
    final Value[] e;

    DataPoint(int versionCode, DataSource dataSource, long startTime, long endTime, Value[] values) {
        this.a = versionCode;
        this.b = dataSource;
        this.c = startTime;
        this.d = endTime;
        this.e = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        n.a(this, parcel, flags);
    }
}
