/*
 * Theme resource ids for the KYC screens, held as compile-time int constants.
 */
package in.pelravex.lending.kyc;

public final class ThemeIds {
   public static final int themeBottomSheet = 2131951849;
   public static final int themeDefault = 2131951700;
   public static final int themeDialog = 2131951850;
   public static final int themeFullscreen = 2131952000;
}
