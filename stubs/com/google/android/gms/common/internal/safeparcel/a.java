// Stands in for Play services' safeparcel reader: reads the objects and fields that writer c writes.
package com.google.android.gms.common.internal.safeparcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field read leaves the position at the end of the field; an empty field reads as null.
 */
public final class a {

    private a() {
    }

    /**
     * Reads an object header and returns the position where the object ends.
     */
    public static int a(Parcel p) {
        int header = p.readInt();
        int size = a(p, header);
        int start = p.dataPosition();
        if ((header & 0xffff) != 20293) {
            throw new b("Expected object header. Got 0x" + Integer.toHexString(header), p);
        }
        int end = start + size;
        if (end < start || end > p.dataSize()) {
            throw new b("Size read is invalid start=" + start + " end=" + end, p);
        }
        return end;
    }

    /**
     * The field's size; leaves the position at the field's first byte.
     */
    public static int a(Parcel p, int header) {
        return (header & 0xffff0000) == 0xffff0000 ? p.readInt() : header >>> 16;
    }

    /**
     * Skips the field.
     */
    public static void b(Parcel p, int header) {
        int size = a(p, header);
        p.setDataPosition(p.dataPosition() + size);
    }

    private static void d(Parcel p, int header, int expected) {
        int size = a(p, header);
        if (size != expected) {
            throw new b("Expected size " + expected + " got " + size, p);
        }
    }

    public static boolean c(Parcel p, int header) {
        d(p, header, 4);
        return p.readInt() != 0;
    }

    public static int f(Parcel p, int header) {
        d(p, header, 4);
        return p.readInt();
    }

    public static long h(Parcel p, int header) {
        d(p, header, 8);
        return p.readLong();
    }

    public static float l(Parcel p, int header) {
        d(p, header, 4);
        return p.readFloat();
    }

    public static String n(Parcel p, int header) {
        int size = a(p, header);
        int start = p.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = p.readString();
        p.setDataPosition(start + size);
        return value;
    }

    public static IBinder o(Parcel p, int header) {
        int size = a(p, header);
        int start = p.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder value = p.readStrongBinder();
        p.setDataPosition(start + size);
        return value;
    }

    public static <T> T a(Parcel p, int header, Parcelable.Creator<T> creator) {
        int size = a(p, header);
        int start = p.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(p);
        p.setDataPosition(start + size);
        return value;
    }

    public static <T> T[] b(Parcel p, int header, Parcelable.Creator<T> creator) {
        int size = a(p, header);
        int start = p.dataPosition();
        if (size == 0) {
            return null;
        }
        T[] values = creator.newArray(p.readInt());
        for (int i = 0; i < values.length; i++) {
            values[i] = e(p, creator);
        }
        p.setDataPosition(start + size);
        return values;
    }

    public static <T> ArrayList<T> c(Parcel p, int header, Parcelable.Creator<T> creator) {
        int size = a(p, header);
        int start = p.dataPosition();
        if (size == 0) {
            return null;
        }
        int count = p.readInt();
        ArrayList<T> values = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            values.add(e(p, creator));
        }
        p.setDataPosition(start + size);
        return values;
    }

    /**
     * Adds the elements of an untyped list field (Parcel.readList) to out.
     */
    public static void a(Parcel p, int header, List out, ClassLoader loader) {
        int size = a(p, header);
        int start = p.dataPosition();
        if (size == 0) {
            return;
        }
        p.readList(out, loader);
        p.setDataPosition(start + size);
    }

    // An element of a typed array or list, as c writes it.
    private static <T> T e(Parcel p, Parcelable.Creator<T> creator) {
        return p.readInt() == 0 ? null : creator.createFromParcel(p);
    }
}
