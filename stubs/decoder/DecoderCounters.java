package decoder;

/** Stand-in for media2-exoplayer's internal DecoderCounters, under the name the decompiled copies use. */
public class DecoderCounters {
}
