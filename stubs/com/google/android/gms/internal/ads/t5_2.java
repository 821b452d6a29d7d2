package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for a Google Mobile Ads internal (minified t5_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public interface t5_2 {
    void f0(String first, String second) throws RemoteException;
}
