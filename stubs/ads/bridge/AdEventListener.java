package ads.bridge;

/** Stand-in for a Google Mobile Ads ad event listener as the decompiled copies name it (GMA isn't served). */
public interface AdEventListener {
}
