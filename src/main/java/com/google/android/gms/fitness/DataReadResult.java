/*
 * Carries the outcome of a read: a Status, a list of DataSets, an int, and two lookup lists of
 * sources and types. Incoming RawDataSets are turned back into DataSets at construction. Writing
 * goes with the flags to ad, the class of CREATOR.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

public class DataReadResult implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ad();
    final int a;
    final List<DataSet> b;
    final Status c;
    final int d;
    final List<DataSource> e;
    final List<DataType> f;
    final List g;

    /**
     * Each RawDataSet becomes a DataSet again, its indexes looked up in dataSources and dataTypes.
     */
    DataReadResult(int versionCode, List rawDataSets, Status status, List list, int intField5,
            List<DataSource> dataSources, List<DataType> dataTypes) {
        this.a = versionCode;
        // The list is sized to the input. A null rawDataSets fails here, and any element that is
        // not a RawDataSet fails the cast below.
        this.b = new ArrayList<>(rawDataSets.size());
        for (Object o : rawDataSets) {
            RawDataSet raw = (RawDataSet) o;
            // An index past either list throws. For example, raw.c_3 == 2 takes
            // dataSources.get(2). Each DataSet also gets the whole source list, so its points'
            // indexes resolve against it.
            b.add(new DataSet(raw.a, dataSources.get(raw.c_3), dataTypes.get(raw.b), raw.d, dataSources));
        }
        this.c = status;
        this.g = list;
        this.d = intField5;
        this.e = dataSources;
        this.f = dataTypes;
    }

    List a() {
        return g;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ad.a(this, parcel, flags);
    }
}
