package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for a Google Mobile Ads internal (minified rd_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public interface rd_2 {
    void z(int errorCode) throws RemoteException;
}
