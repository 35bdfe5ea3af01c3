// Stands in for Play services' safeparcel writer: writes objects and fields that reader a reads back.
package com.google.android.gms.common.internal.safeparcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Each field is a header int (low 16 bits the id, high 16 bits the size) and its bytes. A size
 * unknown in advance is written as 0xffff in the high bits and an int size after the header.
 * An object is a field with id 20293 holding its own fields.
 */
public final class c {

    private c() {
    }

    /**
     * Starts an object (id 20293) or a field of unknown size; b(Parcel, int) with the returned
     * position fills in the size.
     */
    public static int a(Parcel p, int id) {
        p.writeInt(0xffff0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    public static void b(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    private static void d(Parcel p, int id, int size) {
        p.writeInt(size << 16 | id);
    }

    public static void b(Parcel p, int id, int value) {
        d(p, id, 4);
        p.writeInt(value);
    }

    public static void a(Parcel p, int id, boolean value) {
        d(p, id, 4);
        p.writeInt(value ? 1 : 0);
    }

    public static void a(Parcel p, int id, long value) {
        d(p, id, 8);
        p.writeLong(value);
    }

    public static void a(Parcel p, int id, float value) {
        d(p, id, 4);
        p.writeFloat(value);
    }

    /**
     * A null value writes an empty field when writeNull is set and nothing otherwise; the same
     * holds for the other nullable writes.
     */
    public static void a(Parcel p, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                d(p, id, 0);
            }
            return;
        }
        int start = a(p, id);
        p.writeString(value);
        b(p, start);
    }

    public static void a(Parcel p, int id, IBinder value) {
        if (value == null) {
            return;
        }
        int start = a(p, id);
        p.writeStrongBinder(value);
        b(p, start);
    }

    public static void a(Parcel p, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                d(p, id, 0);
            }
            return;
        }
        int start = a(p, id);
        value.writeToParcel(p, flags);
        b(p, start);
    }

    public static <T extends Parcelable> void a(Parcel p, int id, T[] values, int flags) {
        if (values == null) {
            return;
        }
        int start = a(p, id);
        p.writeInt(values.length);
        for (T value : values) {
            e(p, value, flags);
        }
        b(p, start);
    }

    /**
     * Untyped list, written with Parcel.writeList.
     */
    public static void a(Parcel p, int id, List values) {
        if (values == null) {
            return;
        }
        int start = a(p, id);
        p.writeList(values);
        b(p, start);
    }

    public static <T extends Parcelable> void b(Parcel p, int id, List<T> values, boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                d(p, id, 0);
            }
            return;
        }
        int start = a(p, id);
        p.writeInt(values.size());
        for (T value : values) {
            e(p, value, 0);
        }
        b(p, start);
    }

    // An element of a typed array or list: int 0 for null, else int 1 and the element.
    private static void e(Parcel p, Parcelable value, int flags) {
        if (value == null) {
            p.writeInt(0);
        } else {
            p.writeInt(1);
            value.writeToParcel(p, flags);
        }
    }
}
