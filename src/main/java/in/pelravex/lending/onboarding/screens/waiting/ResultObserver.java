/*
 * Observer that handles a bureau-status result for PelraVexPanVerifyFragment and closes the sheet
 * once the outcome is final. Only Success and Failure are handled; any other result is ignored.
 */
package in.pelravex.lending.onboarding.screens.waiting;

import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.onboarding.ViewIds;
import in.pelravex.lending.onboarding.network.ExperianReport;
import in.pelravex.lending.onboarding.signup.ui.viewmodel.SignUpViewModel;

public final class ResultObserver<T> implements Observer<DataResult<? extends T>> {

    /**
     * Used only as the target of the error toast; PelraVexPanVerifyFragment passes itself here.
     */
    final Fragment fragment;

    /**
     * Supplies the progress bar, the navigation controller, the activity view model and the
     * dismiss call.
     */
    final PelraVexPanVerifyFragment panFragment;

    public ResultObserver(Fragment fragment, PelraVexPanVerifyFragment panFragment,
            PelraVexPanVerifyFragment sourceFragment) {
        this.fragment = fragment;
        this.panFragment = panFragment;
    }

    @Override
    public final void onChanged(DataResult<? extends T> material) {
        boolean completed = false;
        if (material instanceof DataResult.Success) {
            // Success data must be an ExperianReport, or this cast throws ClassCastException.
            String status = ((ExperianReport) ((DataResult.Success) material).getData()).getStatus();
            // A status of "waiting" changes nothing, which leaves the spinner up and the sheet
            // open; any other status, null included, ends the wait.
            if (!"waiting".equals(status)) {
                ProgressBar progressBar = (ProgressBar) this.panFragment.findCachedView(ViewIds.progressBar);
                progressBar.setVisibility(View.GONE);
                NavHostFragment.findNavController(this.panFragment).popBackStack();
                SignUpViewModel activityViewModel = PelraVexPanVerifyFragment.activityViewModelOf(this.panFragment);
                // postValue delivers true to the observers of isLoading on the main thread, so it
                // can be called from any thread.
                activityViewModel.getIsLoading().postValue(true);
                this.panFragment.dismiss();
            }
        } else if (material instanceof DataResult.Failure) {
            String message = ((DataResult.Failure) material).getError().getMessage();
            // The toast appears only for a non-null, non-empty message; for example, a null
            // message sets completed to true and skips it.
            if (message != null && message.length() != 0) {
                completed = false;
            } else {
                completed = true;
            }

            if (!completed) {
                ExtentionUtilsKt.showToast((Fragment) this.fragment, ((DataResult.Failure) material).getError().getMessage());
            }

            ((DataResult.Failure) material).getError();
            // Unlike Success, a Failure always pops the back stack and dismisses the sheet,
            // whatever the message.
            NavHostFragment.findNavController(this.panFragment).popBackStack();
            this.panFragment.dismiss();
            ProgressBar progressBar = (ProgressBar) this.panFragment.findCachedView(ViewIds.progressBar);
            progressBar.setVisibility(View.GONE);
        }
    }
}
