// Stands in for Play services' safeparcel parse error: thrown when a parcel breaks the format.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public class b extends RuntimeException {

    public b(String message, Parcel p) {
        super(message + " Parcel: pos=" + p.dataPosition() + " size=" + p.dataSize());
    }
}
