/*
 * Groups four fixed int constants, named after text styles, for other code to read by name.
 */
package in.pelravex.lending.onboarding;

public final class StyleRes {
    public static final int styleBody = 2132017420;
    public static final int styleButton = 2132017426;
    public static final int styleCaption = 2132017424;
    public static final int styleTitle = 2132017419;
}
