/*
 * Writes and reads DataSource for a Parcel as seven numbered fields plus the version code under id
 * 1000: a DataType, two strings, an int, a Device, an object of type a and a boolean. The reader
 * starts every field at null, zero or false and overwrites only the ones it finds. It then passes
 * them to the DataSource constructor in field order, from 1 to 7.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.b;
import com.google.android.gms.common.internal.safeparcel.c;

public final class ag
implements Parcelable.Creator {
    static void a(DataSource dataSource, Parcel parcel, int flags) {
        int start = c.a(parcel, 20293);
        c.a(parcel, 1, dataSource.b, flags, false);
        c.b(parcel, 1000, dataSource.a);
        c.a(parcel, 2, dataSource.c, false);
        c.b(parcel, 3, dataSource.d);
        c.a(parcel, 4, dataSource.e, flags, false);
        c.a(parcel, 5, dataSource.f, flags, false);
        c.a(parcel, 6, dataSource.g, false);
        // Field 7 is written from dataSource.h and read back with a.c as the boolean. If field 7
        // is absent, the value stays false.
        c.a(parcel, 7, dataSource.h);
        c.b(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean boolField7 = false;
        String stringField6 = null;
        int end = com.google.android.gms.common.internal.safeparcel.a.a(parcel);
        String stringField2 = null;
        // The type a here is the class a of this package, which hides the safeparcel reader's
        // name. That is why the reader is called by its full package name throughout.
        a field5 = null;
        Device device = null;
        int intField3 = 0;
        DataType dataType = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header give the field id; ids without a case go to a.b.
            switch (0xFFFF & header) {
                default: {
                    com.google.android.gms.common.internal.safeparcel.a.b(parcel, header);
                    continue;
                }
                case 1: {
                    dataType = (DataType)com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, DataType.CREATOR);
                    continue;
                }
                case 2: {
                    stringField2 = com.google.android.gms.common.internal.safeparcel.a.n(parcel, header);
                    continue;
                }
                case 3: {
                    intField3 = com.google.android.gms.common.internal.safeparcel.a.f(parcel, header);
                    continue;
                }
                case 4: {
                    device = (Device)com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, Device.CREATOR);
                    continue;
                }
                case 5: {
                    field5 = (a)com.google.android.gms.common.internal.safeparcel.a.a(parcel, header, a.CREATOR);
                    continue;
                }
                case 6: {
                    stringField6 = com.google.android.gms.common.internal.safeparcel.a.n(parcel, header);
                    continue;
                }
                case 7: {
                    boolField7 = com.google.android.gms.common.internal.safeparcel.a.c(parcel, header);
                    continue;
                }
                // Falls out of the switch to the version read below. Only id 1000 gets there,
                // since every other case ends in continue.
                case 1000: 
            }
            versionCode = com.google.android.gms.common.internal.safeparcel.a.f(parcel, header);
        }
        // Ending anywhere but end throws b instead of building the DataSource.
        if (parcel.dataPosition() != end) {
            throw new b("Overread allowed size end=" + end, parcel);
        }
        return new DataSource(versionCode, dataType, stringField2, intField3, device, field5, stringField6, boolField7);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataSource[size];
    }
}
