/*
 * Shows the video KYC instructions screen, gets the session URL through VideoKycViewModel and
 * opens it in a browser Custom Tab. When the user comes back, it asks whether to leave for the
 * dashboard or reopen the session. init shows the progress bar, and setListeners subscribes a
 * KycUrlObserver, which hides it and calls openVideoKyc. launchCustomTab records the URL and a
 * pending flag, and onResume consumes that flag to show the leave dialog once per launch. The back
 * button shows the same dialog.
 */
package in.pelravex.lending.videokyc.screen.videokyc;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.core.ui.PelraVexBaseFragment;
import in.pelravex.lending.core.utils.Actions;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.videokyc.LayoutIds;
import in.pelravex.lending.videokyc.StringIds;
import in.pelravex.lending.videokyc.ViewIds;
import in.pelravex.lending.videokyc.screen.videokyc.viewmodel.VideoKycViewModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PelraVexVideoKycFragment extends PelraVexBaseFragment<VideoKycViewModel> {

    private static final String DASHBOARD_PAGE = "Dashboard";

    private final int layoutId;
    private final Class<VideoKycViewModel> viewModelType;
    /**
     * Last launched session URL, reused by the dialog's Cancel button to reopen the same session.
     */
    private String videoKycUrl;
    /**
     * Set by each launch and cleared by the next onResume, so only the resume after returning from
     * the tab shows the leave dialog.
     */
    private boolean launchPending;
    private HashMap viewCache;

    public PelraVexVideoKycFragment() {
        this.layoutId = LayoutIds.videoKycInstructionsLayout;
        this.viewModelType = VideoKycViewModel.class;
    }

    private final void launchCustomTab(String videoKycUrl) {
        // Set before launching, so the onResume that follows the user's return from the tab sees
        // it.
        launchPending = true;
        this.videoKycUrl = videoKycUrl;
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(requireContext(), Uri.parse(videoKycUrl));
    }

    // Lets the URL observer open the custom tab for this fragment.
    public static final void openVideoKyc(PelraVexVideoKycFragment fragment, String videoKycUrl) {
        fragment.launchCustomTab(videoKycUrl);
    }

    private final void showLeaveDialog() {
        // The dialog is not cancelable, so the user must pick. OK opens the dashboard, and Cancel
        // relaunches the stored URL, which sets the pending flag again and brings this dialog back
        // on the next return.
        new MaterialAlertDialogBuilder(requireContext()).setTitle(StringIds.videoKycTitleString).setMessage(StringIds.videoKycDescString).setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                Actions actions = Actions.INSTANCE;
                Context context = requireContext();
                ExtentionUtilsKt.startSafeActivity(PelraVexVideoKycFragment.this, actions.openDashboardIntent(context), DASHBOARD_PAGE);
            }
        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                launchCustomTab(videoKycUrl);
            }
        }).show();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        // On a miss the root view is searched and the result cached; with no view yet, or after it
        // is destroyed, null is returned uncached.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public Class<VideoKycViewModel> getViewModelClass() {
        return viewModelType;
    }

    @Override
    public void init() {
        Context requireContext = requireContext();
        new LendingCorePref(requireContext);
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(ViewIds.progressBar);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ComponentActivity requireActivity = requireActivity();
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity.getOnBackPressedDispatcher();
        // Enabled and tied to this fragment's lifecycle, so back presses show the leave dialog
        // instead of navigating away.
        OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, this, true, new Function1<OnBackPressedCallback, Unit>() {
            @Override
            public Unit invoke(OnBackPressedCallback callback) {
                showLeaveDialog();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; clearing keeps a recreated view from
        // being served stale instances.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before showing the dialog so later resumes, such as after the dashboard launch,
        // do not prompt again.
        if (launchPending) {
            launchPending = false;
            showLeaveDialog();
        }
    }

    @Override
    public void setListeners() {
        // Observed with the view lifecycle owner so updates stop when the view is destroyed.
        getViewModel().fetchVideoKycUrl().observe(getViewLifecycleOwner(), new KycUrlObserver<>(this, this, this));
    }
}
