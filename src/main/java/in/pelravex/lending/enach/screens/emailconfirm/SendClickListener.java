/*
 * Click handler for the send button: it shows the progress bar and submits a SendEmailRequest
 * built from the email field and the active loan id, with the reply handled by a
 * SendResultObserver.
 */
package in.pelravex.lending.enach.screens.emailconfirm;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;

import in.pelravex.lending.enach.ViewIds;
import in.pelravex.lending.enach.network.SendEmailRequest;
import in.pelravex.lending.enach.screens.emailconfirm.viewmodel.EmailConfirmViewModel;

final class SendClickListener implements View.OnClickListener {
    final PelraVexEmailConfirmBottomSheet owner;

    SendClickListener(PelraVexEmailConfirmBottomSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ProgressBar progressBar = (ProgressBar) owner._$_findCachedViewById(ViewIds.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        EmailConfirmViewModel viewModel = PelraVexEmailConfirmBottomSheet.viewModelOf(owner);
        AppCompatEditText edtEmail = (AppCompatEditText) owner._$_findCachedViewById(ViewIds.edtEmail);
        // Both values go through String.valueOf, so a null Editable becomes the text "null". The
        // loan id comes from the view model's pref, and observation ends when the sheet's view is
        // destroyed.
        viewModel.sendEmail(new SendEmailRequest(String.valueOf(edtEmail.getText()),
                String.valueOf(PelraVexEmailConfirmBottomSheet.viewModelOf(owner).getPref().getActiveLoanId()))).observe(owner.getViewLifecycleOwner(), new SendResultObserver<>(owner,
                this, this));
    }
}
