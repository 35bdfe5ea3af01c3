/*
 * Holds one data point in index form: start and end times, the values and an int accuracy. In
 * place of a DataSource object it keeps e, the index of its source in a list kept elsewhere, such
 * as DataSet.d. Writing goes with the flags to b.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class RawDataPoint implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new b();
    final int a;
    final long b_3;
    final long c;
    final Value[] d;
    final int e;
    final int f;

    RawDataPoint(int versionCode, long startTime, long endTime, Value[] values, int dataSourceIndex, int accuracy) {
        this.a = versionCode;
        this.b_3 = startTime;
        this.c = endTime;
        this.d = values;
        this.e = dataSourceIndex;
        this.f = accuracy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        b.a(this, parcel, flags);
    }
}
