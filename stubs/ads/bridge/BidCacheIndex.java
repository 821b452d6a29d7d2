package ads.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for a Google Mobile Ads internal bid cache: bids by ad unit, then by format (GMA isn't served). */
public class BidCacheIndex {
    public final Map<String, Map<String, List<Bid>>> bidsByAdUnit = new HashMap<>();
    public Object keySource;
}
