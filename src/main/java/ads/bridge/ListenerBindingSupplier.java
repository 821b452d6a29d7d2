/*
 * Factory that, on each get call, returns a new ListenerBinding pairing the provider's
 * AdEventListener with AdExecutors.CALLBACK.
 */
package ads.bridge;

public final class ListenerBindingSupplier implements Factory {
	public final Provider<AdEventListener> provider;
	public final int index;

	public ListenerBindingSupplier(com.google.android.gms.internal.ads.oa_2 module, Provider provider, int index) {
		this.index = index;
		if(index != 1) {
			this.provider = provider;
		} else {
			this.provider = provider;
		}
	}

	@Override
	public final Object get() {
		// Both branches build the same binding, so index does not change the result.
		switch(this.index) {
		case 0: {
			AdEventListener listener = this.provider.get();
			return new ListenerBinding<>(listener, AdExecutors.CALLBACK);
		}
		default: {
			AdEventListener listener = this.provider.get();
			return new ListenerBinding<>(listener, AdExecutors.CALLBACK);
		}
		}
	}
}
