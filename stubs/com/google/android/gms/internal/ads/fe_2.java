package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for a Google Mobile Ads internal (minified fe_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public interface fe_2 {
    void f2(Object wrappedContext, zzcbn request, Object callback) throws RemoteException;
}
