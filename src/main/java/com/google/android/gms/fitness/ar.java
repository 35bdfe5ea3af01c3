/*
 * Converts DataTypeResult to and from a Parcel, with a Status at id 1, a DataType at id 3 and the
 * version at id 1000; the reader rebuilds DataTypeResult(version, status, type) from whichever of
 * these ids it finds.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class ar implements Parcelable.Creator {

   static void a(DataTypeResult out, Parcel dest, int flags) {
      int start = com.google.android.gms.common.internal.safeparcel.c.a(dest, 20293);
      // flags is forwarded to the nested Status here and to the DataType at id 3, the two fields
      // the reader restores through their own creators.
      com.google.android.gms.common.internal.safeparcel.c.a(dest, 1, out.b, flags, false);
      com.google.android.gms.common.internal.safeparcel.c.b(dest, 1000, out.a);
      com.google.android.gms.common.internal.safeparcel.c.a(dest, 3, out.c, flags, false);
      com.google.android.gms.common.internal.safeparcel.c.b(dest, start);
   }

   @Override
   public final Object createFromParcel(Parcel source) {
      int version = 0;
      Status status = null;
      int end = com.google.android.gms.common.internal.safeparcel.a.a(source);
      DataType type = null;

      while (source.dataPosition() < end) {
         int header = source.readInt();
         switch (0xffff & header) {
            case 1:
               status = (Status)com.google.android.gms.common.internal.safeparcel.a.a(source, header, Status.f);
               break;
            // Id 2 is never written by a and is handled exactly like an unknown id, going to the
            // default branch with its header.
            case 2:
            default:
               com.google.android.gms.common.internal.safeparcel.a.b(source, header);
               break;
            case 3:
               type = (DataType)com.google.android.gms.common.internal.safeparcel.a.a(source, header, DataType.CREATOR);
               break;
            case 1000:
               version = com.google.android.gms.common.internal.safeparcel.a.f(source, header);
         }
      }

      // If ids 1 or 3 never appear, status or type stays null and version stays 0, and the object
      // is still built.
      if (source.dataPosition() != end) {
         throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + end, source);
      } else {
         return new DataTypeResult(version, status, type);
      }
   }

   @Override
   public final Object[] newArray(int size) {
      return new DataTypeResult[size];
   }
}
