package geometry;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Stand-in for the tagged region that src/main/java/app/media/Holder sorts and maps (renamed
 * geometry.Region, not identified): regions sort by their top, then left edge.
 */
public class Region implements Comparable<Region> {
    public final RectF bounds;
    public final Object tag;

    public Region(RectF bounds, Object tag) {
        this.bounds = bounds;
        this.tag = tag;
    }

    /** Grows the rectangle to take in the point. */
    public void extend(RectF rect, PointF point) {
        rect.union(point.x, point.y);
    }

    @Override
    public int compareTo(Region other) {
        int byTop = Float.compare(bounds.top, other.bounds.top);
        return byTop != 0 ? byTop : Float.compare(bounds.left, other.bounds.left);
    }
}
