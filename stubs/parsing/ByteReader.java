package parsing;

import java.nio.charset.Charset;

/**
 * Stand-in for the ExoPlayer ParsableByteArray bundled in Google Mobile Ads, as the decompiled copies
 * name it: reads bytes from a position.
 */
public class ByteReader {
    public final byte[] data;
    public int position;

    public ByteReader(byte[] data, int position) {
        this.data = data;
        this.position = position;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    public int position() {
        return position;
    }

    public void setPosition(int position) {
        // No range check; ExoPlayer's setPosition asserts 0 <= position <= limit.
        this.position = position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public String readString(int length, Charset charset) {
        String value = new String(data, position, length, charset);
        position += length;
        return value;
    }

    public void readInto(bitstream.BitReader reader, int length) {
        System.arraycopy(data, position, reader.data, 0, length);
        reader.reset();
        position += length;
    }
}
