/*
 * Click listener that closes the AlertDialog it was built with, for buttons that need no other
 * action.
 */
package in.pelravex.lending.onboarding.screens.phoneverify;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

final class DismissClickListener implements View.OnClickListener {
    final AlertDialog dialog;

    DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
