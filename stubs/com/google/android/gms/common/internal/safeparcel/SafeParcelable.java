// Stands in for Play services' SafeParcelable: a Parcelable written in the safeparcel format (a and c).
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
}
