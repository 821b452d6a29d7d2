package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for a Google Mobile Ads internal (minified y8_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public interface y8_2 {
    void l3(o5_2 request, com.google.android.gms.dynamic.IObjectWrapper context) throws RemoteException;
}
