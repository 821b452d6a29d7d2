package bridge;

import com.google.android.gms.internal.ads.te_2;

/** Stand-in for the Google Mobile Ads ExoPlayer adapter as app/dispatch names it (GMA isn't served). */
public class ExoPlayerAdapter {
    public te_2 eventListener;
}
