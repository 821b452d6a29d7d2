package ads.bridge;

/** Stand-in for the OMSDK tree visitor type as the decompiled copies name it (not served). */
public interface ViewVisitor {
}
