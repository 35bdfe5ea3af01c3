/*
 * Returns a list of Subscriptions, each a DataSource and DataType pair, together with the Status
 * of the call and a version code. The constructor neither copies nor checks the list or the
 * Status, and writing passes the flags to bb.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class ListSubscriptionsResult implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new bb();
    final int a;
    final List<Subscription> b;
    final Status c;

    ListSubscriptionsResult(int versionCode, List subscriptions, Status status) {
        this.a = versionCode;
        this.b = subscriptions;
        this.c = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        bb.a(this, parcel, flags);
    }
}
