/*
 * Serialises Session and rebuilds it from a Parcel: two longs, three strings, an int and a nested
 * `a` parcelable, plus the version under 1000. Id 6 is never written or read, so an incoming id 6
 * goes to the default branch. createFromParcel gathers the values by id. It calls the Session
 * constructor with the version first, then ids 1, 2, 3, 4, 5, 7 and 8 in that order.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

public final class f implements Parcelable.Creator {

    static void a(Session session, Parcel out, int flags) {
        // The returned value closes the header at the end, so field writes belong between the two
        // calls.
        int orig = com.google.android.gms.common.internal.safeparcel.c.a(out, 20293);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 1, session.b);
        com.google.android.gms.common.internal.safeparcel.c.b(out, 1000, session.a);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 2, session.c);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 3, session.d, false);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 4, session.e, false);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 5, session.f_3, false);
        com.google.android.gms.common.internal.safeparcel.c.b(out, 7, session.g);
        // flags reach only the nested `a` write, the one parcelable among these fields.
        com.google.android.gms.common.internal.safeparcel.c.a(out, 8, session.h, flags, false);
        com.google.android.gms.common.internal.safeparcel.c.b(out, orig);
    }

    @Override
    public final Object createFromParcel(Parcel p) {
        // A field absent from the payload keeps this default: null strings, zero numbers and a
        // null `a`.
        String stringField5 = null;
        int intField7 = 0;
        int size = com.google.android.gms.common.internal.safeparcel.a.a(p);
        a applicationInfo = null;
        int versionCode = 0;
        long longField2 = 0;
        long longField1 = 0;
        String stringField4 = null;
        String stringField3 = null;
        while (p.dataPosition() < size) {
            int type = p.readInt();
            // the low 16 bits hold the field id
            switch (65535 & type) {
                case 1:
                    longField1 = com.google.android.gms.common.internal.safeparcel.a.h(p, type);
                    break;
                case 2:
                    longField2 = com.google.android.gms.common.internal.safeparcel.a.h(p, type);
                    break;
                case 3:
                    stringField3 = com.google.android.gms.common.internal.safeparcel.a.n(p, type);
                    break;
                case 4:
                    stringField4 = com.google.android.gms.common.internal.safeparcel.a.n(p, type);
                    break;
                case 5:
                    stringField5 = com.google.android.gms.common.internal.safeparcel.a.n(p, type);
                    break;
                case 7:
                    intField7 = com.google.android.gms.common.internal.safeparcel.a.f(p, type);
                    break;
                case 8:
                    applicationInfo = (a) com.google.android.gms.common.internal.safeparcel.a.a(p, type, a.CREATOR);
                    break;
                case 1000:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.f(p, type);
                    break;
                default:
                    // Id 6 and any other unlisted id end up here and are passed to a.b.
                    com.google.android.gms.common.internal.safeparcel.a.b(p, type);
                    break;
            }
        }
        // Session is built only when the last field ends exactly at size.
        if (p.dataPosition() == size) {
            return new Session(versionCode, longField1, longField2, stringField3, stringField4, stringField5, intField7, applicationInfo);
        }
        throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + size, p);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Session[size];
    }
}
