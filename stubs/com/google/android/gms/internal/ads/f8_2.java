package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for a Google Mobile Ads internal (minified f8_2: the native ad's remote side; GMA isn't
 * served).
 */
public interface f8_2 {
    void A3(Object mediaContent) throws RemoteException;
}
