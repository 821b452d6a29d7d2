package bitstream;

/**
 * Stand-in for the ExoPlayer ParsableBitArray bundled in Google Mobile Ads, as the decompiled copies
 * name it: reads bits from a byte array.
 */
public class BitReader {
    public final byte[] data;
    public final int limit;
    public int bitOffset;

    public BitReader(byte[] data, int limit, int unused) {
        this.data = data;
        this.limit = limit;
    }

    public void reset() {
        bitOffset = 0;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitOffset++) {
            value = (value << 1) | ((data[bitOffset / 8] >> (7 - bitOffset % 8)) & 1);
        }
        return value;
    }

    public void skipBits(int count) {
        bitOffset += count;
    }
}
