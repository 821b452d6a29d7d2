package ads.bridge;

import android.os.RemoteException;

/** Stand-in for a Google Mobile Ads internal listener call as the decompiled copies name it (GMA isn't served). */
public interface ResultHandler {
    void b(Object listener) throws RemoteException;
}
