/*
 * Converts p objects to and from a Parcel: the static a writes p.b under field id 1 and p.a under
 * id 1000, and createFromParcel reads those same ids back into a new p(version, name).
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

public final class ap implements Parcelable.Creator {

   static void a(p namedEntity, Parcel dest) {
      int start = com.google.android.gms.common.internal.safeparcel.c.a(dest, 20293);
      com.google.android.gms.common.internal.safeparcel.c.a(dest, 1, namedEntity.b, false);
      com.google.android.gms.common.internal.safeparcel.c.b(dest, 1000, namedEntity.a);
      com.google.android.gms.common.internal.safeparcel.c.b(dest, start);
   }

   @Override
   public final Object createFromParcel(Parcel source) {
      String name = null;
      // end marks where this object's fields stop; the loop keeps reading headers until the
      // position reaches it, and the check below catches a read that ran past it.
      int end = com.google.android.gms.common.internal.safeparcel.a.a(source);
      int version = 0;

      while (source.dataPosition() < end) {
         int header = source.readInt();
         // the low 16 bits of the header hold the field id
         switch (0xffff & header) {
            case 1:
               name = com.google.android.gms.common.internal.safeparcel.a.n(source, header);
               break;
            case 1000:
               version = com.google.android.gms.common.internal.safeparcel.a.f(source, header);
               break;
            default:
               com.google.android.gms.common.internal.safeparcel.a.b(source, header);
         }
      }

      // A read that went beyond end leaves the position unequal to end, so the method throws
      // instead of building an object from partial data; ids absent from the parcel keep name null
      // and version 0.
      if (source.dataPosition() != end) {
         throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + end, source);
      } else {
         return new p(version, name);
      }
   }

   @Override
   public final Object[] newArray(int size) {
      return new p[size];
   }
}
