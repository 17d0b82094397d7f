/*
 * Shows a bottom-sheet dialog that waits on the status of one GSTIN, taken from the navigation
 * arguments. When the activity is created, the sheet shows its progress bar, hides the loading
 * image and subscribes StatusObserver to the wait view model's status data, bound to the view
 * lifecycle. The observer then updates these views and may close the sheet. On any dismissal the
 * sheet sets the dismissed flag on the list view model it shares through the activity.
 */
package in.pelravex.lending.gst.screens.waiting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.pelravex.lending.gst.GstLayoutIds2;
import in.pelravex.lending.gst.GstStyleIds;
import in.pelravex.lending.gst.GstViewIds;
import in.pelravex.lending.gst.screens.gstlist.viewmodel.GstListViewModel;
import in.pelravex.lending.gst.screens.waiting.viewmodel.GstWaitViewModel;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PelraVexGstWaitFragment extends BottomSheetDialogFragment {
    private HashMap _$_findViewCache;
    /**
     * The view model is resolved on first access from the activity's ViewModelProvider, so every
     * fragment of the same activity that asks for GstListViewModel gets the same instance.
     */
    private final Lazy listViewModel$delegate = LazyKt.lazy(new GstListViewModelProvider());
    /**
     * This view model is scoped to this fragment's own ViewModelStore, reached through
     * OwnerFragmentProvider and then ViewModelStoreProvider.
     */
    private final Lazy waitViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GstWaitViewModel.class), new ViewModelStoreProvider(new OwnerFragmentProvider(this)), null);
    /**
     * The arguments are parsed on first access, so a missing Bundle or a missing gstin throws
     * then, not when the fragment is constructed.
     */
    private final NavArgsLazy navArgs$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(PelraVexGstWaitFragmentArgs.class), new ArgumentsProvider(this));

    /* The list screen's view model, shared through the hosting activity. */
    private final class GstListViewModelProvider extends Lambda<GstListViewModel> implements Function0<GstListViewModel> {
        GstListViewModelProvider() {
            super(0);
        }

        @Override
        public final GstListViewModel invoke() {
            return new ViewModelProvider(requireActivity()).get(GstListViewModel.class);
        }
    }

    private final PelraVexGstWaitFragmentArgs getNavArgs() {
        return (PelraVexGstWaitFragmentArgs) this.navArgs$delegate.getValue();
    }

    /**
     * A static bridge that lets StatusObserver, a separate class, reach the private getNavArgs.
     */
    public static final PelraVexGstWaitFragmentArgs access$getNavArgs$p(PelraVexGstWaitFragment $this) {
        return $this.getNavArgs();
    }

    private final GstListViewModel getListViewModel() {
        return (GstListViewModel) this.listViewModel$delegate.getValue();
    }

    private final GstWaitViewModel getWaitViewModel() {
        return (GstWaitViewModel) this.waitViewModel$delegate.getValue();
    }

    private final void observeWaitStatus() {
        // Observation is bound to the view lifecycle, so callbacks stop when the view is
        // destroyed.
        getWaitViewModel().fetchStatus(getNavArgs().getGstin()).observe(getViewLifecycleOwner(), new StatusObserver(this, this, this));
    }

    private final void startWaiting() {
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(GstViewIds.progressBar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        // 0 is View.VISIBLE and 8 is View.GONE, so the spinner shows while the static image is
        // taken out of the layout.
        progressBar.setVisibility(0);
        ImageView imageView = (ImageView) _$_findCachedViewById(GstViewIds.ivLoading);
        Intrinsics.checkNotNullExpressionValue(imageView, "ivLoading");
        imageView.setVisibility(8);
        observeWaitStatus();
    }

    public void onActivityCreated(Bundle bundle) {
        Window window;
        WindowManager.LayoutParams attributes;
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        // Dialog, window and attributes may each be null; the custom animation is applied only
        // when all three exist.
        if (!(dialog == null || (window = dialog.getWindow()) == null || (attributes = window.getAttributes()) == null)) {
            attributes.windowAnimations = GstStyleIds.dialogAnimation;
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // Touching outside the sheet does not close it, so the wait can't be cut short that
            // way.
            dialog2.setCanceledOnTouchOutside(false);
        }
        // This runs after the view exists, because startWaiting finds views through getView and
        // observes with the view lifecycle owner.
        startWaiting();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 2 is DialogFragment.STYLE_NO_FRAME, combined with the bottom-sheet theme.
        setStyle(2, GstStyleIds.bottomSheetTheme);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(GstLayoutIds2.fragmentWait, viewGroup, false);
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache keeps later lookups from returning views of the destroyed hierarchy.
        _$_clearFindViewByIdCache();
    }

    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        // This runs for every dismissal, including the dismiss calls in StatusObserver, and uses
        // setValue, so it must be on the main thread.
        getListViewModel().getDismissed().setValue(Boolean.TRUE);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks up a view by id and caches it in a map keyed by id; it returns null when the fragment
     * has no view. A null result is stored too, but get then yields null, so the lookup is simply
     * repeated on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
