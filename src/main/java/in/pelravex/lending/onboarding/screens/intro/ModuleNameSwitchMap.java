/*
 * Builds a table from ModuleNames ordinals to fixed small integers once, when the class loads, so
 * switch code over modules can branch on stable case numbers rather than on ordinals. Eleven
 * constants get the values 1 through 11.
 */
package in.pelravex.lending.onboarding.screens.intro;

import in.pelravex.lending.core.models.ModuleNames;

/**
 * Maps each {@link ModuleNames} ordinal to the case index used by switch statements over modules.
 */
public final class ModuleNameSwitchMap {
    /**
     * Sized to the current number of ModuleNames constants; any ordinal not assigned below stays
     * 0, which matches none of the numbered cases.
     */
    public static final int[] $SwitchMap$in$pelravex$lending$core$models$ModuleNames = new int[ModuleNames.values().length];

    static {
        $SwitchMap$in$pelravex$lending$core$models$ModuleNames[ModuleNames.PERSONAL_INFO.ordinal()] = 1;
        $SwitchMap$in$pelravex$lending$core$models$ModuleNames[ModuleNames.PAN_INFO.ordinal()] = 2;
        $SwitchMap$in$pelravex$lending$core$models$ModuleNames[ModuleNames.WAIT.ordinal()] = 3;
        $SwitchMap$in$pelravex$lending$core$models$ModuleNames[ModuleNames.PRELOAN.ordinal()] = 4;
        $SwitchMap$in$pelravex$lending$core$models$ModuleNames[ModuleNames.CURRENT_ADDRESS.ordinal()] = 5;
        $SwitchMap$in$pelravex$lending$core$models$ModuleNames[ModuleNames.BUSINESS_ADDRESS.ordinal()] = 6;
        // For example, KYC.ordinal() indexes the slot set to 7, whatever position KYC holds in the
        // enum.
        $SwitchMap$in$pelravex$lending$core$models$ModuleNames[ModuleNames.KYC.ordinal()] = 7;
        $SwitchMap$in$pelravex$lending$core$models$ModuleNames[ModuleNames.PENNYDROP.ordinal()] = 8;
        $SwitchMap$in$pelravex$lending$core$models$ModuleNames[ModuleNames.ENACH.ordinal()] = 9;
        $SwitchMap$in$pelravex$lending$core$models$ModuleNames[ModuleNames.ESIGN.ordinal()] = 10;
        $SwitchMap$in$pelravex$lending$core$models$ModuleNames[ModuleNames.LOAN_OFFER.ordinal()] = 11;
    }
}
