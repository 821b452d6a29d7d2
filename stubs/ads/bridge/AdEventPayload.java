package ads.bridge;

/** Stand-in for a Google Mobile Ads internal (an ad event's data; GMA isn't served). */
public class AdEventPayload {
}
