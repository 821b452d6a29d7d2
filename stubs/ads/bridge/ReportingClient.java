package ads.bridge;

/** Stand-in for the Google Mobile Ads reporting client as the decompiled copies name it (GMA isn't served). */
public class ReportingClient {
}
