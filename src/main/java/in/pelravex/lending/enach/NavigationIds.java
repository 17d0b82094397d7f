package in.pelravex.lending.enach;

import com.valteto.mobile.hfc.R;

/**
 * Actions that leave the review of the signed mandate form.
 */
public final class NavigationIds {
    public static final int actionFromReview = R.id.actionFromReview;
    public static final int actionReviewToPhysicalVerification = R.id.actionReviewToPhysicalVerification;

    private NavigationIds() {
    }
}
