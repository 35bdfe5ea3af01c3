/*
 * Writes and reads DataSet for a Parcel: a data source as field 1, a data type as field 2, the
 * list from dataSet.a() as field 3, a DataSource list as field 4 and the version code under 1000.
 * createFromParcel walks the fields by id until end, so they may arrive in any order. A missing
 * field keeps its default: null for fields 1, 2 and 4, and an empty list for field 3.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;
import com.google.android.gms.common.internal.safeparcel.c;

import java.util.ArrayList;

public final class af
implements Parcelable.Creator {
    static void a(DataSet dataSet, Parcel parcel, int flags) {
        int start = c.a(parcel, 20293);
        c.a(parcel, 1, dataSet.b, flags, false);
        c.b(parcel, 1000, dataSet.a);
        c.a(parcel, 2, dataSet.c, flags, false);
        c.a(parcel, 3, dataSet.a());
        c.b(parcel, 4, dataSet.d, false);
        c.b(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int versionCode = 0;
        int end = a.a(parcel);
        ArrayList dataSources = null;
        ArrayList listField3 = new ArrayList();
        DataType dataType = null;
        DataSource dataSource = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Dispatches on the low 16 bits of the header; ids not listed are handed to a.b.
            switch (0xFFFF & header) {
                default: {
                    a.b(parcel, header);
                    continue;
                }
                case 1: {
                    dataSource = (DataSource)a.a(parcel, header, DataSource.CREATOR);
                    continue;
                }
                case 2: {
                    dataType = (DataType)a.a(parcel, header, DataType.CREATOR);
                    continue;
                }
                case 3: {
                    a.a(parcel, header, listField3, this.getClass().getClassLoader());
                    continue;
                }
                case 4: {
                    dataSources = a.c(parcel, header, DataSource.CREATOR);
                    continue;
                }
                // This case is empty, so id 1000 leaves the switch and reaches the version read
                // after it. No other id gets there, because each of the other cases ends in
                // continue.
                case 1000: 
            }
            versionCode = a.f(parcel, header);
        }
        if (parcel.dataPosition() != end) {
            throw new b("Overread allowed size end=" + end, parcel);
        }
        return new DataSet(versionCode, dataSource, dataType, listField3, dataSources);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataSet[size];
    }
}
