/*
 * Converts ListSubscriptionsResult to and from a Parcel: id 1 holds a list of Subscription, id 2 a
 * Status and id 1000 the version, and the reader rebuilds ListSubscriptionsResult(version,
 * subscriptions, status).
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public final class bb implements Parcelable.Creator {

   static void a(ListSubscriptionsResult out, Parcel dest, int flags) {
      int start = com.google.android.gms.common.internal.safeparcel.c.a(dest, 20293);
      // The list at id 1 goes through c.b, while the Status at id 2 goes through c.a with flags;
      // the reader mirrors this, taking id 1 with a.c and Subscription.CREATOR and id 2 with a.a
      // and Status.f.
      com.google.android.gms.common.internal.safeparcel.c.b(dest, 1, out.b, false);
      com.google.android.gms.common.internal.safeparcel.c.b(dest, 1000, out.a);
      com.google.android.gms.common.internal.safeparcel.c.a(dest, 2, out.c, flags, false);
      com.google.android.gms.common.internal.safeparcel.c.b(dest, start);
   }

   @Override
   public final Object createFromParcel(Parcel source) {
      int end = com.google.android.gms.common.internal.safeparcel.a.a(source);
      int version = 0;
      ArrayList subscriptions = null;
      Status status = null;

      while (source.dataPosition() < end) {
         int header = source.readInt();
         switch (0xffff & header) {
            case 1:
               subscriptions = com.google.android.gms.common.internal.safeparcel.a.c(source, header, Subscription.CREATOR);
               break;
            case 2:
               status = (Status)com.google.android.gms.common.internal.safeparcel.a.a(source, header, Status.f);
               break;
            case 1000:
               version = com.google.android.gms.common.internal.safeparcel.a.f(source, header);
               break;
            default:
               com.google.android.gms.common.internal.safeparcel.a.b(source, header);
         }
      }

      // A parcel without id 1 leaves subscriptions null rather than an empty list, and one without
      // id 2 leaves status null; both reach the constructor as they are.
      if (source.dataPosition() != end) {
         throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + end, source);
      } else {
         return new ListSubscriptionsResult(version, subscriptions, status);
      }
   }

   @Override
   public final Object[] newArray(int size) {
      return new ListSubscriptionsResult[size];
   }
}
