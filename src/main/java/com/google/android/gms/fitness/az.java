/*
 * Holds a DataType b and a DataSource c with a version a; equals and hashCode use only c and b,
 * and parceling goes through u.a with the caller's flags.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.lv;

import java.util.Arrays;

public class az implements SafeParcelable {

   public static final Parcelable.Creator CREATOR = new u();
   final DataSource c;
   final DataType b;
   final int a;

   az(int version, DataType dataType, DataSource dataSource) {
      this.a = version;
      this.b = dataType;
      this.c = dataSource;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object obj) {
      boolean matches = true;
      boolean result;
      // The same object is equal at once; otherwise the other must be an az whose c and b both
      // match under lv.a, and the version a is never compared.
      if(this != obj) {
         if(!(obj instanceof az)) {
            result = false;
            return result;
         }

         az other = (az)obj;
         if(!lv.a(this.c, other.c) || !lv.a(this.b, other.b)) {
            result = false;
            return result;
         }
      }

      result = matches;
      return result;
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(new Object[]{this.c, this.b});
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      u.a(this, parcel, flags);
   }
}
