package ads.bridge;

import com.google.android.gms.internal.ads.gp;

/** Stand-in for a Google Mobile Ads internal future callback for a holder (GMA isn't served). */
public class CompletionListener implements gp {
    public CompletionListener(Object holder) {
    }
}
