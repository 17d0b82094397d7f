/*
 * Ends a payment journey. It plays one of two Lottie animations, chosen by the status navigation
 * argument. When the animation ends, it sets the host activity's result to code 100 with a success
 * or failure journey result and finishes the activity. Navigation arguments are parsed lazily from
 * the fragment's Bundle through ArgumentsProvider. The view model is created lazily through a
 * ViewModelProvider scoped to this fragment. A failed payment with a stored credit line
 * transaction ID first reports the withdrawal as failed, and the activity finishes only after that
 * report succeeds.
 */
package in.pelravex.lending.creditline.screens.complete;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;

import com.airbnb.lottie.LottieAnimationView;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.models.PelraVexJourneyResult;
import in.pelravex.lending.core.models.Message;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.creditline.LayoutIds;
import in.pelravex.lending.creditline.ThemeIds;
import in.pelravex.lending.creditline.ViewIds;
import in.pelravex.lending.creditline.screens.complete.viewmodel.CompleteViewModel;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;

public final class PelraVexFragmentComplete extends Fragment {
    /**
     * Maps view IDs to views already looked up; it is filled by _$_findCachedViewById and emptied
     * in onDestroyView so views from a destroyed layout are never handed out.
     */
    private HashMap _$_findViewCache;
    /**
     * Parsing waits until getNavArgs is first called, so the arguments Bundle only has to exist by
     * then; if it is null at that point, ArgumentsProvider throws IllegalStateException.
     */
    private final NavArgsLazy navArgs$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(PelraVexFragmentCompleteArgs.class), new ArgumentsProvider(this));
    private final Lazy viewModel$delegate = kotlin.LazyKt.lazy(new ViewModelInitializer());

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A cached null counts as a miss, so an ID that is not found is looked up again on every
        // call.
        if (view == null) {
            View view2 = getView();
            // Before the view is created or after it is destroyed there is no root view, so the
            // method returns null and caches nothing.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Failure and success differ only in the code inside PelraVexJourneyResult. Both are returned
     * under "pelravex_result" with result code 100.
     */
    private final Intent buildFailureIntent(String str) {
        Intent intent = new Intent();
        // Example: buildFailureIntent("Payment failure") returns an Intent whose pelravex_result
        // extra holds CL500, Credit and that message.
        intent.putExtra("pelravex_result", new PelraVexJourneyResult("CL500", "Credit", str));
        return intent;
    }

    private final Intent buildSuccessIntent(String str) {
        Intent intent = new Intent();
        intent.putExtra("pelravex_result", new PelraVexJourneyResult("CL200", "Credit", str));
        return intent;
    }

    private final PelraVexFragmentCompleteArgs getNavArgs() {
        return (PelraVexFragmentCompleteArgs) this.navArgs$delegate.getValue();
    }

    private final CompleteViewModel getViewModel() {
        return (CompleteViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // true selects primaryTheme and false selects secondaryTheme, and an action without the
        // status key arrives here as true; the listener is attached before playAnimation so the
        // end event is not missed.
        if (getNavArgs().getStatus()) {
            ((LottieAnimationView) _$_findCachedViewById(ViewIds.animationView)).setAnimation(ThemeIds.primaryTheme);
        } else {
            ((LottieAnimationView) _$_findCachedViewById(ViewIds.animationView)).setAnimation(ThemeIds.secondaryTheme);
        }
        ((LottieAnimationView) _$_findCachedViewById(ViewIds.animationView)).addAnimatorListener(new CompletionAnimationListener());
        ((LottieAnimationView) _$_findCachedViewById(ViewIds.animationView)).playAnimation();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(LayoutIds.fragmentComplete, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the superclass call drops references to the destroyed view
        // hierarchy.
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    private final class ViewModelInitializer extends Lambda<CompleteViewModel> implements kotlin.jvm.functions.Function0<CompleteViewModel> {
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public final CompleteViewModel invoke() {
            // The view model is scoped to this fragment, so the same CompleteViewModel is returned
            // across configuration changes for as long as the fragment lives.
            return new ViewModelProvider(PelraVexFragmentComplete.this).get(CompleteViewModel.class);
        }
    }

    private final class CompletionAnimationListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // On success, and on a failed dues payment (no withdrawal to report), the activity
            // finishes at once. A failed withdrawal finishes only after its failure report succeeds.
            if (getNavArgs().getStatus()) {
                // Result code 100 is used for both outcomes; the caller tells them apart by the
                // code inside the result extra.
                requireActivity().setResult(100, buildSuccessIntent("Payment success"));
                requireActivity().finish();
            } else if (getViewModel().getPref().getCreditLineTransactionId() == null) {
                requireActivity().setResult(100, buildFailureIntent("Payment failure"));
                requireActivity().finish();
            } else {
                // Observation is tied to the view's lifecycle, so results that arrive after the
                // view is destroyed are not delivered.
                getViewModel().markWithdrawFailed()
                        .observe(getViewLifecycleOwner(), new FailureReportObserver<>());
            }
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }
    }

    private final class FailureReportObserver<T> implements Observer<DataResult<? extends T>> {
        @Override
        public final void onChanged(DataResult<? extends T> result) {
            // Results that are neither Success nor Failure are ignored.
            if (result instanceof DataResult.Success) {
                Message data = (Message) ((DataResult.Success) result).getData();
                // The failure has been reported, so the journey ends with a failure result.
                requireActivity().setResult(100, buildFailureIntent("Payment failure"));
                requireActivity().finish();
            } else if (result instanceof DataResult.Failure) {
                // A failure sets no result and does not finish the activity; a non-empty error
                // message is shown as a toast.
                DataResult.Failure<? extends T> failure = (DataResult.Failure) result;
                String message = failure.getError().getMessage();
                if (message != null && message.length() != 0) {
                    ExtentionUtilsKt.showToast(PelraVexFragmentComplete.this, message);
                }
                failure.getError();
            }
        }
    }
}
