package com.google.android.gms.fitness;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy for a listener behind a binder: a(point) is transaction 1, which ax.onTransact reads.
 */
class ay implements aw {
    private final IBinder a;

    ay(IBinder binder) {
        this.a = binder;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }

    @Override
    public void a(DataPoint point) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.fitness.IDataSourceListener");
            // int 1 then the point, or int 0 for null
            if (point != null) {
                data.writeInt(1);
                point.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            a.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
