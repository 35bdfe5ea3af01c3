/*
 * Writes a Subscription into a parcel as one object of numbered fields and reads it back. The
 * static a writes the DataSource as id 1, the version code as 1000 and the DataType as id 2,
 * between an opening and a closing header call. createFromParcel reads fields until the object's
 * end and matches each by its id, so the order of fields in the parcel doesn't matter.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for Subscription: a DataSource at id 1, a DataType at id 2 and the version code at
 * 1000.
 */
public final class s implements Parcelable.Creator {

    static void a(Subscription subscription, Parcel out, int flags) {
        // orig must be handed to the closing c.b call, which completes the header opened here.
        int orig = com.google.android.gms.common.internal.safeparcel.c.a(out, 20293);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 1, subscription.b, flags, false);
        com.google.android.gms.common.internal.safeparcel.c.b(out, 1000, subscription.a);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 2, subscription.c, flags, false);
        com.google.android.gms.common.internal.safeparcel.c.b(out, orig);
    }

    @Override
    public final Object createFromParcel(Parcel p) {
        int size = com.google.android.gms.common.internal.safeparcel.a.a(p);
        int versionCode = 0;
        DataSource dataSource = null;
        DataType dataType = null;
        while (p.dataPosition() < size) {
            int type = p.readInt();
            // the low 16 bits hold the field id
            switch (65535 & type) {
                case 1:
                    dataSource = (DataSource) com.google.android.gms.common.internal.safeparcel.a.a(p, type, DataSource.CREATOR);
                    break;
                case 2:
                    dataType = (DataType) com.google.android.gms.common.internal.safeparcel.a.a(p, type, DataType.CREATOR);
                    break;
                case 1000:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.f(p, type);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.a.b(p, type);
                    break;
            }
        }
        // Landing past the end means a field overran the object, which throws b instead of
        // returning a Subscription; fields that never appeared stay null or 0.
        if (p.dataPosition() == size) {
            return new Subscription(versionCode, dataSource, dataType);
        }
        throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + size, p);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Subscription[size];
    }
}
