package app.nav;

/**
 * Attribute id arrays. The order of entries fixes the index each attribute is read at, so
 * reordering changes what those indices mean.
 */
public final class StyleableAttrs {
	public static final int[] dividerAttrs = { 2130968704 };
	public static final int[] iconAttrs = { 2130969115 };
	public static final int[] layoutAttrs = {
		16843037,
		2130968690,
		2130969438,
		2130969439
	};
	public static final int[] paddingAttrs = {
		2130968672,
		2130968673,
		2130969609,
		2130969610
	};
}
