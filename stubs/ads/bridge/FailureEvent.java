package ads.bridge;

import com.google.android.gms.internal.ads.zzazm;

/** Stand-in for a Google Mobile Ads internal failure event as the decompiled copies name it (GMA isn't served). */
public class FailureEvent {
    public FailureEvent(zzazm error, int code) {
    }
}
