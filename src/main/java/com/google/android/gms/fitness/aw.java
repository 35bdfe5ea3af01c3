package com.google.android.gms.fitness;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Receives the data points of a data source (com.google.android.gms.fitness.IDataSourceListener).
 */
public interface aw extends IInterface {

    void a(DataPoint point) throws RemoteException;
}
