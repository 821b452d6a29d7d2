package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for a Google Mobile Ads internal (minified cd_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public interface cd_2 {
    void X0(ads.bridge.AdEventPayload payload) throws RemoteException;
}
