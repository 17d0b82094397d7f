/*
 * Bottom sheet dialog that shows the manual review layout and sends a manual review request when
 * its submit button is pressed. The view model is created lazily and scoped to this fragment
 * through FragmentProducer and ViewModelStoreProducer. SubmitClickListener reaches that view model
 * through the static viewModelOf accessor. Views are looked up through a per-fragment id cache
 * that is filled on demand and cleared when the view is destroyed.
 */
package in.pelravex.lending.kyc.screens.manualreview;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import in.pelravex.lending.kyc.KycIds;
import in.pelravex.lending.kyc.KycLayouts;
import in.pelravex.lending.kyc.ThemeOverlayIds;
import in.pelravex.lending.kyc.screens.manualreview.viewmodel.PelraVexManualReviewViewModel;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PelraVexManualReviewBottomSheetFragment extends BottomSheetDialogFragment {
    private HashMap _$_findViewCache;
    /**
     * Resolved on the first getValue, so the view model is not created until the accessor or the
     * listener needs it.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PelraVexManualReviewViewModel.class), new ViewModelStoreProducer(new FragmentProducer(this)), null);

    public static final PelraVexManualReviewViewModel viewModelOf(PelraVexManualReviewBottomSheetFragment fragment) {
        return fragment.getViewModel();
    }

    private final PelraVexManualReviewViewModel getViewModel() {
        return (PelraVexManualReviewViewModel)viewModel.getValue();
    }


    private final void bindListeners() {
        ((MaterialButton) findViewCached(KycIds.submitButton)).setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Window window;
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // Skips the window change when there is no dialog or no window.
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.windowAnimations = ThemeOverlayIds.themeOverlayDark;
            }
        }
        // Listeners are bound here, after the view exists, because findViewCached returns null
        // when there is no view.
        bindListeners();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 2 is DialogFragment.STYLE_NO_FRAME, applied together with the light theme overlay.
        setStyle(2, ThemeOverlayIds.themeOverlayLight);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(KycLayouts.manualReviewBottomSheet, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache keeps views from a destroyed hierarchy from being returned after the
        // view is recreated.
        clearViewCache();
    }

    public void clearViewCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Returns the view with id i, looking it up once per view lifetime and caching it; when the
     * fragment has no view it returns null and caches nothing.
     */
    public android.view.View findViewCached(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        Object obj = _$_findViewCache.get(i);
        if (obj == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            obj = view.findViewById(i);
            _$_findViewCache.put(i, obj);
        }
        return (View) obj;
    }
}
