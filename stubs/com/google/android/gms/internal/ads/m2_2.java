package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for a Google Mobile Ads internal (minified m2_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public interface m2_2 {
    void S0(j2_2 value) throws RemoteException;
}
