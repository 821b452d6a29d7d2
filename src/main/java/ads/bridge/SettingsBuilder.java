package ads.bridge;

import ads.tokens.ConstructorToken;

public final class SettingsBuilder extends com.google.android.gms.internal.ads.jv<com.google.android.gms.internal.ads.tx, SettingsBuilder> {
	public SettingsBuilder() {
		super(com.google.android.gms.internal.ads.tx.F());
	}

	/**
	 * The token is ignored, so this builds the same start state as the no-argument constructor.
	 */
	public SettingsBuilder(ConstructorToken token) {
		super(com.google.android.gms.internal.ads.tx.F());
	}
}
