package in.pelravex.bankpennydrop;

/**
 * Icons of the penny drop screens.
 */
public final class DrawableIds {
    public static final int bankIcon = R.drawable.ic_penny_drop_bank;
    public static final int failureIcon = R.drawable.ic_penny_drop_failure;
    public static final int successIcon = R.drawable.ic_penny_drop_success;
    public static final int underReview = R.drawable.ic_penny_drop_under_review;

    private DrawableIds() {
    }
}
