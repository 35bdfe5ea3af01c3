/*
 * Writes and reads DataSourcesRequest for a Parcel: a DataType list as field 1, an int list as
 * field 2 and the version code under 1000. The writer leaves field 2 out entirely when the list is
 * null. The reader returns null for the list both when field 2 is absent and when its length is
 * zero.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;
import com.google.android.gms.common.internal.safeparcel.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ai
implements Parcelable.Creator {
    static void a(DataSourcesRequest request, Parcel parcel) {
        int start = c.a(parcel, 20293);
        c.b(parcel, 1, Collections.unmodifiableList(request.b), false);
        c.b(parcel, 1000, request.a);
        List intValues = request.c;
        if (intValues != null) {
            // field 2 is written by hand as a length-prefixed int list
            int sizePosition = c.a(parcel, 2);
            int size = intValues.size();
            parcel.writeInt(size);
            for (int index = 0; index < size; index++) {
                parcel.writeInt((Integer) intValues.get(index));
            }
            // Closes field 2 with the position returned when it was opened, after the count and
            // all the values have been written.
            c.b(parcel, sizePosition);
        }
        c.b(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList<Integer> intValues = null;
        int end = a.a(parcel);
        int versionCode = 0;
        ArrayList dataTypes = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xFFFF & header) {
                default: {
                    a.b(parcel, header);
                    continue;
                }
                case 1: {
                    dataTypes = a.c(parcel, header, DataType.CREATOR);
                    continue;
                }
                case 2: {
                    int length = a.a(parcel, header);
                    int position = parcel.dataPosition();
                    // A length of zero means there is no payload, so the list is null rather than
                    // empty.
                    if (length == 0) {
                        intValues = null;
                        continue;
                    }
                    intValues = new ArrayList();
                    int count = parcel.readInt();
                    int index = 0;
                    while (index < count) {
                        intValues.add(parcel.readInt());
                        ++index;
                    }
                    // Moves to the end of field 2 by its declared length, not by how much was
                    // read. For the list 3, 7 the payload is the count 2 followed by 3 and 7,
                    // which is twelve bytes, and the jump lands just after 7 when the length
                    // covers those bytes.
                    parcel.setDataPosition(position + length);
                    continue;
                }
                case 1000: 
            }
            // Reached only by id 1000, whose empty case leaves the switch.
            versionCode = a.f(parcel, header);
        }
        if (parcel.dataPosition() != end) {
            throw new b("Overread allowed size end=" + end, parcel);
        }
        return new DataSourcesRequest(versionCode, dataTypes, intValues);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataSourcesRequest[size];
    }
}
