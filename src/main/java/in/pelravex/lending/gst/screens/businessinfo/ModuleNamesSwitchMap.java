/*
 * Maps ModuleNames constants to switch case numbers by ordinal. Both tables are sized to the enum,
 * so any constant not set here reads 0.
 */
package in.pelravex.lending.gst.screens.businessinfo;

import in.pelravex.lending.core.models.ModuleNames;

// Ordinal lookup tables for switches over ModuleNames
public final class ModuleNamesSwitchMap {

    public static final int[] $SwitchMap$in$pelravex$lending$core$models$ModuleNames = new int[ModuleNames.values().length];
    /**
     * The static block fills this second table with GST as 1 and BANKCONNECT as 2, while the first
     * table gives BUSINESS_INFO 1 and GST 2. GST's case number therefore depends on which table a
     * switch reads.
     */
    public static final int[] $SwitchMap$in$pelravex$lending$core$models$ModuleNames$;

    static {
        $SwitchMap$in$pelravex$lending$core$models$ModuleNames[ModuleNames.BUSINESS_INFO.ordinal()] = 1;
        ModuleNames names = ModuleNames.GST;
        $SwitchMap$in$pelravex$lending$core$models$ModuleNames[names.ordinal()] = 2;
        $SwitchMap$in$pelravex$lending$core$models$ModuleNames$ = new int[ModuleNames.values().length];
        $SwitchMap$in$pelravex$lending$core$models$ModuleNames$[names.ordinal()] = 1;
        $SwitchMap$in$pelravex$lending$core$models$ModuleNames$[ModuleNames.BANKCONNECT.ordinal()] = 2;
    }
}
