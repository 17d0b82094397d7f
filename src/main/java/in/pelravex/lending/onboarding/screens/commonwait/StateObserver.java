/*
 * Handles each wait-status result from fetchWaitStatus while the screen is in the WAIT module. A
 * success reads the status from CommonWaitStateResponse. Only the exact string "completed" reruns
 * the fragment's init, which shows the spinner and fetches the module state again. Any other
 * status, null included, leaves the screen as it is. A failure shows a non-empty error message as
 * a toast and switches the fragment to its error state.
 */
package in.pelravex.lending.onboarding.screens.commonwait;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.onboarding.network.CommonWaitStateResponse;

import kotlin.jvm.internal.Intrinsics;

public final class StateObserver<T> implements Observer<DataResult<? extends T>> {
	final Fragment fragment;
	final PelraVexCommonWaitFragment waitFragment;

	public StateObserver(Fragment fragment, PelraVexCommonWaitFragment waitFragment, PelraVexCommonWaitFragment owner) {
		this.fragment = fragment;
		this.waitFragment = waitFragment;
	}

	@Override
	public final void onChanged(DataResult<? extends T> result) {
		if (result instanceof DataResult.Success) {
			String status = ((CommonWaitStateResponse)((DataResult.Success)result).getData()).getStatus();
			// areEqual accepts a null status and compares case-sensitively, so "Completed" does
			// not match.
			if (Intrinsics.areEqual(status, "completed")) {
				waitFragment.init();
			}
		} else if (result instanceof DataResult.Failure) {
			DataResult.Failure<? extends T> failure = (DataResult.Failure)result;
			CharSequence message = failure.getError().getMessage();
			boolean isEmpty = false;
			// A null or empty message skips the toast, and the error state is shown either way.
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
