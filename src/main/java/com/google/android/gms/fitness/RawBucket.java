/*
 * Holds one bucket of results for parceling: a start and end time, a Session, an int activity, the
 * data sets in index form (RawDataSet) and an int accuracy. Those data sets name sources and types
 * by index, so they only mean something with the lists those indexes point into, as DataReadResult
 * shows.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class RawBucket implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new bc();
    final int a;
    final long b;
    final long c;
    final Session d;
    final int e;
    final List<RawDataSet> f;
    final int g;

    RawBucket(int versionCode, long startTime, long endTime, Session session, int activity, List dataSets, int accuracy) {
        this.a = versionCode;
        this.b = startTime;
        this.c = endTime;
        this.d = session;
        this.e = activity;
        this.f = dataSets;
        this.g = accuracy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        bc.a(this, parcel, flags);
    }
}
