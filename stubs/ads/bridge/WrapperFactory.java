package ads.bridge;

import com.google.android.gms.internal.ads.v_2;

/** Stand-in for a Google Mobile Ads internal wrapper factory as the decompiled copies name it (GMA isn't served). */
public interface WrapperFactory {
    v_2 createWrapper();
}
