/*
 * Only BANKCONNECT gets label 1; every other ordinal keeps the default 0 from array creation, so a
 * switch reading this array sends them to its default branch.
 */
package in.pelravex.lending.gst.screens.gstlist;

import in.pelravex.lending.core.models.ModuleNames;

// Maps ModuleNames ordinals to switch case labels.
public final class GstListSwitchMaps {
    public static final int[] $SwitchMap$in$pelravex$lending$core$models$ModuleNames = new int[ModuleNames.values().length];

    static {
        $SwitchMap$in$pelravex$lending$core$models$ModuleNames[ModuleNames.BANKCONNECT.ordinal()] = 1;
    }
}
