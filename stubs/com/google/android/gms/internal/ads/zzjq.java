package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified zzjq; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class zzjq {
    public String i;
    public String j;
    public String k;
    public int l;
    public int m;
    public int n;
    public int o;
    public String q;
    public zzxu r;
    public String s;
    public String t;
    public int u;
    public java.util.List<byte[]> v;
    public zzor w;
    public long x;
    public int y;
    public int z;
    public float A;
    public int B;
    public float C;
    public byte[] D;
    public int E;
    public zzahx F;
    public int G;
    public int H;
    public int I;
    public int J;
    public int K;
    public int L;
    public Class M;

    public zzjq(ads.bridge.MediaFormatBuilder builder) {
        i = builder.id;
        j = builder.label;
        k = builder.language;
        l = builder.channelCount;
        m = builder.sampleRate;
        n = builder.width;
        o = builder.height;
        q = builder.codecs;
        r = builder.drmInit;
        s = builder.initData;
        t = builder.mimeType;
        u = builder.frameRate;
        v = builder.initDataList;
        w = builder.drmSession;
        x = builder.subsampleOffset;
        y = builder.maxWidth;
        z = builder.maxHeight;
        A = builder.pixelRatio;
        B = builder.rotation;
        C = builder.scale;
        D = builder.projection;
        E = builder.stereoMode;
        F = builder.colorInfo;
        G = builder.channelMask;
        H = builder.encoderDelay;
        I = builder.encoderPadding;
        J = builder.accessibility;
        K = builder.selectionFlags;
        L = builder.roleFlags;
        M = builder.cryptoType;
    }

    public zzjq(ads.bridge.FormatBuilder builder) {
        t = builder.mimeType;
        k = builder.language;
        J = builder.channel;
        v = builder.initData;
    }
}
