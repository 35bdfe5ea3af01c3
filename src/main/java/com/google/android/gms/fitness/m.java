/*
 * Writes and reads aq, which holds two strings and a version code, in the same tagged layout as l.
 * The writer puts id 1000 between ids 1 and 2, but the reader switches on the id in each header,
 * so field order does not matter to it. Absent ids leave the reader's defaults in place.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for aq: the name at id 1, the identifier at id 2 and the version code at 1000.
 */
public final class m implements Parcelable.Creator {

    static void a(aq namedRequest, Parcel out) {
        int orig = com.google.android.gms.common.internal.safeparcel.c.a(out, 20293);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 1, namedRequest.b, false);
        com.google.android.gms.common.internal.safeparcel.c.b(out, 1000, namedRequest.a);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 2, namedRequest.c, false);
        com.google.android.gms.common.internal.safeparcel.c.b(out, orig);
    }

    @Override
    public final Object createFromParcel(Parcel p) {
        int size = com.google.android.gms.common.internal.safeparcel.a.a(p);
        int versionCode = 0;
        // Both strings start as null, so a parcel lacking id 1 or id 2 gives an aq with that
        // string null.
        String name = null;
        String identifier = null;
        while (p.dataPosition() < size) {
            int type = p.readInt();
            // the low 16 bits hold the field id
            switch (65535 & type) {
                case 1:
                    name = com.google.android.gms.common.internal.safeparcel.a.n(p, type);
                    break;
                case 2:
                    identifier = com.google.android.gms.common.internal.safeparcel.a.n(p, type);
                    break;
                case 1000:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.f(p, type);
                    break;
                default:
                    // Catches every id except 1, 2 and 1000, and hands the header to a.b.
                    com.google.android.gms.common.internal.safeparcel.a.b(p, type);
                    break;
            }
        }
        // A final position past size, left by the last read, ends in the exception below instead
        // of an aq.
        if (p.dataPosition() == size) {
            return new aq(versionCode, name, identifier);
        }
        throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + size, p);
    }

    @Override
    public final Object[] newArray(int size) {
        return new aq[size];
    }
}
