package in.pelravex.lending.enach;

import com.valteto.mobile.hfc.R;

/**
 * Layouts of the e-NACH screens.
 */
public final class LayoutIds {
    public static final int activityNach = R.layout.activity_nach;
    public static final int fragment_enach_decide = R.layout.fragment_enach_decide;
    public static final int fragmentAnalysing = R.layout.enach_fragment_analysing;
    public static final int fragmentComplete = R.layout.enach_fragment_complete;
    public static final int fragmentEmailConfirm = R.layout.enach_fragment_email_confirm;
    public static final int fragmentEnachOtp = R.layout.enach_fragment_otp;
    public static final int reviewFragment = R.layout.enach_fragment_review;
    public static final int timelineStepItem = R.layout.enach_timeline_step_item;

    private LayoutIds() {
    }
}
