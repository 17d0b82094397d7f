/*
 * Resumes the search fragment's postponed enter transition when run, serving as that fragment's
 * pre-draw callback.
 */
package in.pelravex.bankconnect.screens.search;

import android.view.View;

public final class StartTransitionRunnable implements Runnable {
    final SearchFragment fragment;

    public StartTransitionRunnable(View view, SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.startPostponedEnterTransition();
    }
}
