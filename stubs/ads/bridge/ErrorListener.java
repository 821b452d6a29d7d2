package ads.bridge;

import com.google.android.gms.internal.ads.jl;

/** Stand-in for a Google Mobile Ads internal load error listener as the decompiled copies name it (GMA isn't served). */
public interface ErrorListener {
    void onLoadError(jl value, String message, Throwable error);
}
