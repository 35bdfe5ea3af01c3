/*
 * Describes a device for parceling: manufacturer, model, hardware version, uid and an int type,
 * with the version code in a. DataSource refers to one. Writing goes to as, the class of CREATOR,
 * without the flags.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class Device implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new as();
    final int a;
    final String b;
    final String c;
    // hardware version, field 3
    final String d;
    // uid; as writes it raw or digested, see nt
    final String e;
    final int f;

    Device(int versionCode, String manufacturer, String model, String hardwareVersion, String uid, int type) {
        this.a = versionCode;
        this.b = manufacturer;
        this.c = model;
        this.d = hardwareVersion;
        this.e = uid;
        this.f = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        as.a(this, parcel);
    }
}
