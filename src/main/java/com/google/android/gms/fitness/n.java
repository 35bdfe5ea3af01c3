/*
 * Moves DataPoint in and out of a parcel in the tagged layout used by l and m. The writer sends
 * the DataSource, two long times, the Value array and the version code, passing the flags on to
 * the nested DataSource and Values. The reader loops over headers until the end position and fills
 * locals by id. It builds the DataPoint only if it stopped exactly at the end.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for DataPoint: its DataSource at id 1, start and end times at 2 and 3, the values at 4
 * and the version code at 1000.
 */
public final class n implements Parcelable.Creator {

    static void a(DataPoint dataPoint, Parcel out, int flags) {
        int orig = com.google.android.gms.common.internal.safeparcel.c.a(out, 20293);
        // The DataSource gets the caller's flags, so the nested object is parceled under the same
        // flags as the point.
        com.google.android.gms.common.internal.safeparcel.c.a(out, 1, dataPoint.b, flags, false);
        com.google.android.gms.common.internal.safeparcel.c.b(out, 1000, dataPoint.a);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 2, dataPoint.c);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 3, dataPoint.d);
        // The whole Value array is one field, id 4. The reader rebuilds it as an array with
        // Value.CREATOR.
        com.google.android.gms.common.internal.safeparcel.c.a(out, 4, dataPoint.e, flags);
        com.google.android.gms.common.internal.safeparcel.c.b(out, orig);
    }

    @Override
    public final Object createFromParcel(Parcel p) {
        int size = com.google.android.gms.common.internal.safeparcel.a.a(p);
        int versionCode = 0;
        DataSource dataSource = null;
        // Times default to 0 and the DataSource and values to null, so a point missing ids 1 to 4
        // still builds with those defaults.
        long startTime = 0;
        long endTime = 0;
        Value[] values = null;
        while (p.dataPosition() < size) {
            int type = p.readInt();
            // the low 16 bits hold the field id
            switch (65535 & type) {
                case 1:
                    dataSource = (DataSource) com.google.android.gms.common.internal.safeparcel.a.a(p, type, DataSource.CREATOR);
                    break;
                case 2:
                    // Both times use the same long reader, so only the ids tell them apart. If a
                    // writer swaps ids 2 and 3, start and end come back swapped.
                    startTime = com.google.android.gms.common.internal.safeparcel.a.h(p, type);
                    break;
                case 3:
                    endTime = com.google.android.gms.common.internal.safeparcel.a.h(p, type);
                    break;
                case 4:
                    values = (Value[]) com.google.android.gms.common.internal.safeparcel.a.b(p, type, Value.CREATOR);
                    break;
                case 1000:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.f(p, type);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.a.b(p, type);
                    break;
            }
        }
        // For example, a parcel with end position 200 whose last field ends at 200 yields a
        // DataPoint. A last field ending at 204 raises b, with the end in the message.
        if (p.dataPosition() == size) {
            return new DataPoint(versionCode, dataSource, startTime, endTime, values);
        }
        throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + size, p);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataPoint[size];
    }
}
