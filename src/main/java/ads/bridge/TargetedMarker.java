package ads.bridge;

import android.annotation.TargetApi;

/** Empty marker type for API level 16. */
@TargetApi(16)
public interface TargetedMarker<T> {}
