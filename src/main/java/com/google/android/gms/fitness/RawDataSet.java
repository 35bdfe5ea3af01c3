package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

/**
 * A DataSet with its type and source given as indexes into lists sent alongside it.
 */
public class RawDataSet implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new c();
    final int a;
    // index of the DataType
    final int b;
    // index of the DataSource
    final int c_3;
    final List<RawDataPoint> d;

    RawDataSet(int versionCode, int dataTypeIndex, int dataSourceIndex, List rawDataPoints) {
        this.a = versionCode;
        this.b = dataTypeIndex;
        this.c_3 = dataSourceIndex;
        this.d = rawDataPoints;
    }

    RawDataSet(DataSet dataSet, List<DataSource> dataSources, List<DataType> dataTypes) {
        this(dataSet.a, dataTypes.indexOf(dataSet.c), dataSources.indexOf(dataSet.b), dataSet.a());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        c.a(this, parcel);
    }
}
