/*
 * Wraps one PendingIntent b with a version a; equality and hashing depend only on b through lv.a,
 * and parceling goes through o.a, which also receives the caller's flags.
 */
package com.google.android.gms.fitness;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.lv;

import java.util.Arrays;

public class at implements SafeParcelable {

   public static final Parcelable.Creator CREATOR = new o();
   final PendingIntent b;
   final int a;


   at(int version, PendingIntent pendingIntent) {
      this.a = version;
      this.b = pendingIntent;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object obj) {
      boolean result;
      if(this == obj) {
         result = true;
      } else if(obj instanceof at) {
         at other = (at)obj;
         // The version a takes no part in the comparison, so two instances holding the same
         // PendingIntent but different versions are equal.
         result = lv.a(this.b, other.b);
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(new Object[]{this.b});
   }

   @Override
   public String toString() {
      return lv.a(this).a("pendingIntent", this.b).toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      o.a(this, parcel, flags);
   }
}
