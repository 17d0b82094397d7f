/*
 * Shows the completion layout, then after a delay sets the hosting activity's result and finishes
 * it. The delayed task runs on a handler bound to the main looper, and onDestroyView removes every
 * pending message from that handler. If the view goes away within the delay, this fragment neither
 * sets the result nor finishes the activity.
 */
package in.pelravex.lending.onboarding.screens.completed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import in.pelravex.lending.core.models.PelraVexJourneyResult;
import in.pelravex.lending.onboarding.LayoutIds;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentCompleted extends Fragment {

    /**
     * Bound to the main looper so the delayed Runnable runs on the UI thread, where
     * requireActivity, setResult and finish are called.
     */
    private final Handler completionHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hands the journey result back to the caller after a short delay and closes the screen.
        completionHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the 2500 ms delay ends.
                Activity activity = FragmentCompleted.this.requireActivity();
                Intent intent = new Intent();
                intent.putExtra("pelravex_result", new PelraVexJourneyResult("MW200", "Launcher", "Journey complete"));
                // The caller reads the outcome through result code 100 and the "pelravex_result"
                // extra, so both keys must match on that side.
                activity.setResult(100, intent);
                activity.finish();
            }

        }, 2500L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(LayoutIds.fragmentCompleted, container, false);
    }

    private HashMap viewCache;

    @Override
    public void onDestroyView() {
        // Passing null removes all callbacks and messages on this handler, which cancels the
        // pending completion Runnable before the view is torn down.
        completionHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }
}
