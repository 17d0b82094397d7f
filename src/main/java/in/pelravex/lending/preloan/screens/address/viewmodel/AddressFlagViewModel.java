package in.pelravex.lending.preloan.screens.address.viewmodel;

import androidx.lifecycle.f0;
import androidx.lifecycle.n0;

public final class AddressFlagViewModel extends n0 {
    /**
     * Starts as false, so observers see a not-loading state before any update.
     */
    private final f0<Boolean> loading = new f0<>(Boolean.FALSE);

    public final f0<Boolean> getLoading() {
        return this.loading;
    }
}
