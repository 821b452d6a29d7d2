/*
 * Holds a media format's values as given, with a copy that swaps DRM data and metadata; equals and
 * hashCode are Object's here, unlike ExoPlayer's Format, which compares values.
 */
package androidx.media2.exoplayer.external;

import androidx.media2.exoplayer.external.metadata.Metadata;

import java.util.List;

/**
 * Stand-in for a media2-exoplayer internal (ExoPlayer 2.10 repackaged; minified Format; media2-exoplayer
 * isn't served), with only what the decompiled copies in src/main/java call.
 */
public class Format {
    public final String i;
    public final String j;
    public final int k;
    public final int l;
    public final int m;
    public final String n;
    public final Metadata o;
    public final String p;
    public final String q;
    public final int r;
    public final List<byte[]> s;
    public final Object t;
    public final long u;
    public final int v;
    public final int w;
    public final float x;
    public final int y;
    public final float z;
    public final byte[] B;
    public final int A;
    public final Object C;
    public final int D;
    public final int E;
    public final int F;
    public final int G;
    public final int H;
    public final String I;
    public final int J;
    public final Class K;

    /**
     * Stores each argument as passed, where ExoPlayer 2.10's private constructor turns NO_VALUE
     * rotation and encoder delay or padding into 0, NO_VALUE pixel ratio into 1, null
     * initialization data into an empty list, and normalizes the language code.
     */
    public Format(String id, String label, int selectionFlags, int roleFlags, int bitrate, String codecs, Metadata metadata,
            String containerMimeType, String sampleMimeType, int maxInputSize, List<byte[]> initializationData, Object drmInitData,
            long subsampleOffsetUs, int width, int height, float frameRate, int rotationDegrees, float pixelWidthHeightRatio,
            byte[] projectionData, int stereoMode, Object colorInfo, int channelCount, int sampleRate, int pcmEncoding,
            int encoderDelay, int encoderPadding, String language, int accessibilityChannel, Class exoMediaCryptoType) {
        this.i = id;
        this.j = label;
        this.k = selectionFlags;
        this.l = roleFlags;
        this.m = bitrate;
        this.n = codecs;
        this.o = metadata;
        this.p = containerMimeType;
        this.q = sampleMimeType;
        this.r = maxInputSize;
        this.s = initializationData;
        this.t = drmInitData;
        this.u = subsampleOffsetUs;
        this.v = width;
        this.w = height;
        this.x = frameRate;
        this.y = rotationDegrees;
        this.z = pixelWidthHeightRatio;
        this.B = projectionData;
        this.A = stereoMode;
        this.C = colorInfo;
        this.D = channelCount;
        this.E = sampleRate;
        this.F = pcmEncoding;
        this.G = encoderDelay;
        this.H = encoderPadding;
        this.I = language;
        this.J = accessibilityChannel;
        this.K = exoMediaCryptoType;
    }

    /** A copy with other DRM data and metadata. */
    public Format a(Object drmInitData, Metadata metadata) {
        return new Format(i, j, k, l, m, n, metadata, p, q, r, s, drmInitData, u, v, w, x, y, z, B, A, C, D, E, F, G, H, I, J, K);
    }
}
