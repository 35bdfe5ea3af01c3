package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for Value: the format at id 1, the float at id 2 and the version code at 1000.
 */
public final class r implements Parcelable.Creator {

    static void a(Value value, Parcel out) {
        int orig = com.google.android.gms.common.internal.safeparcel.c.a(out, 20293);
        com.google.android.gms.common.internal.safeparcel.c.b(out, 1, value.b);
        com.google.android.gms.common.internal.safeparcel.c.b(out, 1000, value.a);
        com.google.android.gms.common.internal.safeparcel.c.a(out, 2, value.c);
        com.google.android.gms.common.internal.safeparcel.c.b(out, orig);
    }

    @Override
    public final Object createFromParcel(Parcel p) {
        int size = com.google.android.gms.common.internal.safeparcel.a.a(p);
        int versionCode = 0;
        int format = 0;
        float floatValue = 0;
        while (p.dataPosition() < size) {
            int type = p.readInt();
            // the low 16 bits hold the field id
            switch (65535 & type) {
                case 1:
                    format = com.google.android.gms.common.internal.safeparcel.a.f(p, type);
                    break;
                case 2:
                    floatValue = com.google.android.gms.common.internal.safeparcel.a.l(p, type);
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
            return new Value(versionCode, format, floatValue);
        }
        throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + size, p);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Value[size];
    }
}
