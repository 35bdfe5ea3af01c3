// Stands in for Play services' LocationRequest: how often location updates are wanted.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationRequest implements Parcelable {

    public static final Parcelable.Creator i = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel p) {
            return new LocationRequest(p.readLong());
        }

        @Override
        public Object[] newArray(int size) {
            return new LocationRequest[size];
        }
    };

    // interval in milliseconds
    final long a;

    public LocationRequest(long intervalMillis) {
        this.a = intervalMillis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // Writes only the interval; the real class also writes priority and other fields.
        p.writeLong(a);
    }
}
