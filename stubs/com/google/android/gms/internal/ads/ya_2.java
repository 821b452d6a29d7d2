package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for a Google Mobile Ads internal (minified ya_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public interface ya_2 {
    void U3(int errorCode, String message) throws RemoteException;

    void e0(int errorCode) throws RemoteException;

    void i3(Object error) throws RemoteException;

    void h() throws RemoteException;
}
