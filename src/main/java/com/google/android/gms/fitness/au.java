/*
 * Converts DataType.Field to and from a Parcel: the name string at id 1, the integer format at id
 * 2 and the version at id 1000, rebuilt as DataType.Field(version, name, format).
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

public final class au implements Parcelable.Creator {

   static void a(DataType.Field field, Parcel dest) {
      int start = com.google.android.gms.common.internal.safeparcel.c.a(dest, 20293);
      // The version at id 1000 is written between ids 1 and 2; the order does not matter to the
      // reader, which dispatches on each header's id.
      com.google.android.gms.common.internal.safeparcel.c.a(dest, 1, field.b, false);
      com.google.android.gms.common.internal.safeparcel.c.b(dest, 1000, field.a);
      com.google.android.gms.common.internal.safeparcel.c.b(dest, 2, field.c);
      com.google.android.gms.common.internal.safeparcel.c.b(dest, start);
   }

   @Override
   public final Object createFromParcel(Parcel source) {
      int version = 0;
      String name = null;
      int end = com.google.android.gms.common.internal.safeparcel.a.a(source);
      int format = 0;

      while (source.dataPosition() < end) {
         int header = source.readInt();
         switch (0xffff & header) {
            case 1:
               name = com.google.android.gms.common.internal.safeparcel.a.n(source, header);
               break;
            case 2:
               format = com.google.android.gms.common.internal.safeparcel.a.f(source, header);
               break;
            case 1000:
               version = com.google.android.gms.common.internal.safeparcel.a.f(source, header);
               break;
            default:
               com.google.android.gms.common.internal.safeparcel.a.b(source, header);
         }
      }

      // For example, a parcel carrying only id 1 yields a Field with that name, format 0 and
      // version 0; a read that passes end leaves the position unequal to end and throws instead.
      if (source.dataPosition() != end) {
         throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + end, source);
      } else {
         return new DataType.Field(version, name, format);
      }
   }

   @Override
   public final Object[] newArray(int size) {
      return new DataType.Field[size];
   }
}
