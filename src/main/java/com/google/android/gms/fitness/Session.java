/*
 * Describes a session for parceling: start and end times, a name, an identifier, a description, an
 * int activity and the app (class a, a package name) it belongs to. SessionInsertRequest,
 * SessionReadResult and RawBucket all hold Sessions. Writing passes the flags to f.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class Session implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new f();
    final int a;
    final long b;
    final long c;
    final String d;
    final String e;
    final String f_3;
    final int g;
    final a h;

    Session(int versionCode, long startTime, long endTime, String name, String identifier, String description, int activity, a application) {
        this.a = versionCode;
        this.b = startTime;
        this.c = endTime;
        this.d = name;
        this.e = identifier;
        this.f_3 = description;
        this.g = activity;
        this.h = application;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        f.a(this, parcel, flags);
    }
}
