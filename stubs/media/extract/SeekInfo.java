package media.extract;

/** Stand-in for media2-exoplayer's internal SeekMap, renamed media.extract.SeekInfo in the decompiled copies. */
public interface SeekInfo {
    long getDurationUs();

    boolean isSeekable();
}
