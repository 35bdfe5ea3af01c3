/*
 * Converts Device to and from a Parcel: ids 1 to 3 carry the manufacturer, model and hardware
 * version strings, id 4 the uid, id 5 the integer type and id 1000 the version. Writer and reader
 * are tied only by these ids, so changing one id means changing it in both a and createFromParcel.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.nt;

public final class as implements Parcelable.Creator {

   /**
    * Writes ids 1 to 5 plus 1000; the reader reads back the same ids.
    */
   static void a(Device device, Parcel dest) {
      int start = com.google.android.gms.common.internal.safeparcel.c.a(dest, 20293);
      com.google.android.gms.common.internal.safeparcel.c.a(dest, 1, device.b, false);
      com.google.android.gms.common.internal.safeparcel.c.b(dest, 1000, device.a);
      com.google.android.gms.common.internal.safeparcel.c.a(dest, 2, device.c, false);
      com.google.android.gms.common.internal.safeparcel.c.a(dest, 3, device.d, false);
      // The uid written at id 4 is picked by nt.a(): when it returns true device.e goes out as is,
      // otherwise the result of nt.a(device.e) is written in its place.
      String uid;
      if(nt.a()) {
         uid = device.e;
      } else {
         uid = nt.a(device.e);
      }

      com.google.android.gms.common.internal.safeparcel.c.a(dest, 4, uid, false);
      com.google.android.gms.common.internal.safeparcel.c.b(dest, 5, device.f);
      com.google.android.gms.common.internal.safeparcel.c.b(dest, start);
   }

   @Override
   public final Object createFromParcel(Parcel source) {
      int end = com.google.android.gms.common.internal.safeparcel.a.a(source);
      String uid = null;
      String model = null;
      String hardwareVersion = null;
      String manufacturer = null;
      int type = 0;
      int version = 0;

      // Fields are matched by id, not by position, so the reader accepts them in any order; if an
      // id appears twice, the later value overwrites the earlier one.
      while (source.dataPosition() < end) {
         int header = source.readInt();
         switch (0xffff & header) {
            case 1:
               manufacturer = com.google.android.gms.common.internal.safeparcel.a.n(source, header);
               break;
            case 2:
               model = com.google.android.gms.common.internal.safeparcel.a.n(source, header);
               break;
            case 3:
               hardwareVersion = com.google.android.gms.common.internal.safeparcel.a.n(source, header);
               break;
            case 4:
               uid = com.google.android.gms.common.internal.safeparcel.a.n(source, header);
               break;
            case 5:
               type = com.google.android.gms.common.internal.safeparcel.a.f(source, header);
               break;
            case 1000:
               version = com.google.android.gms.common.internal.safeparcel.a.f(source, header);
               break;
            default:
               com.google.android.gms.common.internal.safeparcel.a.b(source, header);
         }
      }

      if (source.dataPosition() != end) {
         throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + end, source);
      } else {
         // Strings missing from the parcel reach the constructor as null, and a missing type or
         // version as 0.
         return new Device(version, manufacturer, model, hardwareVersion, uid, type);
      }
   }

   @Override
   public final Object[] newArray(int size) {
      return new Device[size];
   }
}
