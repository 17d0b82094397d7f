package in.pelravex.lending.loan;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * ViewModel class for Loading
 */
public final class LoadingViewModel extends ViewModel {

  /**
   * Exposed only as the read-only loadingLiveData.
   */
  private final MutableLiveData<Boolean> loadingMutable = new MutableLiveData<>();
  private final LiveData<Boolean> loadingLiveData = loadingMutable;

  /**
   * Separate from the LiveData. setLoading only sets this field; requestShow updates loadingMutable.
   */
  private boolean loading;

  public final void setLoading(boolean loading) {
    this.loading = loading;
  }

  public final boolean isLoading() {
    return loading;
  }

  /**
   * Lets the host show its scroll-down button once a long page has loaded.
   */
  public final void requestShow() {
    loadingMutable.setValue(Boolean.TRUE);
  }

  public final LiveData<Boolean> getLoadingLiveData() {
    return loadingLiveData;
  }
}
