/*
 * Yields true whenever the ConsentStore behind the provider returns current data, and otherwise
 * the boolean value of the CONSENT_FALLBACK flag.
 */
package ads.bridge;

public final class ConsentCheck implements Factory<Boolean> {
	public final Provider<ConsentStore> provider;

	public ConsentCheck(Provider<ConsentStore> provider) {
		this.provider = provider;
	}

	@Override
	public final Boolean get() {
		// The provider must be a ComponentProvider, or this cast throws.
		com.google.android.gms.internal.ads.d9_2 data = ((ComponentProvider)this.provider).instance().current();
		boolean enabled = true;
		// without data the remote flag decides
		if(data == null) {
			Flag<Boolean> fallback = Flags.CONSENT_FALLBACK;
			if(!AdConfig.INSTANCE.flags.lookup(fallback).booleanValue()) {
				enabled = false;
			}
		}

		return enabled;
	}
}
