package lib.core.res.ids;

/**
 * Each constant's name ends in its own value. Keep the two in step.
 */
public final class RawIds {
    public static final int raw_2131623938 = 2131623938;
    public static final int raw_2131623944 = 2131623944;

    // symbolic names the personal finance manager uses
    public static final int accountMenu = com.valteto.mobile.hfc.R.menu.pfm_account_menu;
}
