package ads.bridge;

/** Stand-in for a Google Mobile Ads internal command type as the decompiled copies name it (GMA isn't served). */
public interface Command extends Runnable {
}
