package ads.bridge;

import android.view.View;

import org.json.JSONObject;

/**
 * Stand-in for the OMSDK view processor bundled in Google Mobile Ads, as the decompiled copies name it
 * (not served).
 */
public interface ViewProcessor {
    JSONObject describe(View view);

    void processChildren(View view, JSONObject state, ViewVisitor visitor, boolean isMainFrame);
}
