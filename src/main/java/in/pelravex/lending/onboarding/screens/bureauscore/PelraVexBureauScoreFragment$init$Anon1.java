/*
 * Reacts to the user-details result that the bureau score screen observes. On success it either
 * fills the score list or, when there are no scores, clicks the continue button itself; on failure
 * it shows the error message as a toast. The fragment passes itself for both constructor
 * arguments, so toasts and view lookups go to the same screen.
 */
package in.pelravex.lending.onboarding.screens.bureauscore;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.models.UserDetails;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.onboarding.ViewIds;
import in.pelravex.lending.onboarding.screens.bureauscore.adapter.BureauScoreAdapter;

public final class PelraVexBureauScoreFragment$init$Anon1<T> implements Observer<DataResult<? extends T>> {
    final Fragment fragment;
    final PelraVexBureauScoreFragment this$0;

    public PelraVexBureauScoreFragment$init$Anon1(Fragment fragment, PelraVexBureauScoreFragment fragment1) {
        this.fragment = fragment;
        this.this$0 = fragment1;
    }

    @Override
    public final void onChanged(DataResult<? extends T> result) {
        if (result instanceof DataResult.Success) {
            // The cast assumes the success payload is a UserDetails; any other type throws
            // ClassCastException here.
            UserDetails data = (UserDetails) ((DataResult.Success) result).getData();
            if (data.getBureauScores().isEmpty()) {
                // No scores to show, move on as if the button was pressed
                ((MaterialButton) this$0._$_findCachedViewById(ViewIds.btnContinue)).performClick();
            } else {
                // A new adapter is built on each success, so a later emission replaces the shown
                // list instead of adding to it.
                BureauScoreAdapter adapter = new BureauScoreAdapter();
                adapter.setItems(data.getBureauScores());
                RecyclerView view = (RecyclerView) this$0._$_findCachedViewById(ViewIds.rvBureauScores);
                view.setAdapter(adapter);
            }
        } else if (result instanceof DataResult.Failure) {
            DataResult.Failure<? extends T> failure = (DataResult.Failure) result;
            CharSequence message = failure.getError().getMessage();
            // A null or empty message shows no toast, and the failure is not acted on any further
            // here.
            if (message != null && message.length() != 0) {
                ExtentionUtilsKt.showToast(fragment, failure.getError().getMessage());
            }
            failure.getError();
        }
    }
}
