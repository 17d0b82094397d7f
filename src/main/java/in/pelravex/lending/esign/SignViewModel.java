/*
 * Keeps the sign screen's floating button state across configuration changes in two parts: a
 * LiveData the activity observes and a plain isVisible flag the activity reads while scrolling.
 */
package in.pelravex.lending.esign;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SignViewModel extends ViewModel {
    private boolean isVisible;
    private final MutableLiveData<Boolean> mutableVisibility = new MutableLiveData<>();
    private final LiveData<Boolean> visibility = this.mutableVisibility;

    public final LiveData<Boolean> getVisibility() {
        return this.visibility;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    /**
     * setValue delivers synchronously to active observers and must be called on the main thread.
     */
    public final void requestShow() {
        this.mutableVisibility.setValue(Boolean.TRUE);
    }

    public final void setVisible(boolean visible) {
        this.isVisible = visible;
    }
}
