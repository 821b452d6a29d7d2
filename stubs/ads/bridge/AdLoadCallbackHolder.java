package ads.bridge;

import android.os.RemoteException;

/** Stand-in for a Google Mobile Ads internal (holds an ad load listener; GMA isn't served). */
public class AdLoadCallbackHolder {
    public Listener listener;

    public interface Listener {
        void onAdFailedToLoad(int errorCode) throws RemoteException;
    }
}
