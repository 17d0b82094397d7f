/*
 * Reacts to each DataResult emitted while module info loads. A success unwraps CurrentModuleInfo
 * and passes the current module's name to the shared navigation helper. A failure shows its
 * message as a toast. Nothing else is done with the result, so a failure without a message leaves
 * the screen unchanged.
 */
package in.pelravex.bankconnectmodule.screens.feedback;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.ModuleNames;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

// Navigates to the current module on success, shows the error message on failure.
public final class ModuleInfoObserver<T> implements Observer<DataResult<? extends T>> {
    /**
     * Two references are kept: fragment hosts the toast and feedbackFragment is the navigation
     * source. The feedback screen passes itself for both.
     */
    final Fragment fragment;
    final PelraVexBankConnectFeedbackFragment feedbackFragment;

    public ModuleInfoObserver(Fragment fragment, PelraVexBankConnectFeedbackFragment feedbackFragment) {
        this.fragment = fragment;
        this.feedbackFragment = feedbackFragment;
    }

    @Override
    public final void onChanged(DataResult<? extends T> result) {
        if (result instanceof DataResult.Success) {
            // The data is cast straight to CurrentModuleInfo, so the observed source must emit
            // that type inside its Success results.
            CurrentModuleInfo moduleInfo = (CurrentModuleInfo) ((DataResult.Success) result).getData();
            // A module name that equals no ModuleNames constant exactly gives EMPTY.
            ExtentionUtilsKt.handleModuleNavigation(this.feedbackFragment,
                    ModuleNames.of(moduleInfo.getCurrentModule().getModuleName()));
        } else if (result instanceof DataResult.Failure) {
            DataResult.Failure failure = (DataResult.Failure) result;
            CharSequence message = failure.getError().getMessage();
            boolean isMessageEmpty;
            // A null or zero-length message counts as empty, and the toast is skipped.
            if (message != null && message.length() != 0) {
                isMessageEmpty = false;
            } else {
                isMessageEmpty = true;
            }

            if (!isMessageEmpty) {
                String errorMessage = failure.getError().getMessage();
                if (errorMessage == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                ExtentionUtilsKt.showToast(this.fragment, errorMessage);
            }
            failure.getError();
        }

    }
}
