/*
 * Pairs a Subscription b with a boolean c and a version a, parceled through q.a with the caller's
 * flags; toString reports only the subscription and leaves out c and the version.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.lv;

public class av implements SafeParcelable {

   public static final Parcelable.Creator CREATOR = new q();
   final boolean c;
   final Subscription b;
   final int a;


   av(int version, Subscription subscription, boolean active) {
      this.a = version;
      this.b = subscription;
      this.c = active;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public String toString() {
      return lv.a(this).a("subscription", this.b).toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      q.a(this, parcel, flags);
   }
}
