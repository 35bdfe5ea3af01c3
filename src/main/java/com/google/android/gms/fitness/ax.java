/*
 * Receiving side of the IDataSourceListener binder interface: a turns an IBinder into an aw, and
 * onTransact unpacks incoming calls into the abstract a(DataPoint).
 */
package com.google.android.gms.fitness;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ax extends Binder implements aw {

   public static aw a(IBinder binder) {
      IInterface iface;
      if(binder == null) {
         iface = null;
      } else {
         iface = binder.queryLocalInterface("com.google.android.gms.fitness.IDataSourceListener");
         // An object in the same process that already implements aw is returned directly, any
         // other binder is wrapped in a new ay, and a null binder yields null.
         if(iface != null && iface instanceof aw) {
            iface = (aw)iface;
         } else {
            iface = new ay(binder);
         }
      }

      return (aw)iface;
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean handled;
      switch(code) {
      case 1:
         data.enforceInterface("com.google.android.gms.fitness.IDataSourceListener");
         DataPoint point;
         // A leading int of 0 means no DataPoint was sent and the listener gets null; any other
         // value means one follows and is read with DataPoint.CREATOR. Nothing is written to
         // reply.
         if (data.readInt() != 0) {
            point = (DataPoint) DataPoint.CREATOR.createFromParcel(data);
         } else {
            point = null;
         }

         this.a(point);
         handled = true;
         break;
      // Binder's interface transaction code
      case 1598968902:
         reply.writeString("com.google.android.gms.fitness.IDataSourceListener");
         handled = true;
         break;
      default:
         handled = super.onTransact(code, data, reply, flags);
      }

      return handled;
   }
}
