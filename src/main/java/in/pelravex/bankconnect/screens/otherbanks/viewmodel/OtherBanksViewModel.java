/*
 * Checks whether a string is longer than three characters, treating null as empty.
 */
package in.pelravex.bankconnect.screens.otherbanks.viewmodel;

import androidx.lifecycle.ViewModel;

public final class OtherBanksViewModel extends ViewModel {
    public final boolean isEnoughLength(String value) {
        // For example, "abc" gives 3 and returns false, while "abcd" gives 4 and returns true.
        return (value != null ? value.length() : 0) > 3;
    }
}
