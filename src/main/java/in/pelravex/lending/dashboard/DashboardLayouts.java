package in.pelravex.lending.dashboard;

import com.valteto.mobile.hfc.R;

/**
 * Layouts of the dashboard screens.
 */
public final class DashboardLayouts {
    public static final int bottomSheetLoanDetails = R.layout.dashboard_bottom_sheet_loan_details;
    public static final int bureauScoreItem = R.layout.dashboard_bureau_score_item;
    public static final int fragmentLoanAmount = R.layout.dashboard_fragment_loan_amount;
    public static final int fragmentSupport = R.layout.dashboard_fragment_support;
    public static final int itemDoc = R.layout.dashboard_item_doc;
    public static final int itemStepper = R.layout.dashboard_item_stepper;
    public static final int loanOfferSheet = R.layout.dashboard_loan_offer_sheet;
    public static final int profileFragment = R.layout.dashboard_profile_fragment;
}
