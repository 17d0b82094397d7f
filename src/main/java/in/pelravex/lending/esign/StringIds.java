package in.pelravex.lending.esign;

import com.valteto.mobile.hfc.R;

/**
 * Texts of the e-sign screens.
 */
public final class StringIds {
    public static final int loanApprovedDescription = R.string.esign_loan_approved_description;
    public static final int creditLineApprovedDescription = R.string.esign_credit_line_approved_description;

    private StringIds() {
    }
}
