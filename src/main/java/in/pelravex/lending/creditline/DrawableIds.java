package in.pelravex.lending.creditline;

/**
 * Drawables of the credit line screens.
 */
public final class DrawableIds {
    public static final int navBackIcon = R.drawable.ic_arrow_back_black_24dp;
    public static final int credit_progress_low = R.drawable.credit_progress_low;
    public static final int credit_progress_high = R.drawable.credit_progress_high;

    private DrawableIds() {
    }
}
