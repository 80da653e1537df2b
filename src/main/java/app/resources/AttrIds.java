/*
 * Holds int identifiers for styleable attributes, one public static final field each, which other
 * code reads by name.
 */
package app.resources;

public final class AttrIds {
	public static final int alpha;
	public static final int font = 2130969039;
	public static final int fontProviderAuthority = 2130969041;
	public static final int fontProviderCerts = 2130969042;
	public static final int fontProviderFetchStrategy = 2130969043;
	public static final int fontProviderFetchTimeout = 2130969044;
	public static final int fontProviderPackage = 2130969045;
	public static final int fontProviderQuery = 2130969046;
	public static final int fontProviderSystemFontFamily = 2130969047;
	public static final int fontStyle = 2130969048;
	public static final int fontVariationSettings = 2130969049;
	public static final int fontWeight = 2130969050;
	public static final int lStar;
	public static final int nestedScrollViewStyle;
	public static final int queryPatterns = 2130969450;
	public static final int shortcutMatchRequired = 2130969505;
	public static final int ttcIndex = 2130969742;

	static {
		// These three fields are assigned in the static block rather than at declaration, so they
		// are not compile-time constants: Java does not inline them into callers, and they cannot
		// be used as switch case labels.
		alpha = 2130968627;
		lStar = 2130969155;
		nestedScrollViewStyle = 2130969385;
	}
}
