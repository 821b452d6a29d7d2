package ads.bridge;

/** Stand-in for the ExoPlayer SectionReader bundled in Google Mobile Ads: it reads sections for a payload reader. */
public class SectionReader {
    public SectionReader(SectionConsumer reader) {
    }
}
