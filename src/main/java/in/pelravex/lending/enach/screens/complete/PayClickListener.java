/*
 * Click handler for the pay button: it shows the progress bar, then fetches the current module and
 * hands the result to a CompleteStatusObserver, which hides the bar and navigates.
 */
package in.pelravex.lending.enach.screens.complete;

import android.view.View;
import android.widget.ProgressBar;

import in.pelravex.lending.enach.ViewIds;

final class PayClickListener implements View.OnClickListener {
    final PelraVexCompleteFragment owner;

    PayClickListener(PelraVexCompleteFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ProgressBar progressBar = (ProgressBar) owner._$_findCachedViewById(ViewIds.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        PelraVexCompleteFragment.viewModelOf(owner).getModule().observe(owner.getViewLifecycleOwner(), new CompleteStatusObserver<>(owner,
                this, this));

    }
}
