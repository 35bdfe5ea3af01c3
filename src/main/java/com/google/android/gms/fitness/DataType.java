/*
 * Names a kind of data and lists the Fields that make up each of its values. A Field is a name
 * with an int format. Both classes are written through the class of their CREATOR (an and au),
 * without passing flags on.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class DataType implements SafeParcelable {
    public static final Parcelable.Creator CREATOR = new an();
    final int a;
    final String b;
    final List<Field> c;

    DataType(int versionCode, String name, List fields) {
        this.a = versionCode;
        this.b = name;
        this.c = fields;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        an.a(this, parcel);
    }

    /**
     * DataTypeCreateRequest also uses Field for its field list. Field has its own CREATOR, so each
     * one is parceled as a separate object.
     */
    public static class Field implements SafeParcelable {
        public static final Parcelable.Creator CREATOR = new au();
        final int a;
        final String b;
        final int c;

        Field(int versionCode, String name, int format) {
            this.a = versionCode;
            this.b = name;
            this.c = format;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            au.a(this, parcel);
        }
    }
}
