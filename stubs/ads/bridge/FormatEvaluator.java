package ads.bridge;

/** Stand-in for a Google Mobile Ads internal scorer as the decompiled copies name it: 1 yes, 0 no, -1 unknown. */
public interface FormatEvaluator {
    int test(Object value);
}
