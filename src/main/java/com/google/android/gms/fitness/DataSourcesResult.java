/*
 * Returns the DataSources found for a request, together with the Status of the call and a version
 * code. The list is stored as passed, without a copy, and writeToParcel hands it with the flags to
 * aj, the class of CREATOR.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class DataSourcesResult implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new aj();
    final int a;
    final List<DataSource> b;
    final Status c;

    DataSourcesResult(int versionCode, List dataSources, Status status) {
        this.a = versionCode;
        this.b = dataSources;
        this.c = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        aj.a(this, parcel, flags);
    }
}
