/*
 * Asks for sessions given a name, an identifier, a start time d and an end time e, lists of
 * DataTypes and DataSources, and a boolean h. Nothing here checks that start precedes end or that
 * either string is set. Writing goes to i without the flags.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class SessionReadRequest implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new i();
    final int a;
    final String b;
    final String c;
    final long d;
    final long e;
    final List<DataType> f;
    final List<DataSource> g;
    final boolean h;

    SessionReadRequest(int versionCode, String name, String identifier, long startTime, long endTime, List dataTypes, List dataSources, boolean includeOthers) {
        this.a = versionCode;
        this.b = name;
        this.c = identifier;
        this.d = startTime;
        this.e = endTime;
        this.f = dataTypes;
        this.g = dataSources;
        this.h = includeOthers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        i.a(this, parcel);
    }
}
