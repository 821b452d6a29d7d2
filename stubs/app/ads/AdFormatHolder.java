package app.ads;

/** Stand-in for a Google Mobile Ads internal as app/ads names it (the ad format's name; GMA isn't served). */
public class AdFormatHolder {
    public String format;
}
