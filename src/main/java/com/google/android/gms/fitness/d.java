/*
 * Serialises ac and rebuilds it from a Parcel as twelve tagged fields: two nested parcelables, a
 * binder, ints, longs, a PendingIntent and a list of elements built by LocationRequest.i. The
 * writer a emits ids 1 to 11 plus 1000. createFromParcel dispatches on each id and passes the
 * values to the ac constructor as version, then ids 1 to 11 in order. A new field needs the same
 * id in the writer and the switch, and an argument in the matching constructor slot.
 */
package com.google.android.gms.fitness;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

public final class d implements Parcelable.Creator {

    static void a(ac sensorRegistrationRequest, Parcel out, int flags) {
        int orig = com.google.android.gms.common.internal.safeparcel.c.a(out, 20293);
        // flags are passed through only to the nested parcelable writes, not to the plain ints and
        // longs.
        com.google.android.gms.common.internal.safeparcel.c.a(out, 1, sensorRegistrationRequest.b, flags, false);
        // Id 1000 is written second, but the reader does not depend on write order because it
        // switches on each id as it arrives.
        com.google.android.gms.common.internal.safeparcel.c.b(out, 1000, sensorRegistrationRequest.a);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 2, sensorRegistrationRequest.c, flags, false);
        // A null d_3 is written as a null binder rather than dereferenced. The reader gets back a
        // raw IBinder, not the interface object.
        com.google.android.gms.common.internal.safeparcel.c.a(out, 3, sensorRegistrationRequest.d_3 == null ? null : sensorRegistrationRequest.d_3.asBinder());
        com.google.android.gms.common.internal.safeparcel.c.b(out, 4, sensorRegistrationRequest.e);
        com.google.android.gms.common.internal.safeparcel.c.b(out, 5, sensorRegistrationRequest.f);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 6, sensorRegistrationRequest.g);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 7, sensorRegistrationRequest.h);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 8, sensorRegistrationRequest.i, flags, false);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 9, sensorRegistrationRequest.j);
        com.google.android.gms.common.internal.safeparcel.c.b(out, 10, sensorRegistrationRequest.k);
        com.google.android.gms.common.internal.safeparcel.c.b(out, 11, sensorRegistrationRequest.l, false);
        com.google.android.gms.common.internal.safeparcel.c.b(out, orig);
    }

    @Override
    public final Object createFromParcel(Parcel p) {
        // Every local starts at 0 or null, and a field missing from the payload reaches the
        // constructor with that default.
        int intField10 = 0;
        int size = com.google.android.gms.common.internal.safeparcel.a.a(p);
        int versionCode = 0;
        DataSource dataSource = null;
        DataType dataType = null;
        IBinder iBinder = null;
        int intField4 = 0;
        long longField6 = 0;
        long longField7 = 0;
        PendingIntent pendingIntent = null;
        long longField9 = 0;
        int intField5 = 0;
        ArrayList arrayList = null;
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
                case 3:
                    iBinder = com.google.android.gms.common.internal.safeparcel.a.o(p, type);
                    break;
                case 4:
                    intField4 = com.google.android.gms.common.internal.safeparcel.a.f(p, type);
                    break;
                case 5:
                    intField5 = com.google.android.gms.common.internal.safeparcel.a.f(p, type);
                    break;
                case 6:
                    longField6 = com.google.android.gms.common.internal.safeparcel.a.h(p, type);
                    break;
                case 7:
                    longField7 = com.google.android.gms.common.internal.safeparcel.a.h(p, type);
                    break;
                case 8:
                    pendingIntent = (PendingIntent) com.google.android.gms.common.internal.safeparcel.a.a(p, type, PendingIntent.CREATOR);
                    break;
                case 9:
                    longField9 = com.google.android.gms.common.internal.safeparcel.a.h(p, type);
                    break;
                case 10:
                    intField10 = com.google.android.gms.common.internal.safeparcel.a.f(p, type);
                    break;
                case 11:
                    // List elements are rebuilt through LocationRequest.i, which has to read what
                    // the writer stored under id 11.
                    arrayList = com.google.android.gms.common.internal.safeparcel.a.c(p, type, LocationRequest.i);
                    break;
                case 1000:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.f(p, type);
                    break;
                default:
                    // Ids not listed above are handed to a.b instead of failing. A payload
                    // carrying extra ids still parses, and those fields are passed over.
                    com.google.android.gms.common.internal.safeparcel.a.b(p, type);
                    break;
            }
        }
        // The loop ends once the position reaches or passes size. Only an exact match means the
        // last field ended on the boundary. Anything past it raises b, with the end position in
        // the message.
        if (p.dataPosition() == size) {
            return new ac(versionCode, dataSource, dataType, iBinder, intField4, intField5, longField6, longField7, pendingIntent, longField9, intField10, arrayList);
        }
        throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + size, p);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ac[size];
    }
}
