/*
 * Shows the KYC document-analysis screen and picks its behaviour from the shouldPoll navigation
 * argument. With polling on, it hides the home button and follows fetchKycModuleStatus through
 * PollingResultObserver, which updates the labels and opens the dashboard once the module stops
 * waiting or the request fails. With polling off, it swaps the progress bar for a static image and
 * follows fetchModuleData through ModuleInfoObserver, which only updates the labels. Views are
 * found through a per-fragment cache, which onDestroyView clears so that views from an old layout
 * are not returned.
 */
package in.pelravex.lending.kyc.screens.analysing;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;

import com.google.android.material.button.MaterialButton;

import in.pelravex.lending.core.ui.PelraVexBaseFragment;
import in.pelravex.lending.core.utils.Actions;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.kyc.KycDrawables;
import in.pelravex.lending.kyc.KycIds;
import in.pelravex.lending.kyc.KycLayouts;
import in.pelravex.lending.kyc.screens.analysing.viewmodel.AnalysingDocumentViewModel;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PelraVexAnalysingDocumentFragment extends PelraVexBaseFragment<AnalysingDocumentViewModel> {
    /**
     * Maps a view id to its View; the map is created on the first lookup and emptied, not dropped,
     * when the view is destroyed.
     */
    private HashMap cachedViews;
    private final int layoutId = KycLayouts.fragmentAnalysingDocument;
    private final Class<AnalysingDocumentViewModel> viewModelClass = AnalysingDocumentViewModel.class;
    /**
     * The args are read from the arguments Bundle on the first getValue and reused after that.
     */
    private final NavArgsLazy argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(AnalysingFragmentArgs.class), new ArgumentsProvider(this));

    public PelraVexAnalysingDocumentFragment() {
        super();
    }

    private final AnalysingFragmentArgs getArgs() {
        return (AnalysingFragmentArgs) argsLazy.getValue();
    }

    // Lets the result observers reach the private openDashboard().
    public static final void access$openDashboard(PelraVexAnalysingDocumentFragment fragment) {
        fragment.openDashboard();
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public Class<AnalysingDocumentViewModel> getViewModelClass() {
        return viewModelClass;
    }

    @Override
    public void init() {
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(KycIds.progressBar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        // 0 is View.VISIBLE; the non-polling branch of setListeners hides this spinner again.
        progressBar.setVisibility(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache here keeps a recreated view from receiving stale View objects out of
        // the map.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void setListeners() {
        if (getArgs().getShouldPoll()) {
            Button button = (MaterialButton) _$_findCachedViewById(KycIds.btnHome);
            Intrinsics.checkNotNullExpressionValue(button, "btnHome");
            // 8 is View.GONE; when polling, leaving the screen is left to the observer.
            button.setVisibility(8);
            ((AnalysingDocumentViewModel) getViewModel()).fetchKycModuleStatus()
                    .observe(getViewLifecycleOwner(), new PollingResultObserver<>(this, this, this));
        } else {
            int ivLoading = KycIds.ivLoading;
            ImageView imageView = (ImageView) _$_findCachedViewById(ivLoading);
            Intrinsics.checkNotNullExpressionValue(imageView, "ivLoading");
            imageView.setVisibility(0);
            ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(KycIds.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            progressBar.setVisibility(8);
            ((AnalysingDocumentViewModel) getViewModel()).fetchModuleData()
                    .observe(getViewLifecycleOwner(), new ModuleInfoObserver<>(this, this));
            ((ImageView) _$_findCachedViewById(ivLoading)).setImageResource(KycDrawables.analysingDocumentImage);
        }
        ((MaterialButton) _$_findCachedViewById(KycIds.btnHome)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Runs the same navigation as openDashboard, and the listener is set in both
                // branches even though the polling branch hides the button.
                Fragment fragment = PelraVexAnalysingDocumentFragment.this;
                Actions actions = Actions.INSTANCE;
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                ExtentionUtilsKt.startSafeActivity(fragment, actions.openDashboardIntent(context), "KYC Analysis");
            }
        });
    }

    private final void openDashboard() {
        Actions actions = Actions.INSTANCE;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // requireContext throws if the fragment is detached, so this must run only while the
        // fragment is attached.
        ExtentionUtilsKt.startSafeActivity(this, actions.openDashboardIntent(context), "KYC Analysis");
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cachedViews = this.cachedViews;
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int parentId) {
        if (cachedViews == null) {
            cachedViews = new HashMap<>();
        }
        // A cached null counts as a miss, so an id absent from the layout is searched again on
        // each call.
        View view = (View) cachedViews.get(parentId);
        if (view == null) {
            View root = getView();
            if (root == null) {
                // With no root view, before the view exists or after it is destroyed, null is
                // returned and nothing is cached; callers' not-null checks then throw.
                return null;
            }
            view = root.findViewById(parentId);
            cachedViews.put(parentId, view);
        }
        return view;
    }
}
