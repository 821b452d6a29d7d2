package ads.bridge;

/** Stand-in for a Google Mobile Ads internal policy (GMA isn't served). */
public class GroupPolicy {
    public GroupPolicy(int size) {
    }
}
