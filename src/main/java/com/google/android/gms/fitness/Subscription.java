/*
 * Names what to subscribe to as a DataSource and a DataType for parceling. The constructor checks
 * neither, so either may be null. q wraps one at id 1 of av, and writing goes to s.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class Subscription implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new s();
    final int a;
    final DataSource b;
    final DataType c;

    Subscription(int versionCode, DataSource dataSource, DataType dataType) {
        this.a = versionCode;
        this.b = dataSource;
        this.c = dataType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        s.a(this, parcel, flags);
    }
}
