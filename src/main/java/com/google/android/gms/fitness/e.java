/*
 * Writes and reads SensorUnregistrationRequest as a tagged payload. The writer turns the b
 * interface into its binder, or null. createFromParcel collects the raw IBinder, the PendingIntent
 * and the version by id. It then hands them to the constructor in the order version, binder,
 * intent.
 */
package com.google.android.gms.fitness;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for SensorUnregistrationRequest. Field 1 is a binder, field 2 a PendingIntent and field
 * 1000 the version code.
 */
public final class e implements Parcelable.Creator {

    static void a(
            SensorUnregistrationRequest sensorUnregistrationRequest, Parcel out, int flags) {
        // The saved value must be passed to the closing call after the last field, so keep all
        // writes between the two.
        int orig = com.google.android.gms.common.internal.safeparcel.c.a(out, 20293);
        // A null b is written as a null binder instead of being dereferenced.
        com.google.android.gms.common.internal.safeparcel.c.a(out, 1, sensorUnregistrationRequest.b == null ? null : sensorUnregistrationRequest
                .b.asBinder());
        com.google.android.gms.common.internal.safeparcel.c.b(out, 1000, sensorUnregistrationRequest.a);
        // flags are forwarded to the PendingIntent write.
        com.google.android.gms.common.internal.safeparcel.c.a(out, 2, sensorUnregistrationRequest.c, flags, false);
        com.google.android.gms.common.internal.safeparcel.c.b(out, orig);
    }

    @Override
    public final Object createFromParcel(Parcel p) {
        int size = com.google.android.gms.common.internal.safeparcel.a.a(p);
        int versionCode = 0;
        IBinder iBinder = null;
        PendingIntent pendingIntent = null;
        while (p.dataPosition() < size) {
            int type = p.readInt();
            // the low 16 bits hold the field id
            switch (65535 & type) {
                case 1:
                    iBinder = com.google.android.gms.common.internal.safeparcel.a.o(p, type);
                    break;
                // For example, a tag of 131074 masks to 2, so it is read here as the
                // PendingIntent.
                case 2:
                    pendingIntent = (PendingIntent) com.google.android.gms.common.internal.safeparcel.a.a(p, type,
                            PendingIntent.CREATOR);
                    break;
                case 1000:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.f(p, type);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.a.b(p, type);
                    break;
            }
        }
        // An exact end match is required. A read that stops past size throws b rather than
        // returning a partly read request.
        if (p.dataPosition() == size) {
            return new SensorUnregistrationRequest(versionCode, iBinder, pendingIntent);
        }
        throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + size, p);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SensorUnregistrationRequest[size];
    }
}
