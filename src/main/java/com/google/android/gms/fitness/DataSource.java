/*
 * Describes a source of fitness data for parceling: its DataType, a name, an int type, the Device
 * and app (class a, holding a package name) behind it, a stream name and a boolean flag. Writing
 * goes with the flags to ag, the class of CREATOR.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class DataSource implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new ag();
    final int a;
    final DataType b;
    final String c;
    final int d;
    final Device e;
    final a f;
    final String g;
    final boolean h;

    DataSource(int versionCode, DataType dataType, String name, int type, Device device, a application, String streamName, boolean obfuscated) {
        this.a = versionCode;
        this.b = dataType;
        this.c = name;
        this.d = type;
        this.e = device;
        this.f = application;
        this.g = streamName;
        this.h = obfuscated;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ag.a(this, parcel, flags);
    }
}
