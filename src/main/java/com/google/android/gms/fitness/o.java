/*
 * Moves at, a version code and one PendingIntent, through a parcel in the same tagged layout as l.
 * The writer puts the PendingIntent at id 1 with the caller's flags and the version at 1000. The
 * reader reads headers until the end position, builds the PendingIntent through
 * PendingIntent.CREATOR, and returns an at only if it stopped exactly at that end.
 */
package com.google.android.gms.fitness;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for at, which holds one PendingIntent at id 1 and the version at 1000.
 */
public final class o implements Parcelable.Creator {

    static void a(at pendingIntentRequest, Parcel out, int flags) {
        int orig = com.google.android.gms.common.internal.safeparcel.c.a(out, 20293);
        // The flags go on to the PendingIntent, so it is written under the same flags as the
        // object holding it.
        com.google.android.gms.common.internal.safeparcel.c.a(out, 1, pendingIntentRequest.b, flags, false);
        com.google.android.gms.common.internal.safeparcel.c.b(out, 1000, pendingIntentRequest.a);
        com.google.android.gms.common.internal.safeparcel.c.b(out, orig);
    }

    @Override
    public final Object createFromParcel(Parcel p) {
        int size = com.google.android.gms.common.internal.safeparcel.a.a(p);
        int versionCode = 0;
        // pendingIntent stays null when id 1 is absent, and the at is still built with it.
        PendingIntent pendingIntent = null;
        while (p.dataPosition() < size) {
            int type = p.readInt();
            // the low 16 bits hold the field id
            switch (65535 & type) {
                case 1:
                    pendingIntent = (PendingIntent) com.google.android.gms.common.internal.safeparcel.a.a(p, type, PendingIntent.CREATOR);
                    break;
                case 1000:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.f(p, type);
                    break;
                default:
                    // Any id other than 1 and 1000 lands here; for example, a header of 0x00020004
                    // masks to id 4.
                    com.google.android.gms.common.internal.safeparcel.a.b(p, type);
                    break;
            }
        }
        if (p.dataPosition() == size) {
            return new at(versionCode, pendingIntent);
        }
        // Reached when the last read left the position past size, since the loop only exits once
        // the position is at or past it.
        throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + size, p);
    }

    @Override
    public final Object[] newArray(int size) {
        return new at[size];
    }
}
