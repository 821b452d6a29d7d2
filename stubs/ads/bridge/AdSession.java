package ads.bridge;

import android.view.View;

/** Stand-in for an OMSDK ad session as ads/bridge/MultiTypeHandler names it (not served): its ad view. */
public class AdSession {
    public View view;

    public View getView() {
        return view;
    }
}
