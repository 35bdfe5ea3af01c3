/*
 * Packs a request about a DataSource and DataType for parceling: a listener binder, several ints
 * and longs, a PendingIntent and a list of LocationRequests. The binder is held as an aw, the
 * interface whose a(point) receives DataPoints. Writing passes the flags to d.
 */
package com.google.android.gms.fitness;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.location.LocationRequest;

import java.util.List;

public class ac implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new d();
    final int a;
    final DataSource b;
    final DataType c;
    final aw d_3;
    final int e;
    final int f;
    final long g;
    final long h;
    final PendingIntent i;
    final long j;
    final int k;
    final List<LocationRequest> l;

    ac(int versionCode, DataSource dataSource, DataType dataType, IBinder listener, int intField4, int intField5,
            long longField6, long longField7, PendingIntent pendingIntent, long longField9, int intField10, List locationRequests) {
        this.a = versionCode;
        this.b = dataSource;
        this.c = dataType;
        // A null IBinder stays null rather than going to ax.a, so a request may carry no listener
        // at all.
        this.d_3 = listener == null ? null : ax.a(listener);
        this.e = intField4;
        this.f = intField5;
        this.g = longField6;
        this.h = longField7;
        this.i = pendingIntent;
        this.j = longField9;
        this.k = intField10;
        this.l = locationRequests;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d.a(this, parcel, flags);
    }
}
