/*
 * Groups three fixed int constants that other code reads by name.
 */
package in.pelravex.lending.onboarding;

public final class ColorRes {
    public static final int accentColor = 2131099885;
    public static final int primaryColor = 2131099884;
    public static final int surfaceColor = 2131100074;
}
