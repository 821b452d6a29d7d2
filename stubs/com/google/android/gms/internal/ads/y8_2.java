package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import android.content.Context;

/**
 * Stand-in for a Google Mobile Ads internal (minified y8_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public interface y8_2 {
    void l3(o5_2 request, ads.wrap.ValueWrapper<Context> context) throws RemoteException;
}
