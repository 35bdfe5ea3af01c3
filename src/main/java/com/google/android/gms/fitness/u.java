/*
 * Parcels az, which pairs one DataType with one DataSource and a version code. The static a writes
 * the type as id 1, the version as 1000 and the source as id 2, passing flags on to the nested
 * parcelables. createFromParcel rebuilds the nested objects through DataType.CREATOR and
 * DataSource.CREATOR. It returns an az once reading ends on the object's boundary.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for az: a DataType at id 1, a DataSource at id 2 and the version code at 1000.
 */
public final class u implements Parcelable.Creator {

    static void a(az dataTypeRequest, Parcel out, int flags) {
        int orig = com.google.android.gms.common.internal.safeparcel.c.a(out, 20293);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 1, dataTypeRequest.b, flags, false);
        com.google.android.gms.common.internal.safeparcel.c.b(out, 1000, dataTypeRequest.a);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 2, dataTypeRequest.c, flags, false);
        com.google.android.gms.common.internal.safeparcel.c.b(out, orig);
    }

    @Override
    public final Object createFromParcel(Parcel p) {
        int size = com.google.android.gms.common.internal.safeparcel.a.a(p);
        int versionCode = 0;
        DataType dataType = null;
        DataSource dataSource = null;
        while (p.dataPosition() < size) {
            int type = p.readInt();
            // the low 16 bits hold the field id
            switch (65535 & type) {
                case 1:
                    // The nested DataType is read as its own sized object through its CREATOR, so
                    // its fields follow the same id rules.
                    dataType = (DataType) com.google.android.gms.common.internal.safeparcel.a.a(p, type, DataType.CREATOR);
                    break;
                case 2:
                    dataSource = (DataSource) com.google.android.gms.common.internal.safeparcel.a.a(p, type, DataSource.CREATOR);
                    break;
                case 1000:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.f(p, type);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.a.b(p, type);
                    break;
            }
        }
        // Either nested field may be missing and stay null; a position past the end throws b
        // instead.
        if (p.dataPosition() == size) {
            return new az(versionCode, dataType, dataSource);
        }
        throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + size, p);
    }

    @Override
    public final Object[] newArray(int size) {
        return new az[size];
    }
}
