/*
 * Reads and writes ao as tagged fields. The static writer brackets its fields between c.a(out,
 * 20293), whose result it keeps, and c.b(out, orig). The reader gets an end position from a.a(p),
 * reads headers until it reaches that position and uses the low 16 bits of each header to pick a
 * field. It keeps defaults for ids it never sees and checks that it stopped exactly at the end.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for ao: a Session at id 1 and the version code at 1000.
 */
public final class l implements Parcelable.Creator {

    static void a(ao sessionRequest, Parcel out, int flags) {
        // The closing c.b needs orig from this call, so every field must be written between the
        // two calls.
        int orig = com.google.android.gms.common.internal.safeparcel.c.a(out, 20293);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 1, sessionRequest.b, flags, false);
        com.google.android.gms.common.internal.safeparcel.c.b(out, 1000, sessionRequest.a);
        com.google.android.gms.common.internal.safeparcel.c.b(out, orig);
    }

    @Override
    public final Object createFromParcel(Parcel p) {
        // size is an end position compared against dataPosition below, not a byte count.
        int size = com.google.android.gms.common.internal.safeparcel.a.a(p);
        int versionCode = 0;
        // session stays null if id 1 never appears, and versionCode stays 0 if id 1000 is missing.
        // The ao is then built from whatever was read.
        Session session = null;
        while (p.dataPosition() < size) {
            int type = p.readInt();
            // the low 16 bits hold the field id
            switch (65535 & type) {
                case 1:
                    session = (Session) com.google.android.gms.common.internal.safeparcel.a.a(p, type, Session.CREATOR);
                    break;
                case 1000:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.f(p, type);
                    break;
                default:
                    // Every id other than 1 and 1000 reaches here; for example, a header whose low
                    // 16 bits are 5.
                    com.google.android.gms.common.internal.safeparcel.a.b(p, type);
                    break;
            }
        }
        // The loop exits only once the position is at or past size. For example, with size 120, a
        // last field ending at 124 falls through to the throw.
        if (p.dataPosition() == size) {
            return new ao(versionCode, session);
        }
        throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + size, p);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ao[size];
    }
}
