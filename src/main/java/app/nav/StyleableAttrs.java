package app.nav;

/**
 * Attribute id arrays, one for each custom view that reads them: MainStatusLayout (darkStatus),
 * AudioVisualizer (whiteTint), the bubble views (android:scaleType, bubbleArrowSize,
 * bubbleCornerRadius, bubbleSide) and RoundFrameLayout (its four corner radii). The order of
 * entries fixes the index each attribute is read at, so reordering changes what those indices mean.
 */
public final class StyleableAttrs {
	public static final int[] mainStatusLayout = { 2130968704 };
	public static final int[] audioVisualizer = { 2130969115 };
	public static final int[] bubbleView = {
		16843037,
		2130968690,
		2130969438,
		2130969439
	};
	public static final int[] roundFrameLayout = {
		2130968672,
		2130968673,
		2130969609,
		2130969610
	};
}
