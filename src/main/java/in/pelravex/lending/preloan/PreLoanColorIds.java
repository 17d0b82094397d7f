package in.pelravex.lending.preloan;

import com.valteto.mobile.hfc.R;

/**
 * Colours of the pre-loan form: titles, descriptions and the error labels under the fields.
 */
public final class PreLoanColorIds {
    public static final int titleColor = R.color.preloanTitleColor;
    public static final int descColor = R.color.preloanDescColor;
    public static final int labelStringId = R.color.preloanErrorColor;
}
