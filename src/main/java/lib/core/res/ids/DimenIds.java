/*
 * Four int constants named after their own literal values, plus labelTextSize, which takes its
 * value from a generated R.dimen class.
 */
package lib.core.res.ids;

@SuppressWarnings("unused")
public final class DimenIds {
    public static final int dimen_2131165295 = 2131165295;
    public static final int dimen_2131165485 = 2131165485;
    public static final int dimen_2131165487 = 2131165487;
    public static final int dimen_2131165834 = 2131165834;

    // symbolic names the personal finance manager uses
    public static final int labelTextSize = com.valteto.mobile.hfc.R.dimen.pfm_label_text_size;
}
