/*
 * Serialises SessionReadRequest: two strings, two longs, a DataType list, a DataSource list and a
 * boolean, with the version under 1000. createFromParcel matches each id to a local and calls the
 * constructor as version, then ids 1 to 7 in order. Each id keeps one type on both sides. Changing
 * what is written under an id also means changing the read call in its case.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class i implements Parcelable.Creator {

    static void a(SessionReadRequest readRequest, Parcel out) {
        // The returned value goes back into the closing call, so every write sits between the two.
        int orig = com.google.android.gms.common.internal.safeparcel.c.a(out, 20293);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 1, readRequest.b, false);
        com.google.android.gms.common.internal.safeparcel.c.b(out, 1000, readRequest.a);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 2, readRequest.c, false);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 3, readRequest.d);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 4, readRequest.e);
        // Ids 5 and 6 are both lists, read back with DataType.CREATOR and DataSource.CREATOR.
        // Swapping them here without the switch would mix element types.
        com.google.android.gms.common.internal.safeparcel.c.b(out, 5, readRequest.f, false);
        com.google.android.gms.common.internal.safeparcel.c.b(out, 6, readRequest.g, false);
        // The boolean is written with c.a and read back as a boolean by a.c(p, type).
        com.google.android.gms.common.internal.safeparcel.c.a(out, 7, readRequest.h);
        com.google.android.gms.common.internal.safeparcel.c.b(out, orig);
    }

    @Override
    public final Object createFromParcel(Parcel p) {
        String stringField1 = null;
        long longField4 = 0;
        int size = com.google.android.gms.common.internal.safeparcel.a.a(p);
        // This stays false when id 7 is absent, just as the lists stay null and the longs 0.
        boolean booleanField7 = false;
        ArrayList dataSources = null;
        long longField3 = 0;
        ArrayList dataTypes = null;
        String stringField2 = null;
        int i = 0;
        while (p.dataPosition() < size) {
            int type = p.readInt();
            // the low 16 bits hold the field id
            switch (65535 & type) {
                case 1:
                    stringField1 = com.google.android.gms.common.internal.safeparcel.a.n(p, type);
                    break;
                case 2:
                    stringField2 = com.google.android.gms.common.internal.safeparcel.a.n(p, type);
                    break;
                case 3:
                    longField3 = com.google.android.gms.common.internal.safeparcel.a.h(p, type);
                    break;
                case 4:
                    longField4 = com.google.android.gms.common.internal.safeparcel.a.h(p, type);
                    break;
                case 5:
                    dataTypes = com.google.android.gms.common.internal.safeparcel.a.c(p, type, DataType.CREATOR);
                    break;
                case 6:
                    dataSources = com.google.android.gms.common.internal.safeparcel.a.c(p, type, DataSource.CREATOR);
                    break;
                case 7:
                    booleanField7 = com.google.android.gms.common.internal.safeparcel.a.c(p, type);
                    break;
                case 1000:
                    i = com.google.android.gms.common.internal.safeparcel.a.f(p, type);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.a.b(p, type);
                    break;
            }
        }
        // An exact end match is required before the request is returned.
        if (p.dataPosition() == size) {
            return new SessionReadRequest(i, stringField1, stringField2, longField3, longField4, dataTypes, dataSources, booleanField7);
        }
        throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + size, p);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SessionReadRequest[size];
    }
}
