package adversary;

/** Stand-in for a Google Mobile Ads internal value holder as the decompiled copies name it (GMA isn't served). */
public class AdversaryData {
    public long value;

    public long getValue() {
        return value;
    }
}
