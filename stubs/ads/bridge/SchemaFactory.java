package ads.bridge;

/** Stand-in for the protobuf-lite schema factory type bundled in Google Mobile Ads (not served). */
public interface SchemaFactory {
}
