/*
 * Handles the result of loading the user's personal info for the email confirmation sheet. A
 * success carries a PersonalInfoResponse whose email is written into the email field. Either
 * outcome hides the progress bar that observeEmail showed. On failure the error message is toasted
 * through the fragment reference when non-empty, and then a second toast shows the message through
 * the sheet.
 */
package in.pelravex.lending.enach.screens.emailconfirm;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.enach.ViewIds;
import in.pelravex.lending.enach.network.PersonalInfoResponse;

public final class EmailObserver<T> implements Observer<DataResult<? extends T>> {

    final Fragment fragment;
    /**
     * Owner of the views touched here; the same sheet is also passed as fragment.
     */
    final PelraVexEmailConfirmBottomSheet sheet;

    public EmailObserver(Fragment fragment, PelraVexEmailConfirmBottomSheet sheet,
                         PelraVexEmailConfirmBottomSheet unused) {
        this.fragment = fragment;
        this.sheet = sheet;
    }

    @Override
    public final void onChanged(DataResult<? extends T> response) {
        if (response instanceof DataResult.Success) {
            PersonalInfoResponse data =
                    (PersonalInfoResponse) ((DataResult.Success) response).getData();
            AppCompatEditText edtEmail = (AppCompatEditText) sheet._$_findCachedViewById(ViewIds.edtEmail);
            edtEmail.setText(data.getEmail());

            ProgressBar progressBar = (ProgressBar) sheet._$_findCachedViewById(ViewIds.progressBar);
            progressBar.setVisibility(View.GONE);

        } else if (response instanceof DataResult.Failure) {
            DataResult.Failure<?> errorResponse =
                    (DataResult.Failure) response;
            CharSequence message = errorResponse.getError().getMessage();
            if (message != null && message.length() != 0) {
                ExtentionUtilsKt.showToast(fragment, errorResponse
                        .getError().getMessage());
            }
            Throwable error = errorResponse.getError();
            ProgressBar progressBar = (ProgressBar) sheet._$_findCachedViewById(ViewIds.progressBar);
            progressBar.setVisibility(View.GONE);
            // String.valueOf turns a null message into the text "null", so this toast appears even
            // when the one above was skipped.
            ExtentionUtilsKt.showToast(sheet, String.valueOf(error.getMessage()));

        }

    }
}
