/*
 * Converts ah to and from a Parcel, with a Session under id 1, a DataSet under id 2 and the
 * version under 1000. createFromParcel rebuilds the two nested objects through their own CREATORs
 * and calls new ah(version, session, dataSet).
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

public final class g implements Parcelable.Creator {

    static void a(ah sessionDataSet, Parcel out, int flags) {
        int orig = com.google.android.gms.common.internal.safeparcel.c.a(out, 20293);
        // flags are forwarded to the nested Session and DataSet writes.
        com.google.android.gms.common.internal.safeparcel.c.a(out, 1, sessionDataSet.b, flags, false);
        com.google.android.gms.common.internal.safeparcel.c.b(out, 1000, sessionDataSet.a);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 2, sessionDataSet.c, flags, false);
        com.google.android.gms.common.internal.safeparcel.c.b(out, orig);
    }

    @Override
    public final Object createFromParcel(Parcel p) {
        int size = com.google.android.gms.common.internal.safeparcel.a.a(p);
        Session session = null;
        // This holds the version from id 1000 and stays 0 if that id is absent.
        int i = 0;
        DataSet dataSet = null;
        while (p.dataPosition() < size) {
            int type = p.readInt();
            // the low 16 bits hold the field id
            switch (65535 & type) {
                case 1:
                    session = (Session) com.google.android.gms.common.internal.safeparcel.a.a(p, type, Session.CREATOR);
                    break;
                case 2:
                    dataSet = (DataSet) com.google.android.gms.common.internal.safeparcel.a.a(p, type, DataSet.CREATOR);
                    break;
                case 1000:
                    i = com.google.android.gms.common.internal.safeparcel.a.f(p, type);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.a.b(p, type);
                    break;
            }
        }
        // ah is returned only when the reads end exactly at size. Otherwise b is thrown.
        if (p.dataPosition() == size) {
            return new ah(i, session, dataSet);
        }
        throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + size, p);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ah[size];
    }
}
