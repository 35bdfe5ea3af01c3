/*
 * Writes and reads DataSourcesResult for a Parcel: a DataSource list as field 1, a Status as field
 * 2 and the version code under id 1000. The reader walks the fields by id until end, so a field
 * missing from the parcel stays null in the result. The Status is read through Status.f.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;
import com.google.android.gms.common.internal.safeparcel.c;

import java.util.ArrayList;

public final class aj
implements Parcelable.Creator {
    static void a(DataSourcesResult result, Parcel parcel, int flags) {
        int start = c.a(parcel, 20293);
        c.b(parcel, 1, result.b, false);
        c.b(parcel, 1000, result.a);
        c.a(parcel, 2, result.c, flags, false);
        c.b(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Status status = null;
        int end = a.a(parcel);
        int versionCode = 0;
        ArrayList dataSources = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header; unknown ids go to a.b and are
            // dropped.
            switch (0xFFFF & header) {
                default: {
                    a.b(parcel, header);
                    continue;
                }
                case 1: {
                    dataSources = a.c(parcel, header, DataSource.CREATOR);
                    continue;
                }
                case 2: {
                    status = (Status)a.a(parcel, header, Status.f);
                    continue;
                }
                // This case is empty, so only id 1000 falls through to the version read after the
                // switch.
                case 1000: 
            }
            versionCode = a.f(parcel, header);
        }
        if (parcel.dataPosition() != end) {
            throw new b("Overread allowed size end=" + end, parcel);
        }
        return new DataSourcesResult(versionCode, dataSources, status);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataSourcesResult[size];
    }
}
