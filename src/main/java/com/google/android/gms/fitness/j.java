/*
 * Parcels SessionReadResult as a Session list under id 1, a list of ah under id 2 and a Status
 * under id 3, plus the version. The reader rebuilds the Status through Status.f and the lists
 * through their element CREATORs. It then calls the constructor as version, sessions, ah list,
 * status.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public final class j implements Parcelable.Creator {

    static void a(SessionReadResult readResult, Parcel out,
            int flags) {
        // The returned value is needed by the closing call, so all fields are written between the
        // two.
        int orig = com.google.android.gms.common.internal.safeparcel.c.a(out, 20293);
        com.google.android.gms.common.internal.safeparcel.c.b(out, 1, readResult.b, false);
        com.google.android.gms.common.internal.safeparcel.c.b(out, 1000, readResult.a);
        com.google.android.gms.common.internal.safeparcel.c.b(out, 2, readResult.c, false);
        // flags go only to the Status write. The two lists are written without them.
        com.google.android.gms.common.internal.safeparcel.c.a(out, 3, readResult.d, flags, false);
        com.google.android.gms.common.internal.safeparcel.c.b(out, orig);
    }

    @Override
    public final Object createFromParcel(Parcel p) {
        ArrayList sessionDataSets = null;
        int size = com.google.android.gms.common.internal.safeparcel.a.a(p);
        int i = 0;
        ArrayList arrayList = null;
        // The status stays null if id 3 never appears, and the result is still built.
        Status status = null;
        while (p.dataPosition() < size) {
            int type = p.readInt();
            // the low 16 bits hold the field id
            switch (65535 & type) {
                case 1:
                    arrayList = com.google.android.gms.common.internal.safeparcel.a.c(p, type, Session.CREATOR);
                    break;
                case 2:
                    sessionDataSets = com.google.android.gms.common.internal.safeparcel.a.c(p, type, ah.CREATOR);
                    break;
                case 3:
                    status = (Status) com.google.android.gms.common.internal.safeparcel.a.a(p, type, Status.f);
                    break;
                case 1000:
                    i = com.google.android.gms.common.internal.safeparcel.a.f(p, type);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.a.b(p, type);
                    break;
            }
        }
        // The result is built only when the last field ends exactly at size.
        if (p.dataPosition() == size) {
            return new SessionReadResult(i, arrayList, sessionDataSets, status);
        }
        throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + size, p);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SessionReadResult[size];
    }
}
