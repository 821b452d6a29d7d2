/*
 * Reads US-ASCII text from a stream line by line through its own 8192-byte buffer, in which pos
 * and end mark the unread bytes. readLine scans the buffer for a newline and decodes the bytes
 * before it, dropping a carriage return just before the newline. When a line crosses the end of
 * the buffer, it copies the pieces into a growing byte stream and refills until a newline appears.
 * fill throws EOFException once the stream is exhausted. close releases the buffer, after which
 * readLine throws IOException, and both methods lock on the input stream.
 */
package app.reader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class LineReader
implements Closeable {
    /**
     * pos is the index of the next unread byte, and the bytes from pos up to end are unread.
     */
    public int pos;
    public int end;
    public final InputStream input;
    public final Charset charset;
    public byte[] buf;

    /**
     * A null charset throws a NullPointerException. Any charset other than US-ASCII is
     * rejected.
     */
    public LineReader(InputStream inputStream, Charset charset) {
        if (charset == null) {
            throw new NullPointerException();
        }
        if (charset.equals(StandardCharsets.US_ASCII)) {
            this.input = inputStream;
            this.charset = charset;
            this.buf = new byte[8192];
            return;
        }
        throw new IllegalArgumentException("Unsupported encoding");
    }

    public final void fill() throws IOException {
        // read may return fewer bytes than the buffer holds, so end records how many are valid and
        // pos restarts at 0.
        int n = this.input.read(this.buf, 0, this.buf.length);
        if (n != -1) {
            this.pos = 0;
            this.end = n;
            return;
        }
        throw new EOFException();
    }

    @Override
    public void close() throws IOException {
        synchronized (this.input) {
            // A null buffer marks the reader as closed, so a second close does not close the
            // stream again.
            if (this.buf != null) {
                this.buf = null;
                this.input.close();
            }
            return;
        }
    }

    public String readLine() throws IOException {
        synchronized (this.input) {
            int n;
            if (this.buf != null) {
                byte[] bytes;
                int n2;
                // An empty buffer is refilled first, and at the end of the stream this throws
                // EOFException instead of returning null.
                if (this.pos >= this.end) {
                    this.fill();
                }
                for (n = this.pos; n != this.end; ++n) {
                    bytes = this.buf;
                    if (bytes[n] != '\n') continue;
                    // Strips a CR only when it lies after pos in this buffer. For the bytes a, CR,
                    // LF the line is "a".
                    n2 = n != this.pos && bytes[n - 1] == '\r' ? n - 1 : n;
                    int start = this.pos;
                    String line = new String(bytes, start, n2 - start, this.charset.name());
                    // Moves past the newline so the next call starts on the following line.
                    this.pos = n + 1;
                    return line;
                }
                // Sized for the bytes already buffered plus 80 spare.
                ByteArrayOutputStream output = new ByteArrayOutputStream(this.end - this.pos + 80){

                    // drops a trailing carriage return
                    @Override
                    public String toString() {
                        int n = this.count;
                        int n2 = n > 0 && this.buf[n - 1] == '\r' ? n - 1 : n;
                        try {
                            return new String(this.buf, 0, n2, LineReader.this.charset.name());
                        }
                        catch (UnsupportedEncodingException unsupportedEncodingException) {
                            throw new AssertionError((Object)unsupportedEncodingException);
                        }
                    }
                };
                do {
                    bytes = this.buf;
                    n2 = this.pos;
                    output.write(bytes, n2, this.end - n2);
                    this.end = -1;
                    this.fill();
                    // scan the refilled buffer for the next newline
                    for (n2 = this.pos; n2 != this.end && bytes[n2] != '\n'; ++n2) {
                    }
                } while (n2 == this.end);
                n = this.pos;
                // Copies the part of the line that sits in the refilled buffer; a newline at its
                // very start adds nothing.
                if (n2 != n) {
                    output.write(bytes, n, n2 - n);
                }
                this.pos = n2 + 1;
                // The overridden toString also drops a CR that ended the previous buffer just
                // before the newline.
                return output.toString();
            }
            throw new IOException("LineReader is closed");
        }
    }

}
