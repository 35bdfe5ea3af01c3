/*
 * Writes and reads DataType for a Parcel: a name string as field 1, a list of DataType.Field as
 * field 2 and the version code under id 1000. The reader collects whichever fields appear, in any
 * order, until end, then builds the DataType; a missing name or field list stays null. This layout
 * is the same field for field as the one ak uses for DataTypeCreateRequest.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;
import com.google.android.gms.common.internal.safeparcel.c;

import java.util.ArrayList;

public final class an
implements Parcelable.Creator {
    static void a(DataType dataType, Parcel parcel) {
        int start = c.a(parcel, 20293);
        c.a(parcel, 1, dataType.b, false);
        c.b(parcel, 1000, dataType.a);
        c.b(parcel, 2, dataType.c, false);
        c.b(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList fields = null;
        int end = a.a(parcel);
        int versionCode = 0;
        String name = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits are the field id; any other id goes to a.b.
            switch (0xFFFF & header) {
                default: {
                    a.b(parcel, header);
                    continue;
                }
                case 1: {
                    name = a.n(parcel, header);
                    continue;
                }
                case 2: {
                    fields = a.c(parcel, header, DataType.Field.CREATOR);
                    continue;
                }
                case 1000: 
            }
            versionCode = a.f(parcel, header);
        }
        // Stopping anywhere but end throws b, so no DataType is built from a block of the wrong
        // size.
        if (parcel.dataPosition() != end) {
            throw new b("Overread allowed size end=" + end, parcel);
        }
        return new DataType(versionCode, name, fields);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataType[size];
    }
}
