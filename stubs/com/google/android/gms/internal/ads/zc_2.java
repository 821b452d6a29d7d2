package com.google.android.gms.internal.ads;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

/**
 * Stand-in for a Google Mobile Ads internal (minified zc_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public interface zc_2 {
    void x1(ParcelFileDescriptor descriptor) throws RemoteException;

    void T0(com.google.android.gms.ads.internal.util.zzbb error) throws RemoteException;
}
