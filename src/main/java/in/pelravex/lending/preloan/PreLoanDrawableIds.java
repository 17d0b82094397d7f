package in.pelravex.lending.preloan;

import com.valteto.mobile.hfc.R;

/**
 * Drawables of the pre-loan screens, and the step title and last-step button label of the form.
 */
public final class PreLoanDrawableIds {
    public static final int iconId = R.drawable.preloan_spinner_background;
    public static final int nextLabelRes = R.drawable.ic_arrow_back_black_24dp;
    public static final int textId = R.string.preloan_step_title;
    public static final int buttonId = R.string.preloan_submit;
}
