/*
 * Writes and reads DataReadResult for a Parcel as numbered fields. The writer turns each DataSet
 * in result.b into a RawDataSet built with the lists result.e and result.f, and also writes those
 * two lists as fields 6 and 7. The reader collects field 1 into rawDataSets and hands it, with the
 * other fields, to the DataReadResult constructor. Fields are matched by id, so the order in which
 * they arrive does not matter.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.b;
import com.google.android.gms.common.internal.safeparcel.c;

import java.util.ArrayList;
import java.util.List;

public final class ad
implements Parcelable.Creator {
    static void a(DataReadResult result, Parcel parcel, int flags) {
        int start = c.a(parcel, 20293);
        // Sized to result.b so that one RawDataSet is made per DataSet, in the same order; an
        // empty result.b still gives an empty list for field 1.
        List rawDataSets = new ArrayList<>(result.b.size());
        for (DataSet dataSet : (List<DataSet>) result.b) {
            rawDataSets.add(new RawDataSet(dataSet, result.e, result.f));
        }
        c.a(parcel, 1, rawDataSets);
        c.b(parcel, 1000, result.a);
        c.a(parcel, 2, result.c, flags, false);
        c.a(parcel, 3, result.a());
        c.b(parcel, 5, result.d);
        c.b(parcel, 6, result.e, false);
        c.b(parcel, 7, result.f, false);
        // Closes the block opened by the call that returned start, so every field must be written
        // between these two calls.
        c.b(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList dataTypes = null;
        int end = a.a(parcel);
        int versionCode = 0;
        ArrayList rawDataSets = new ArrayList();
        ArrayList listField3 = new ArrayList();
        ArrayList dataSources = null;
        Status status = null;
        int intField5 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header give the field id. Ids without a case go to a.b and
            // are not kept.
            switch (0xFFFF & header) {
                default: {
                    a.b(parcel, header);
                    continue;
                }
                case 1: {
                    a.a(parcel, header, rawDataSets, this.getClass().getClassLoader());
                    continue;
                }
                case 2: {
                    status = (Status)a.a(parcel, header, Status.f);
                    continue;
                }
                case 3: {
                    a.a(parcel, header, listField3, this.getClass().getClassLoader());
                    continue;
                }
                case 5: {
                    intField5 = a.f(parcel, header);
                    continue;
                }
                case 6: {
                    dataSources = a.c(parcel, header, DataSource.CREATOR);
                    continue;
                }
                case 7: {
                    dataTypes = a.c(parcel, header, DataType.CREATOR);
                    continue;
                }
                // Id 1000 has no body and falls out of the switch to the version read below. Every
                // other case ends in continue, so only 1000 reaches that read.
                case 1000: 
            }
            versionCode = a.f(parcel, header);
        }
        // If the final position is anything other than the end taken from a.a, b is thrown instead
        // of a partial result being returned.
        if (parcel.dataPosition() != end) {
            throw new b("Overread allowed size end=" + end, parcel);
        }
        return new DataReadResult(versionCode, rawDataSets, status, listField3, intField5, dataSources, dataTypes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataReadResult[size];
    }
}
