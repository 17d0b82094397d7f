package in.pelravex.lending.enach;

/**
 * Groups fixed integer resource identifiers as named compile-time constants.
 */
public final class NachDimensionIds {
    public static final int toolbarStyle = 2131951700;
    public static final int titleTheme = 2131951849;
    public static final int buttonStyle = 2131951850;
    public static final int dialogTheme = 2131952000;
}
