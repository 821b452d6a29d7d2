package ads.bridge;

import com.google.android.gms.internal.ads.zzazm;

/**
 * Has a single method, so callers can supply a lambda.
 */
public interface ResultListener {
	void onSuccess(zzazm result);
}
