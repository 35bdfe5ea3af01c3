/*
 * A Parcelable pair of a Session and a DataSet with a version code. equals, hashCode and toString
 * use only the session and the data set, and writing is done by g.a.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.lv;

import java.util.Arrays;

public class ah
implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new g();
    final DataSet c;
    final Session b;
    final int a;

    ah(int versionCode, Session session, DataSet dataSet) {
        this.a = versionCode;
        this.b = session;
        this.c = dataSet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        boolean equal = true;
        if (object == this) {
            return equal;
        }
        if (!(object instanceof ah)) {
            return false;
        }
        ah other = (ah)object;
        // Both b and c must match under lv.a. The version a is not compared, so two objects that
        // differ only in version are equal.
        if (lv.a(this.b, other.b) && lv.a(this.c, other.c)) return equal;
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new Object[]{this.b, this.c});
    }

    @Override
    public String toString() {
        return lv.a(this).a("session", this.b).a("dataSet", this.c).toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        g.a(this, parcel, flags);
    }
}
