package ads.bridge;

/** Stand-in for a Google Mobile Ads internal payload source as the decompiled copies name it (GMA isn't served). */
public interface PayloadSupplier {
    PayloadHolder getPayload(PayloadRequest request);
}
