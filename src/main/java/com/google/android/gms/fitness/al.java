/*
 * Writes and reads DataTypeCreateResult for a Parcel. result.b is written as field 1 and read back
 * as a Status through Status.f; result.c is written as field 3 and read back as a DataType; the
 * version code goes under id 1000. No field 2 is written or read, so a field 2 that arrives anyway
 * goes to a.b with the other unknown ids.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;
import com.google.android.gms.common.internal.safeparcel.c;

public final class al
implements Parcelable.Creator {
    static void a(DataTypeCreateResult result, Parcel parcel, int flags) {
        int start = c.a(parcel, 20293);
        c.a(parcel, 1, result.b, flags, false);
        c.b(parcel, 1000, result.a);
        c.a(parcel, 3, result.c, flags, false);
        c.b(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a.a(parcel);
        Status status = null;
        int versionCode = 0;
        DataType dataType = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xFFFF & header) {
                default: {
                    a.b(parcel, header);
                    continue;
                }
                case 1: {
                    status = (Status)a.a(parcel, header, Status.f);
                    continue;
                }
                // Case 3 pairs with the writer's field 3. The ids must stay the same on both
                // sides, or the DataType would be handed to a.b and left null.
                case 3: {
                    dataType = (DataType)a.a(parcel, header, DataType.CREATOR);
                    continue;
                }
                case 1000: 
            }
            versionCode = a.f(parcel, header);
        }
        if (parcel.dataPosition() != end) {
            throw new b("Overread allowed size end=" + end, parcel);
        }
        return new DataTypeCreateResult(versionCode, status, dataType);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataTypeCreateResult[size];
    }
}
