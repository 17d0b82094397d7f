/*
 * Bottom sheet shown while a bureau check runs. Once the activity is created it shows a progress
 * bar and observes PanVerifyViewModel.getBureauStatus through a ResultObserver, which closes the
 * sheet when a final status or an error arrives. It holds two lazily built view models: its own
 * PanVerifyViewModel, and the activity-wide SignUpViewModel that ResultObserver reaches through
 * activityViewModelOf. Views are found through an id cache that onDestroyView empties.
 */
package in.pelravex.lending.onboarding.screens.waiting;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.pelravex.lending.onboarding.LayoutIds;
import in.pelravex.lending.onboarding.StyleRes;
import in.pelravex.lending.onboarding.ViewIds;
import in.pelravex.lending.onboarding.signup.ui.viewmodel.SignUpViewModel;
import in.pelravex.lending.onboarding.screens.waiting.viewmodel.PanVerifyViewModel;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PelraVexPanVerifyFragment
        extends BottomSheetDialogFragment {
    /**
     * Built on the first getValue call by the loader classes in the constructor, so the
     * ViewModelProvider calls run only when first needed, not when the fragment is constructed.
     */
    private final Lazy viewModel$delegate;
    private final Lazy activityViewModel$delegate;
    private HashMap viewCache;

    public PelraVexPanVerifyFragment() {
        final class ViewModelLoader extends Lambda<PanVerifyViewModel> implements Function0<PanVerifyViewModel> {
            ViewModelLoader() {
                super(0);
            }

            @Override
            public final PanVerifyViewModel invoke() {
                // Scoped to this fragment, so the same instance survives configuration changes of
                // this sheet.
                return new ViewModelProvider(PelraVexPanVerifyFragment.this).get(PanVerifyViewModel.class);
            }
        }
        this.viewModel$delegate = LazyKt.lazy(new ViewModelLoader());
        final class ActivityViewModelLoader extends Lambda<SignUpViewModel> implements Function0<SignUpViewModel> {
            ActivityViewModelLoader() {
                super(0);
            }

            @Override
            public final SignUpViewModel invoke() {
                // Scoped to the host activity, so other fragments of that activity get this same
                // SignUpViewModel; requireActivity throws if the fragment is not attached when
                // this first runs.
                return new ViewModelProvider(PelraVexPanVerifyFragment.this.requireActivity())
                        .get(SignUpViewModel.class);
            }
        }
        this.activityViewModel$delegate = LazyKt.lazy(new ActivityViewModelLoader());
    }

    /**
     * Gives {@link ResultObserver} access to the activity-scoped view model.
     */
    public static final SignUpViewModel activityViewModelOf(PelraVexPanVerifyFragment fragment) {
        return fragment.getActivityViewModel();
    }

    private final SignUpViewModel getActivityViewModel() {
        return (SignUpViewModel) this.activityViewModel$delegate.getValue();
    }

    private final PanVerifyViewModel getViewModel() {
        return (PanVerifyViewModel) this.viewModel$delegate.getValue();
    }

    private final void observeResult() {
        PanVerifyViewModel viewModel = this.getViewModel();
        LiveData result = viewModel.getBureauStatus(1);
        // ResultObserver gets this fragment in all three roles, and the view lifecycle owner
        // removes it when the sheet's view is destroyed.
        result.observe(this.getViewLifecycleOwner(), new ResultObserver<>(this, this, this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    // Sets the window animation style; the null checks on getDialog, getWindow and
                    // getAttributes skip this step when there is no dialog or window.
                    attributes.windowAnimations = StyleRes.styleButton;
                }
            }
        }

        dialog = this.getDialog();
        if (dialog != null) {
            // Taps outside the sheet no longer dismiss it, so it stays up until ResultObserver
            // closes it.
            dialog.setCanceledOnTouchOutside(false);
        }

        // The view exists by onActivityCreated, so findCachedView returns the progress bar here
        // instead of null.
        ProgressBar progressBar = (ProgressBar) this.findCachedView(ViewIds.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        this.observeResult();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 2 is DialogFragment's STYLE_NO_FRAME, applied with the StyleRes.styleCaption theme;
        // setStyle must run in onCreate, before the dialog is built.
        this.setStyle(2, StyleRes.styleCaption);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(LayoutIds.panVerifySheet, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Creates the cache lazily and returns null while the fragment has no view; a lookup that
     * finds nothing caches null, so it is retried on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Only empties the map, so lookups for a later view start afresh.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }
}
