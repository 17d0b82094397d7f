package in.pelravex.lending.payment;

/**
 * Holds a single constant, used as the up indicator drawable in PelraVexCashFreeActivity.onCreate.
 */
public final class DrawableIds {

    public final static int homeAsUpIndicator;
    static {
        homeAsUpIndicator = 2131231094;
    }
}
