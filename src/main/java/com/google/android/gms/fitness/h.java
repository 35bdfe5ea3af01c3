/*
 * Parcels SessionInsertRequest as a Session under id 1, a DataSet list under id 2 and a DataPoint
 * list under id 3, with the version under 1000. The reader builds each list through its element
 * type's CREATOR. It passes version, session, data sets and points to the constructor in that
 * order. A list missing from the payload arrives as null, not as an empty list.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class h implements Parcelable.Creator {

    static void a(SessionInsertRequest insertRequest,
            Parcel out, int flags) {
        // The returned value is handed to the closing call, so all field writes must come before
        // it.
        int orig = com.google.android.gms.common.internal.safeparcel.c.a(out, 20293);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 1, insertRequest.b, flags, false);
        com.google.android.gms.common.internal.safeparcel.c.b(out, 1000, insertRequest.a);
        // Lists are written with c.b and read back by a.c with a CREATOR. The CREATOR in the
        // switch must match the element type written under the same id.
        com.google.android.gms.common.internal.safeparcel.c.b(out, 2, insertRequest.c, false);
        com.google.android.gms.common.internal.safeparcel.c.b(out, 3, insertRequest.d, false);
        com.google.android.gms.common.internal.safeparcel.c.b(out, orig);
    }

    @Override
    public final Object createFromParcel(Parcel p) {
        ArrayList dataPoints = null;
        int size = com.google.android.gms.common.internal.safeparcel.a.a(p);
        Session session = null;
        int i = 0;
        ArrayList arrayList = null;
        while (p.dataPosition() < size) {
            int type = p.readInt();
            // the low 16 bits hold the field id
            switch (65535 & type) {
                case 1:
                    session = (Session) com.google.android.gms.common.internal.safeparcel.a.a(p, type, Session.CREATOR);
                    break;
                case 2:
                    arrayList = com.google.android.gms.common.internal.safeparcel.a.c(p, type, DataSet.CREATOR);
                    break;
                case 3:
                    dataPoints = com.google.android.gms.common.internal.safeparcel.a.c(p, type, DataPoint.CREATOR);
                    break;
                case 1000:
                    i = com.google.android.gms.common.internal.safeparcel.a.f(p, type);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.a.b(p, type);
                    break;
            }
        }
        // The object is built only on an exact end match. Reading past size throws b.
        if (p.dataPosition() == size) {
            return new SessionInsertRequest(i, session, arrayList, dataPoints);
        }
        throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + size, p);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SessionInsertRequest[size];
    }
}
