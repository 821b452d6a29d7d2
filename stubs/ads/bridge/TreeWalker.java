package ads.bridge;

import android.view.View;

import org.json.JSONObject;

/**
 * Stand-in for the OMSDK tree walker as the decompiled copies name it (not served): there is no
 * measurement script here, so views are not described.
 */
public class TreeWalker implements ViewVisitor {
    public void process(View view, ViewProcessor processor, JSONObject state) {
    }
}
