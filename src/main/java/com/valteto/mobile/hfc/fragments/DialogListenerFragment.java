/*
 * A DialogFragment that tells an optional listener onShown on each resume and onDismiss before
 * closing, only when dismiss() itself is called; with no listener set, both are skipped.
 */
package com.valteto.mobile.hfc.fragments;

import androidx.fragment.app.DialogFragment;

public class DialogListenerFragment extends DialogFragment {

    private DialogListener listener;

    @Override
    public void dismiss() {
        if (listener != null) listener.onDismiss();
        super.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listener != null) listener.onShown();
    }

    public void setDialogListener(final DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        void onDismiss();

        void onShown();
    }
}
