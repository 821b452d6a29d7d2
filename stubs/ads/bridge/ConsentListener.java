package ads.bridge;

import org.json.JSONObject;

/** Stand-in for a Google Mobile Ads internal consent listener as the decompiled copies name it (GMA isn't served). */
public interface ConsentListener {
    void handleConsent(JSONObject consentData);
}
