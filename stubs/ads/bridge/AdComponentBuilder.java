package ads.bridge;

/**
 * Stand-in for a Google Mobile Ads internal (the ad component builder as the decompiled copies name
 * it; GMA isn't served).
 */
public interface AdComponentBuilder {
    AdComponent build();

    AdComponentBuilder setExtras(com.google.android.gms.internal.ads.ek extras);

    AdComponentBuilder setLabel(LabelSpec label);

    AdComponentBuilder setAdSize(SizeSpec size);
}
