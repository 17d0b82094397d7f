/*
 * Lookup table that turns WorkInfo.State ordinals into the fixed case numbers 1 to 6. It is filled
 * once when the class loads.
 */
package in.pelravex.bankconnect.screens.uploadstatment.viewmodel;

import androidx.work.WorkInfo;

// Maps WorkInfo.State ordinals to the case indices used by switches over the upload work state.
public final class UploadWorkStateSwitchMap {
    public static final int[] $SwitchMap$androidx$work$WorkInfo$State = new int[WorkInfo.State.values().length];

    static {
        // Indexing by ordinal() in an array sized from values() keeps lookups correct in any enum
        // order, and each of the six states gets a distinct nonzero number.
        $SwitchMap$androidx$work$WorkInfo$State[WorkInfo.State.SUCCEEDED.ordinal()] = 1;
        $SwitchMap$androidx$work$WorkInfo$State[WorkInfo.State.FAILED.ordinal()] = 2;
        $SwitchMap$androidx$work$WorkInfo$State[WorkInfo.State.ENQUEUED.ordinal()] = 3;
        $SwitchMap$androidx$work$WorkInfo$State[WorkInfo.State.RUNNING.ordinal()] = 4;
        $SwitchMap$androidx$work$WorkInfo$State[WorkInfo.State.BLOCKED.ordinal()] = 5;
        $SwitchMap$androidx$work$WorkInfo$State[WorkInfo.State.CANCELLED.ordinal()] = 6;
    }
}
