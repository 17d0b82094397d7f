package in.pelravex.lending.loan;

/**
 * Style IDs available for Lending
 */
public final class LoanThemes {

  /**
   * Hard-coded ids that must be kept in step with the generated resource ids.
   */
  public static final int primaryTheme = 2131952141; // R.style.AppTheme
  public static final int dialogTheme = 2131952659; // R.style.AppTheme.AlertDialog
}
