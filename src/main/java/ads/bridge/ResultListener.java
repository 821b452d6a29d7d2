package ads.bridge;

import com.google.android.gms.internal.ads.zzazm;

/**
 * Has a single method, so callers can supply a lambda.
 */
public interface ResultListener {
	void onSuccess(zzazm result);

	/**
	 * Called by MultiTypeHandler with a loaded value and its text; nothing to do unless a listener
	 * overrides it.
	 */
	default void onResult(com.google.android.gms.internal.ads.jl value, String text) {
	}
}
