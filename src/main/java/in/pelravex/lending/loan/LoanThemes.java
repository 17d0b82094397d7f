/*
 * Collects the style and string resource ids used by the loan screens.
 */
package in.pelravex.lending.loan;

import com.valteto.mobile.hfc.R;

/**
 * Style IDs available for Lending
 */
public final class LoanThemes {

  public static final int primaryTheme = 2131952141; // R.style.AppTheme
  public static final int dialogTheme = 2131952659; // R.style.AppTheme.AlertDialog
  /**
   * These two take their values from the generated R class, so they follow the resource table the
   * app is built with; the two style ids above are fixed integers and do not.
   */
  public static final int labelShowMore = R.string.loan_show_more;
  public static final int labelShowLess = R.string.loan_show_less;
}
