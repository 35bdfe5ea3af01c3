// Stands in for Play services' Status: the result code of a call.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {

    public static final Parcelable.Creator f = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel p) {
            return new Status(p.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            return new Status[size];
        }
    };

    final int a;

    public Status(int code) {
        this.a = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // Writes only the code; the real Status also writes its message and resolution.
        p.writeInt(a);
    }
}
