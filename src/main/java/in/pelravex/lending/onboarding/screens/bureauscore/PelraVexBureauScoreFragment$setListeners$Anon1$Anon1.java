/*
 * Handles the module-state result that is fetched after the continue button is pressed. On success
 * it navigates to the module the result names as current. On failure it toasts any message, hands
 * an error result back to the hosting activity and finishes it.
 */
package in.pelravex.lending.onboarding.screens.bureauscore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.ModuleNames;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;

public final class PelraVexBureauScoreFragment$setListeners$Anon1$Anon1<T> implements Observer<DataResult<? extends T>> {
    final Fragment fragment;
    final PelraVexBureauScoreFragment$setListeners$Anon1 listener;

    public PelraVexBureauScoreFragment$setListeners$Anon1$Anon1(Fragment fragment, PelraVexBureauScoreFragment$setListeners$Anon1 listener,
            PelraVexBureauScoreFragment$setListeners$Anon1 listener1) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public final void onChanged(DataResult<? extends T> result) {
        if (result instanceof DataResult.Success) {
            CurrentModuleInfo data = (CurrentModuleInfo) ((DataResult.Success) result).getData();
            // listener.this$0 is the fragment that owns the button, so navigation starts from that
            // fragment.
            ExtentionUtilsKt.handleModuleNavigation(listener.this$0,
                    ModuleNames.of(data.getCurrentModule().getModuleName()));
        } else if (result instanceof DataResult.Failure) {
            DataResult.Failure<? extends T> failure = (DataResult.Failure) result;
            CharSequence message = failure.getError().getMessage();
            if (message != null && message.length() != 0) {
                ExtentionUtilsKt.showToast(fragment, failure.getError().getMessage());
            }
            // Report the failure to the caller and close the flow
            Throwable error = failure.getError();
            FragmentActivity activity = listener.this$0.requireActivity();
            // The callback gets a fixed code and label with the raw error message, which can be
            // null or empty even though the toast above is skipped in those cases.
            ExtentionUtilsKt.setCallbackResult(activity, "MW400", "BUREAU POLL", error.getMessage());
            // The result is set before finish(), so it is already in place when the activity
            // closes.
            activity.finish();
        }
    }
}
