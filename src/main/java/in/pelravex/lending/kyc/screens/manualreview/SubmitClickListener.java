/*
 * Click handler for the submit button: each click asks the view model for a new manual review
 * request and observes its result for as long as the fragment's view lifecycle lasts.
 */
package in.pelravex.lending.kyc.screens.manualreview;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
    final PelraVexManualReviewBottomSheetFragment this$0;

    SubmitClickListener(PelraVexManualReviewBottomSheetFragment pelraVexManualReviewBottomSheetFragment) {
        this.this$0 = pelraVexManualReviewBottomSheetFragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        PelraVexManualReviewBottomSheetFragment.viewModelOf(this.this$0).submitManualReviewRequest().observe(this.this$0.getViewLifecycleOwner(), new SubmitResultObserver(this.this$0, this));
    }
}
