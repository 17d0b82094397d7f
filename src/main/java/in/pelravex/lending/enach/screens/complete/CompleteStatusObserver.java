/*
 * Handles the module lookup started by the pay button. On success it hides the progress bar and
 * asks handleModuleNavigation to move on, using the current module's name converted through
 * ModuleNames.of. On failure it shows the error message as a toast when non-empty and hides the
 * progress bar. Either way the spinner shown by PayClickListener is hidden again, and all view
 * access goes through the listener's owning fragment.
 */
package in.pelravex.lending.enach.screens.complete;

import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.ModuleNames;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.enach.ViewIds;

public final class CompleteStatusObserver<T> implements Observer<DataResult<? extends T>> {

    final Fragment fragment;
    /**
     * Only the listener's owner is read, to find views and as the source for navigation.
     */
    final PayClickListener listener;

    public CompleteStatusObserver(Fragment fragment, PayClickListener listener,
                                  PayClickListener unused) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public final void onChanged(DataResult<? extends T> response) {
        if (response instanceof DataResult.Success) {
            CurrentModuleInfo data = (CurrentModuleInfo) ((DataResult.Success) response).getData();

            ProgressBar progressBar = (ProgressBar) listener.owner._$_findCachedViewById(ViewIds.progressBar);
            progressBar.setVisibility(View.GONE);

            ExtentionUtilsKt.handleModuleNavigation(listener.owner,
                    ModuleNames.of(data.getCurrentModule().getModuleName()));
        } else if (response instanceof DataResult.Failure) {
            DataResult.Failure<?> errorResponse = (DataResult.Failure)
                    response;

            CharSequence message = errorResponse.getError().getMessage();
            // A null or empty message produces no toast, but the progress bar below is still
            // hidden.
            if (message != null && message.length() != 0) {
                ExtentionUtilsKt.showToast(fragment, errorResponse
                        .getError().getMessage());
            }

            ProgressBar progressBar = (ProgressBar) listener.owner._$_findCachedViewById(ViewIds.progressBar);
            progressBar.setVisibility(View.GONE);
            Throwable error = errorResponse.getError();
        }
    }
}
