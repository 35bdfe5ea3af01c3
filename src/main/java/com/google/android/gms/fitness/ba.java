/*
 * Converts v to and from a Parcel with a single DataType at id 1 and the version at id 1000,
 * rebuilt as v(version, type).
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

public final class ba implements Parcelable.Creator {

   static void a(v out, Parcel dest, int flags) {
      int start = com.google.android.gms.common.internal.safeparcel.c.a(dest, 20293);
      // flags is forwarded for the nested DataType, which the reader restores through
      // DataType.CREATOR.
      com.google.android.gms.common.internal.safeparcel.c.a(dest, 1, out.b, flags, false);
      com.google.android.gms.common.internal.safeparcel.c.b(dest, 1000, out.a);
      com.google.android.gms.common.internal.safeparcel.c.b(dest, start);
   }

   @Override
   public final Object createFromParcel(Parcel source) {
      int end = com.google.android.gms.common.internal.safeparcel.a.a(source);
      int version = 0;

      DataType type = null;
      while (source.dataPosition() < end) {
         int header = source.readInt();
         switch (0xffff & header) {
            case 1:
               type = (DataType)com.google.android.gms.common.internal.safeparcel.a.a(source, header, DataType.CREATOR);
               break;
            case 1000:
               version = com.google.android.gms.common.internal.safeparcel.a.f(source, header);
               break;
            default:
               com.google.android.gms.common.internal.safeparcel.a.b(source, header);
         }
      }

      // If id 1 never appears, type stays null and v is still built; the method throws only when
      // the position no longer equals end after the loop, as when a read passes it.
      if (source.dataPosition() != end) {
         throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + end, source);
      } else {
         return new v(version, type);
      }
   }

   @Override
   public final Object[] newArray(int size) {
      return new v[size];
   }
}
