package ads.hashing;

/** Stand-in for the hash helper a decompiled GMA copy calls (GMA isn't served). */
public final class HashUtil {
    public static int combine(String value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
