package in.pelravex.lending.loan;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.f0;
import androidx.lifecycle.n0;

/**
 * ViewModel class for Loading
 */
public final class LoadingViewModel extends n0 {

  /**
   * Exposed only as the read-only loadingLiveData.
   */
  private final f0<Boolean> loadingMutable = new f0<>();
  private final LiveData<Boolean> loadingLiveData = loadingMutable;

  /**
   * Separate from the LiveData. setLoading only sets this field and never updates loadingMutable.
   */
  private boolean loading;

  public final void setLoading(boolean loading) {
    this.loading = loading;
  }

  public final boolean isLoading() {
    return loading;
  }

  public final LiveData<Boolean> getLoadingLiveData() {
    return loadingLiveData;
  }
}
