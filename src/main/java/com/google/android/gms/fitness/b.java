/*
 * Converts RawDataPoint to and from a Parcel. Ids 1 and 2 hold start and end times as longs, id 3
 * an array of Value, id 4 a data source index, id 5 an accuracy and id 1000 the version;
 * createFromParcel collects whatever ids it meets and passes them to the RawDataPoint constructor
 * in that order.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

public final class b implements Parcelable.Creator {

   static void a(RawDataPoint out, Parcel dest, int flags) {
      int start = com.google.android.gms.common.internal.safeparcel.c.a(dest, 20293);
      com.google.android.gms.common.internal.safeparcel.c.a(dest, 1, out.b_3);
      com.google.android.gms.common.internal.safeparcel.c.b(dest, 1000, out.a);
      com.google.android.gms.common.internal.safeparcel.c.a(dest, 2, out.c);
      // flags is passed only for the Value array at id 3, the one field the reader restores
      // through a creator, Value.CREATOR.
      com.google.android.gms.common.internal.safeparcel.c.a(dest, 3, out.d, flags);
      com.google.android.gms.common.internal.safeparcel.c.b(dest, 4, out.e);
      com.google.android.gms.common.internal.safeparcel.c.b(dest, 5, out.f);
      com.google.android.gms.common.internal.safeparcel.c.b(dest, start);
   }

   @Override
   public final Object createFromParcel(Parcel source) {
      long endTime = 0L;
      Value[] values = null;
      int end = com.google.android.gms.common.internal.safeparcel.a.a(source);
      long startTime = 0L;
      int accuracy = 0;
      int dataSourceIndex = 0;
      int version = 0;

      while (source.dataPosition() < end) {
         int header = source.readInt();
         switch (0xffff & header) {
            case 1:
               // Ids 1 and 2 are read with a.h into longs and ids 4, 5 and 1000 with a.f into
               // ints, so each reader call must match the type the writer used for that id.
               startTime = com.google.android.gms.common.internal.safeparcel.a.h(source, header);
               break;
            case 2:
               endTime = com.google.android.gms.common.internal.safeparcel.a.h(source, header);
               break;
            case 3:
               values = (Value[])com.google.android.gms.common.internal.safeparcel.a.b(source, header, Value.CREATOR);
               break;
            case 4:
               dataSourceIndex = com.google.android.gms.common.internal.safeparcel.a.f(source, header);
               break;
            case 5:
               accuracy = com.google.android.gms.common.internal.safeparcel.a.f(source, header);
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
         // A parcel without id 3 yields a null values array, and missing numeric ids yield 0; for
         // example, no id 5 gives accuracy 0.
         return new RawDataPoint(version, startTime, endTime, values, dataSourceIndex, accuracy);
      }
   }

   @Override
   public final Object[] newArray(int size) {
      return new RawDataPoint[size];
   }
}
