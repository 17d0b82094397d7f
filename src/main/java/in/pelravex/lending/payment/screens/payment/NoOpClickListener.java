/*
 * Stateless, shared dialog click listener whose onClick does nothing, so the dialog is simply
 * dismissed.
 */
package in.pelravex.lending.payment.screens.payment;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    private NoOpClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
