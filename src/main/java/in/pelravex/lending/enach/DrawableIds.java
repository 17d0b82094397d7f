package in.pelravex.lending.enach;

import com.valteto.mobile.hfc.R;

/**
 * Images of the e-NACH screens.
 */
public final class DrawableIds {
    public static final int navigationIcon = R.drawable.ic_arrow_back_black_24dp;
    public static final int icAnalysing = R.drawable.ic_enach_analysing;
    public static final int signedForm = R.drawable.ic_signed_form;
    public static final int stepMarker = R.drawable.ic_step_marker;

    private DrawableIds() {
    }
}
