/*
 * Returns the Sessions found, a second list c whose elements are of type ah, and the Status of the
 * call, with a version code in a. Both lists are stored as passed, and writing goes with the flags
 * to j.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class SessionReadResult implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new j();
    final int a;
    final List<Session> b;
    final List<ah> c;
    final Status d;

    SessionReadResult(int versionCode, List sessions, List sessionDataSets, Status status) {
        this.a = versionCode;
        this.b = sessions;
        this.c = sessionDataSets;
        this.d = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        j.a(this, parcel, flags);
    }
}
