package androidx.media2.exoplayer.external.metadata;

import java.util.Arrays;

/**
 * Stand-in for a media2-exoplayer internal (ExoPlayer 2.10 repackaged; minified Metadata; media2-exoplayer
 * isn't served), with only what the decompiled copies in src/main/java call.
 */
public class Metadata {
    public final Entry[] entries;

    public Metadata(Entry... entries) {
        this.entries = entries;
    }

    /** A copy with the entries appended. */
    public Metadata a(Entry... more) {
        Entry[] all = Arrays.copyOf(entries, entries.length + more.length);
        System.arraycopy(more, 0, all, entries.length, more.length);
        return new Metadata(all);
    }

    public interface Entry {
    }
}
