/*
 * Converts RawBucket to and from a Parcel. Ids 1 and 2 are start and end times as longs, id 3 a
 * Session, id 4 an activity int, id 5 a list of RawDataSet, id 6 an accuracy int and id 1000 the
 * version. The reader fills locals by id and passes them to RawBucket(version, startTime, endTime,
 * session, activity, dataSets, accuracy), so the constructor's argument order, not the parcel's,
 * decides where each value lands.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class bc implements Parcelable.Creator {

   static void a(RawBucket out, Parcel dest, int flags) {
      int start = com.google.android.gms.common.internal.safeparcel.c.a(dest, 20293);
      com.google.android.gms.common.internal.safeparcel.c.a(dest, 1, out.b);
      com.google.android.gms.common.internal.safeparcel.c.b(dest, 1000, out.a);
      com.google.android.gms.common.internal.safeparcel.c.a(dest, 2, out.c);
      // The Session at id 3 is written with the caller's flags, while the RawDataSet list at id 5
      // is written through c.b without them.
      com.google.android.gms.common.internal.safeparcel.c.a(dest, 3, out.d, flags, false);
      com.google.android.gms.common.internal.safeparcel.c.b(dest, 4, out.e);
      com.google.android.gms.common.internal.safeparcel.c.b(dest, 5, out.f, false);
      com.google.android.gms.common.internal.safeparcel.c.b(dest, 6, out.g);
      com.google.android.gms.common.internal.safeparcel.c.b(dest, start);
   }

   @Override
   public final Object createFromParcel(Parcel source) {
      int end = com.google.android.gms.common.internal.safeparcel.a.a(source);
      long endTime = 0L;
      int accuracy = 0;
      ArrayList dataSets = null;
      Session session = null;
      int activity = 0;
      long startTime = 0L;
      int version = 0;

      // Each header is dispatched on its id, so the reader does not depend on the writer's order
      // of 1, 1000, then 2 to 6, and a duplicated id keeps only its last value.
      while (source.dataPosition() < end) {
         int header = source.readInt();
         switch (0xffff & header) {
            case 1:
               startTime = com.google.android.gms.common.internal.safeparcel.a.h(source, header);
               break;
            case 2:
               endTime = com.google.android.gms.common.internal.safeparcel.a.h(source, header);
               break;
            case 3:
               session = (Session)com.google.android.gms.common.internal.safeparcel.a.a(source, header, Session.CREATOR);
               break;
            case 4:
               activity = com.google.android.gms.common.internal.safeparcel.a.f(source, header);
               break;
            case 5:
               dataSets = com.google.android.gms.common.internal.safeparcel.a.c(source, header, RawDataSet.CREATOR);
               break;
            case 6:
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
         // Missing ids leave session and dataSets null and the numbers 0; for example, a parcel
         // with only ids 1 and 2 gives a bucket with its times, activity 0 and accuracy 0.
         return new RawBucket(version, startTime, endTime, session, activity, dataSets, accuracy);
      }
   }

   @Override
   public final Object[] newArray(int size) {
      return new RawBucket[size];
   }
}
