/*
 * Mutable, chainable builder for zzjq values. Start empty or from an existing zzjq, adjust fields
 * through the setters, then call build, which passes the whole builder to zzjq's constructor.
 * Fields with no setter here can still be assigned directly because they are public. Each setter
 * returns this, so calls chain, e.g. new
 * MediaFormatBuilder().setMimeType(m).setMaxWidth(1920).build().
 */
package ads.bridge;

import com.google.android.gms.internal.ads.zzahx;
import com.google.android.gms.internal.ads.zzjq;
import com.google.android.gms.internal.ads.zzor;
import com.google.android.gms.internal.ads.zzxu;

import java.util.List;

public final class MediaFormatBuilder {
	public String id;
	public String label;
	public String language;
	public int channelCount;
	public int sampleRate;
	public int width;
	public int height;
	public int frameRate;
	public String codecs;
	public zzxu drmInit;
	public String initData;
	public String mimeType;
	public List<byte[]> initDataList;
	public zzor drmSession;
	public long subsampleOffset;
	public int maxWidth;
	public int maxHeight;
	public float pixelRatio;
	public int rotation;
	public float scale;
	public byte[] projection;
	public int stereoMode;
	public zzahx colorInfo;
	public int channelMask;
	public int encoderDelay;
	public int encoderPadding;
	public int accessibility;
	public int selectionFlags;
	public int roleFlags;
	public Class cryptoType;

	public MediaFormatBuilder() {
		// Unset markers are -1 for width, height, frame rate, max size, stereo mode, channel mask,
		// encoder delay and padding, and role flags, and -1.0F for pixel ratio. channelCount,
		// sampleRate, rotation, accessibility and selectionFlags keep Java's default 0.
		this.width = -1;
		this.height = -1;
		this.frameRate = -1;
		// subsampleOffset uses Long.MAX_VALUE as its unset value instead of -1, and scale starts
		// at 1.0F.
		this.subsampleOffset = Long.MAX_VALUE;
		this.maxWidth = -1;
		this.maxHeight = -1;
		this.pixelRatio = -1.0F;
		this.scale = 1.0F;
		this.stereoMode = -1;
		this.channelMask = -1;
		this.encoderDelay = -1;
		this.encoderPadding = -1;
		this.roleFlags = -1;
	}

	/**
	 * Copies each field of format one by one. Arrays, lists and objects are shared references, so
	 * changing the projection array or the initDataList contents also changes what format refers
	 * to.
	 */
	public MediaFormatBuilder(zzjq format) {
		this.id = format.i;
		this.label = format.j;
		this.language = format.k;
		this.channelCount = format.l;
		this.sampleRate = format.m;
		this.width = format.n;
		this.height = format.o;
		this.codecs = format.q;
		this.drmInit = format.r;
		this.initData = format.s;
		this.mimeType = format.t;
		this.frameRate = format.u;
		this.initDataList = format.v;
		this.drmSession = format.w;
		this.subsampleOffset = format.x;
		this.maxWidth = format.y;
		this.maxHeight = format.z;
		this.pixelRatio = format.A;
		this.rotation = format.B;
		this.scale = format.C;
		this.projection = format.D;
		this.stereoMode = format.E;
		this.colorInfo = format.F;
		this.channelMask = format.G;
		this.encoderDelay = format.H;
		this.encoderPadding = format.I;
		this.accessibility = format.J;
		this.selectionFlags = format.K;
		this.roleFlags = format.L;
		this.cryptoType = format.M;
	}

	/**
	 * Stores the id as decimal text, e.g. 7 becomes "7", replacing any id copied from a zzjq.
	 */
	public final MediaFormatBuilder setId(int id) {
		this.id = Integer.toString(id);
		return this;
	}

	public final MediaFormatBuilder setLanguage(String language) {
		this.language = language;
		return this;
	}

	public final MediaFormatBuilder setMimeType(String mimeType) {
		this.mimeType = mimeType;
		return this;
	}

	public final MediaFormatBuilder setCodecs(String codecs) {
		this.codecs = codecs;
		return this;
	}

	public final MediaFormatBuilder setInitData(List<byte[]> initDataList) {
		this.initDataList = initDataList;
		return this;
	}

	public final MediaFormatBuilder setDrmSession(zzor drmSession) {
		this.drmSession = drmSession;
		return this;
	}

	public final MediaFormatBuilder setSubsampleOffset(long subsampleOffset) {
		this.subsampleOffset = subsampleOffset;
		return this;
	}

	public final MediaFormatBuilder setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
		return this;
	}

	public final MediaFormatBuilder setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
		return this;
	}

	public final MediaFormatBuilder setRotation(int rotation) {
		this.rotation = rotation;
		return this;
	}

	public final MediaFormatBuilder setScale(float scale) {
		this.scale = scale;
		return this;
	}

	public final MediaFormatBuilder setProjection(byte[] projection) {
		this.projection = projection;
		return this;
	}

	public final MediaFormatBuilder setStereoMode(int stereoMode) {
		this.stereoMode = stereoMode;
		return this;
	}

	/**
	 * Each call constructs a new zzjq from this builder.
	 */
	public final zzjq build() {
		return new zzjq(this);
	}
}
