/*
 * Handles the reply to a send-email request. On success it hides the progress bar, shows the
 * Message text as a toast and dismisses the sheet. On failure it toasts a non-empty error message
 * and hides the progress bar, leaving the sheet open so the address can be edited and sent again.
 */
package in.pelravex.lending.enach.screens.emailconfirm;

import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.models.Message;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.enach.ViewIds;

public final class SendResultObserver<T> implements Observer<DataResult<? extends T>> {

    final Fragment fragment;
    /**
     * Only the listener's owner sheet is used here, for view lookups, the success toast and
     * dismissal; failure toasts go through fragment.
     */
    final SendClickListener listener;

    public SendResultObserver(Fragment fragment, SendClickListener listener,
                              SendClickListener unused) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public final void onChanged(DataResult<? extends T> response) {
        if (response instanceof DataResult.Success) {
            // The success payload is expected to be a Message; any other type fails this cast.
            Message data = (Message) ((DataResult.Success) response).getData();

            ProgressBar progressBar = (ProgressBar) listener.owner._$_findCachedViewById(ViewIds.progressBar);
            progressBar.setVisibility(View.GONE);
            ExtentionUtilsKt.showToast(listener.owner, data.getMsg());
            listener.owner.dismiss();
        } else if (response instanceof DataResult.Failure) {
            DataResult.Failure<?> errorResponse =
                    (DataResult.Failure) response;
            CharSequence message = errorResponse.getError().getMessage();
            if (message != null && message.length() != 0) {
                ExtentionUtilsKt.showToast(fragment, errorResponse
                        .getError().getMessage());
            }

            Throwable error = errorResponse.getError();

            ProgressBar progressBar = (ProgressBar) listener.owner._$_findCachedViewById(ViewIds.progressBar);
            progressBar.setVisibility(View.GONE);

        }
    }
}
