/*
 * Asks to store a Session together with the DataSets and single DataPoints that go with it, with
 * the version code in a. Both lists are kept as passed. Writing goes with the flags to h, the
 * class of CREATOR.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class SessionInsertRequest implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new h();
    final int a;
    final Session b;
    final List<DataSet> c;
    final List<DataPoint> d;

    SessionInsertRequest(int versionCode, Session session, List dataSets, List dataPoints) {
        this.a = versionCode;
        this.b = session;
        this.c = dataSets;
        this.d = dataPoints;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        h.a(this, parcel, flags);
    }
}
