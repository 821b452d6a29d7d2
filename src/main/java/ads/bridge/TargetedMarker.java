package ads.bridge;

import android.annotation.TargetApi;
import android.os.Build;

/** Empty marker type for API level 16. */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public interface TargetedMarker<T> {}
