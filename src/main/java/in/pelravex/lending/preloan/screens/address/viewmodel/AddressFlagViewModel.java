/*
 * Exposes a loading flag as LiveData that starts at false, so observers get a value before
 * anything sets it.
 */
package in.pelravex.lending.preloan.screens.address.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class AddressFlagViewModel extends ViewModel {
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }
}
