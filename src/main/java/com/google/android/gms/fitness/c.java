/*
 * Converts RawDataSet to and from a Parcel as tagged fields. The static writer puts each value
 * under a numeric id, and createFromParcel reads the ids back in any order before building a new
 * RawDataSet. The writer and the switch must use the same ids. A value written under one id and
 * read under another either lands in the wrong constructor argument or is passed over.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class c implements Parcelable.Creator {

    static void a(RawDataSet rawDataSet, Parcel out) {
        // The value returned here is handed back to the closing call, so every field write must
        // sit between the two calls.
        int orig = com.google.android.gms.common.internal.safeparcel.c.a(out, 20293);
        com.google.android.gms.common.internal.safeparcel.c.b(out, 1, rawDataSet.b);
        com.google.android.gms.common.internal.safeparcel.c.b(out, 1000, rawDataSet.a);
        com.google.android.gms.common.internal.safeparcel.c.b(out, 2, rawDataSet.c_3);
        com.google.android.gms.common.internal.safeparcel.c.b(out, 3, rawDataSet.d, false);
        com.google.android.gms.common.internal.safeparcel.c.b(out, orig);
    }

    @Override
    public final Object createFromParcel(Parcel p) {
        int dataType = 0;
        int intField2 = 0;
        ArrayList dataPoints = null;
        int versionCode = 0;
        // This is the end position of this object's payload, and reading stops there.
        int size = com.google.android.gms.common.internal.safeparcel.a.a(p);
        while (p.dataPosition() < size) {
            int type = p.readInt();
            // the low 16 bits hold the field id
            switch (65535 & type) {
                case 1:
                    dataType = com.google.android.gms.common.internal.safeparcel.a.f(p, type);
                    break;
                case 2:
                    intField2 = com.google.android.gms.common.internal.safeparcel.a.f(p, type);
                    break;
                case 3:
                    dataPoints = com.google.android.gms.common.internal.safeparcel.a.c(p, type, RawDataPoint.CREATOR);
                    break;
                case 1000:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.f(p, type);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.a.b(p, type);
                    break;
            }
        }
        // Fields never seen keep their starting values. An empty payload therefore gives a
        // RawDataSet with version 0, zero ints and null points.
        if (p.dataPosition() == size) {
            return new RawDataSet(versionCode, dataType, intField2, dataPoints);
        }
        throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + size, p);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RawDataSet[size];
    }
}
