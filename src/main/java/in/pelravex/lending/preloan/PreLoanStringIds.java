package in.pelravex.lending.preloan;

import com.valteto.mobile.hfc.R;

/**
 * Text appearances of the pre-loan form: page and section titles, their descriptions, and field
 * labels.
 */
public final class PreLoanStringIds {
    public static final int titleStyle = R.style.PreLoanTitle;
    public static final int descStyle = R.style.PreLoanDesc;
    public static final int themeStyleId = R.style.PreLoanLabel;
}
