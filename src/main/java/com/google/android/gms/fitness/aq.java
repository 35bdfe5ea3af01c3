/*
 * Holds a name b and an identifier c with a version a; equals, hashCode and toString use only b
 * and c, while parceling is handed to m.a and CREATOR is an m instance.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.lv;

import java.util.Arrays;

public class aq implements SafeParcelable {

   public static final Parcelable.Creator CREATOR = new m();
   final String c;
   final String b;
   final int a;


   aq(int version, String name, String identifier) {
      this.a = version;
      this.b = name;
      this.c = identifier;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object obj) {
      boolean matches = true;
      boolean result;
      if(obj == this) {
         result = matches;
      } else {
         if(obj instanceof aq) {
            aq other = (aq)obj;
            // Two instances whose b and c match under lv.a are equal even when their versions
            // differ, so equals cannot tell versions apart.
            if(lv.a(this.b, other.b) && lv.a(this.c, other.c)) {
               result = matches;
            } else {
               result = false;
            }
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Hashes the same two fields equals compares and leaves the version a out.
      return Arrays.hashCode(new Object[]{this.b, this.c});
   }

   @Override
   public String toString() {
      return lv.a(this).a("name", this.b).a("identifier", this.c).toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      m.a(this, parcel);
   }
}
