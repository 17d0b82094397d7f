/*
 * Reacts to each module-state result that the wait screen receives from fetchModuleState. A
 * success casts the data to CurrentModuleInfo and hands it to the fragment, which either navigates
 * away or starts polling the wait status. A failure shows the error message as a toast when it is
 * non-empty and switches the fragment to its error state.
 */
package in.pelravex.lending.onboarding.screens.commonwait;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;

public final class ModuleInfoObserver<T> implements Observer<DataResult<? extends T>> {
	final Fragment fragment;
	final PelraVexCommonWaitFragment waitFragment;

	public ModuleInfoObserver(Fragment fragment, PelraVexCommonWaitFragment waitFragment, PelraVexCommonWaitFragment owner) {
		this.fragment = fragment;
		this.waitFragment = waitFragment;
	}

	@Override
	public final void onChanged(DataResult<? extends T> result) {
		if (result instanceof DataResult.Success) {
			// The cast assumes the observed data is a CurrentModuleInfo; any other data throws
			// ClassCastException.
			CurrentModuleInfo response = (CurrentModuleInfo) ((DataResult.Success) result).getData();
			PelraVexCommonWaitFragment.handleModuleInfo(waitFragment, response);
		} else if (result instanceof DataResult.Failure) {
			DataResult.Failure<? extends T> failure = (DataResult.Failure)result;
			CharSequence message = failure.getError().getMessage();
			boolean isEmpty = false;
			// A null or empty message skips the toast, but the error state is shown in either
			// case.
			if (message == null || message.length() == 0) {
				isEmpty = true;
			}

			if (!isEmpty) {
				ExtentionUtilsKt.showToast(fragment, failure.getError().getMessage());
			}

			failure.getError();
			PelraVexCommonWaitFragment.showLoadingStateFor(waitFragment);
		}

	}
}
