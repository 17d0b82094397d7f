/*
 * Click listener for the continue button; it asks the fragment's view model for the module state
 * and observes the answer.
 */
package in.pelravex.lending.onboarding.screens.bureauscore;

import android.view.View;

final class PelraVexBureauScoreFragment$setListeners$Anon1 implements View.OnClickListener {
    final PelraVexBureauScoreFragment this$0;

    PelraVexBureauScoreFragment$setListeners$Anon1(PelraVexBureauScoreFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public final void onClick(View view) {
        PelraVexBureauScoreFragment fragment = this$0;
        // Each click calls fetchModuleState again and adds a new observer tied to the view
        // lifecycle, so repeated clicks give repeated results.
        PelraVexBureauScoreFragment.access$getViewModel$p(fragment).fetchModuleState()
                .observe(fragment.getViewLifecycleOwner(), new PelraVexBureauScoreFragment$setListeners$Anon1$Anon1<>(fragment, this, this));
    }
}
