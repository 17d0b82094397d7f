/*
 * Stateless click listener whose onClick does nothing, shared through a single static instance.
 */
package in.pelravex.lending.onboarding.screens.phoneverify;

import android.view.View;

final class DefaultClickListener implements View.OnClickListener {
    public static final DefaultClickListener instance = new DefaultClickListener();

    @Override
    public final void onClick(View it) {
    }
}
