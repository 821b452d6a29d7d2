package ads.bridge;

/**
 * Stand-in for a Google Mobile Ads internal (an ad component as the decompiled copies name it; GMA
 * isn't served).
 */
public interface AdComponent {
}
