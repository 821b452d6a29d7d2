package geometry;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Stand-in for the region mapper that src/main/java/app/media/Holder calls (renamed
 * geometry.RegionMapper, not identified).
 */
public interface RegionMapper<T> {
    T map(RectF bounds, Object tag);

    PointF transformPoint(PointF point);
}
