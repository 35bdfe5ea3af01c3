/*
 * A Parcelable holder of one Session and a version code. equals, hashCode and toString look only
 * at the session, and writing is done by l.a, with CREATOR an l.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.lv;

import java.util.Arrays;

public class ao
implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new l();
    final Session b;
    final int a;

    ao(int versionCode, Session session) {
        this.a = versionCode;
        this.b = session;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ao)) {
            return false;
        }
        // Two objects are equal when this b matches the other ao's b under lv.a; the version is
        // not compared.
        if (lv.a(this.b, ((ao)object).b)) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes b alone, in step with equals.
        return Arrays.hashCode(new Object[]{this.b});
    }

    @Override
    public String toString() {
        return lv.a(this).a("session", this.b).toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        l.a(this, parcel, flags);
    }
}
