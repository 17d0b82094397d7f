package in.pelravex.lending.loan;

/**
 * Layout IDs available for Lending.
 */
public final class LoanLayouts {

  public static final int layoutMain = 2131558501; // R.layout.activity_loan_main
  public static final int layoutDetail = 2131558561; // R.layout.item_loan_detail
  /**
   * Hard-coded id that must be kept in step with the generated resource ids.
   */
  public static final int layoutFooter = 2131558632;
}
