package ads.bridge;

import parsing.ByteReader;

/** Stand-in for the ExoPlayer section payload reader bundled in Google Mobile Ads, as the decompiled copies name it. */
public interface SectionConsumer {
    void init(TimeAdjuster timeAdjuster, OutputSink output, TrackIdSource idSource);

    void parseSections(ByteReader section);
}
