/*
 * Moves av through a parcel in the tagged layout shared with l, m, n and o: a Subscription at id 1
 * with the caller's flags, a boolean at id 2, and the version code at 1000. The reader loops over
 * headers up to the end position, fills one local per id and leaves defaults for ids it never
 * meets. It returns an av only when it stopped exactly at the end.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for av: a Subscription at id 1, a boolean at id 2 and the version code at 1000.
 */
public final class q implements Parcelable.Creator {

    static void a(av subscriptionRequest, Parcel out, int flags) {
        int orig = com.google.android.gms.common.internal.safeparcel.c.a(out, 20293);
        // The Subscription is written with the caller's flags; the boolean at id 2 takes none.
        com.google.android.gms.common.internal.safeparcel.c.a(out, 1, subscriptionRequest.b, flags, false);
        com.google.android.gms.common.internal.safeparcel.c.b(out, 1000, subscriptionRequest.a);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 2, subscriptionRequest.c);
        com.google.android.gms.common.internal.safeparcel.c.b(out, orig);
    }

    @Override
    public final Object createFromParcel(Parcel p) {
        int size = com.google.android.gms.common.internal.safeparcel.a.a(p);
        int versionCode = 0;
        Subscription subscription = null;
        // active defaults to false, so a parcel without id 2 reads as false rather than failing.
        boolean active = false;
        while (p.dataPosition() < size) {
            int type = p.readInt();
            // the low 16 bits hold the field id
            switch (65535 & type) {
                case 1:
                    subscription = (Subscription) com.google.android.gms.common.internal.safeparcel.a.a(p, type, Subscription.CREATOR);
                    break;
                case 2:
                    active = com.google.android.gms.common.internal.safeparcel.a.c(p, type);
                    break;
                case 1000:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.f(p, type);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.a.b(p, type);
                    break;
            }
        }
        if (p.dataPosition() == size) {
            // For example, a parcel holding only id 1000 with the value 1 gives av(1, null,
            // false).
            return new av(versionCode, subscription, active);
        }
        // Reached when the last field read carried the position past size.
        throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + size, p);
    }

    @Override
    public final Object[] newArray(int size) {
        return new av[size];
    }
}
