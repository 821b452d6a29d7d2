package ads.bridge;

import com.google.android.gms.internal.ads.j00;

import parsing.ByteReader;

/**
 * Stand-in for the ExoPlayer PMT reader bundled in Google Mobile Ads, as the decompiled copies name
 * it: it reads the program map of one packet id; its tables are not parsed here.
 */
public class ProgramMapReader implements SectionConsumer {
    public ProgramMapReader(j00 extractor, int pid) {
    }

    @Override
    public void init(TimeAdjuster timeAdjuster, OutputSink output, TrackIdSource idSource) {
    }

    @Override
    public void parseSections(ByteReader section) {
    }
}
