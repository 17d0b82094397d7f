package in.pelravex.lending.loan;

/**
 * Drawable IDs available for Lending
 */
public final class LoanDrawable {

  /**
   * Hard-coded id that must match the resource ids generated in the current build.
   */
  public static final int homeIndicator = 2131231094; // R.drawable.ic_arrow_back_black_24dp
}
