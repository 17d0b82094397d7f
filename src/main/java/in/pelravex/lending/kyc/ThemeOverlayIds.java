/*
 * Theme overlay resource ids, held as compile-time int constants.
 */
package in.pelravex.lending.kyc;

public final class ThemeOverlayIds {
   public static final int themeOverlayDark = 2132017426;
   public static final int themeOverlayLight = 2132017424;
}
