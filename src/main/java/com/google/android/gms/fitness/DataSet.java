/*
 * Holds one data set for parceling: its DataSource and DataType, plus raw points whose source
 * indexes point into the shared list d. DataReadResult builds these from RawDataSets, and
 * RawDataSet's other constructor turns one back into indexes, taking the points through a().
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class DataSet implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new af();
    final int a;
    final DataSource b;
    final DataType c;
    // the sources that the points' indexes refer to
    final List<DataSource> d;
    // RawDataPoints
    final List e;

    /**
     * Argument order differs from field order: rawDataPoints goes to e and dataSources goes to d.
     */
    DataSet(int versionCode, DataSource dataSource, DataType dataType, List rawDataPoints, List dataSources) {
        this.a = versionCode;
        this.b = dataSource;
        this.c = dataType;
        this.e = rawDataPoints;
        this.d = dataSources;
    }

    List a() {
        return e;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        af.a(this, parcel, flags);
    }
}
