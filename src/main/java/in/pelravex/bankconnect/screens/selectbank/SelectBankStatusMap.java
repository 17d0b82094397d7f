package in.pelravex.bankconnect.screens.selectbank;

import in.pelravex.bankconnect.resource.Status2;

// Maps Status ordinals to the case indices used by switches over the loading status.
public final class SelectBankStatusMap {
    /**
     * Sized to Status.values(), so each ordinal has a slot; statuses not listed below map to 0.
     */
    public static final int[] $SwitchMap$in$pelravex$bankconnect$model$Status = new int[Status2.values().length];

    static {
        $SwitchMap$in$pelravex$bankconnect$model$Status[Status2.SUCCESS.ordinal()] = 1;
        $SwitchMap$in$pelravex$bankconnect$model$Status[Status2.ERROR.ordinal()] = 2;
        $SwitchMap$in$pelravex$bankconnect$model$Status[Status2.LOADING.ordinal()] = 3;
    }
}
