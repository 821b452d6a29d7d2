package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

/**
 * Stand-in for a Google Mobile Ads internal (minified w9_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public interface w9_2 {
    void Z1(List<?> results) throws RemoteException;
}
