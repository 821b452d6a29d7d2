/*
 * Binds jv to mw; both constructors hand the superclass the instance that mw.w() returns.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.mw;

public final class EventBuilder extends com.google.android.gms.internal.ads.jv<mw, EventBuilder> {
	public EventBuilder() {
		super(mw.w());
	}

	public EventBuilder(com.google.android.gms.internal.ads.rp marker) {
		super(mw.w());
	}
}
