package ads.bridge;

/** Stand-in for a Google Mobile Ads internal cached bid: its bidder and data (GMA isn't served). */
public class Bid {
    public String bidder;
    public Object data;
}
