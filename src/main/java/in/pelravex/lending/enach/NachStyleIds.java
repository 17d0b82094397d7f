/*
 * Named integer resource identifiers; dialogAnimation resolves to the same value as buttonTheme.
 */
package in.pelravex.lending.enach;

public final class NachStyleIds {
    public static final int dialogStyle = 2132017424;
    public static final int buttonTheme = 2132017426;
    public static final int dialogAnimation = buttonTheme;
}
