package support;

/** Stand-in for the marker type a decompiled GMA copy's constructor takes (GMA isn't served). */
public final class ConstructorMarker {
}
