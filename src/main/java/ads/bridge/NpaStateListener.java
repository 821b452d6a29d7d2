/*
 * Reports the NPA state and timestamp parsed from each consent payload to the TaggedHolder.
 */
package ads.bridge;

import org.json.JSONObject;

public final class NpaStateListener implements ConsentListener {
	public final TaggedHolder listener;

	public NpaStateListener(TaggedHolder listener) {
		this.listener = listener;
	}

	@Override
	public final void handleConsent(JSONObject consentData) {
		long ts = consentData.optLong("timestamp");
		// npa_reset wins over npa: a reset gives -1, otherwise npa true gives 1 and anything else
		// gives 0. A missing timestamp reads as 0.
		int npaState = consentData.optBoolean("npa_reset") ? -1 : (consentData.optBoolean("npa") ? 1 : 0);
		this.listener.report(npaState, ts);
	}
}
