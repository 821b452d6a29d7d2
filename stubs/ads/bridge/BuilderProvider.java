package ads.bridge;

/** Stand-in for a Google Mobile Ads internal builder factory as the decompiled copies name it (GMA isn't served). */
public interface BuilderProvider {
    AdComponentBuilder createBuilder(BuilderParams params);
}
