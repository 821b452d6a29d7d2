package ui;

/** Stand-in for the Google Mobile Ads overlay loader as app/dispatch names it (GMA isn't served). */
public class OverlayLoader {
    public Object overlay;
}
