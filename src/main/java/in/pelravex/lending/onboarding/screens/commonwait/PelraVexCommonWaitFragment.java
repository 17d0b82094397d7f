/*
 * Wait screen of the onboarding journey: it asks the server which module the user is on and polls
 * until the user can move on. init shows the spinner and observes fetchModuleState through
 * ModuleInfoObserver. A module other than WAIT goes to handleModuleNavigation. For WAIT, the
 * screen fills the header and description from the server and observes fetchWaitStatus through
 * StateObserver. When that status is "completed", StateObserver calls init again, which repeats
 * the module check. A failure in either step replaces the spinner with an image and an error text,
 * and the exit button ends the activity with a result naming the stage.
 */
package in.pelravex.lending.onboarding.screens.commonwait;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.PelraVexJourneyResult;
import in.pelravex.lending.core.models.ModuleNames;
import in.pelravex.lending.core.ui.PelraVexBaseFragment;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.onboarding.LayoutIds;
import in.pelravex.lending.onboarding.OnboardingStrings;
import in.pelravex.lending.onboarding.ViewIds;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PelraVexCommonWaitFragment extends PelraVexBaseFragment<CommonWaitViewModel> {
	private HashMap _$_findViewCache;
	private final int layoutId;
	private final Class<CommonWaitViewModel> viewModelClass;

	@Override
	public View _$_findCachedViewById(int id) {
		if (this._$_findViewCache == null) {
			this._$_findViewCache = new HashMap();
		}

		// A lookup result is cached per id, but a cached null counts as a miss, so an id that is
		// not found is searched again on each call.
		View view = (View)this._$_findViewCache.get(id);
		if (view == null) {
			View root = this.getView();
			// Before the view exists, or after it is gone, the lookup returns null and caches
			// nothing.
			if (root == null) {
				return null;
			}

			view = root.findViewById(id);
			this._$_findViewCache.put(id, view);
		}

		return view;
	}

	@Override
	public void _$_clearFindViewByIdCache() {
		HashMap cache = this._$_findViewCache;
		if (cache != null) {
			cache.clear();
		}

	}

	@Override
	public int getLayoutId() {
		return this.layoutId;
	}

	@Override
	public Class<CommonWaitViewModel> getViewModelClass() {
		return this.viewModelClass;
	}

	/**
	 * Switches the screen to its error state: it hides the spinner (8 is View.GONE), shows the
	 * ivLoading image (0 is View.VISIBLE) and sets the description to common_wait_error.
	 */
	private final void showLoadingState() {
		ProgressBar progressBar = (ProgressBar)this._$_findCachedViewById(ViewIds.progressBar);
		// Each check throws IllegalStateException when the lookup returns null, for example when
		// this runs while the fragment has no view.
		Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
		progressBar.setVisibility(8);
		ImageView ivLoading = (ImageView)this._$_findCachedViewById(ViewIds.ivLoading);
		Intrinsics.checkExpressionValueIsNotNull(ivLoading, "ivLoading");
		ivLoading.setVisibility(0);
		TextView lblDescription = (TextView)this._$_findCachedViewById(ViewIds.lblDescription);
		Intrinsics.checkExpressionValueIsNotNull(lblDescription, "lblDescription");
		lblDescription.setText(this.getString(OnboardingStrings.common_wait_error));
	}

	private final void handleCurrentModule(CurrentModuleInfo currentModuleResponse) {
		// A server module name that is not a ModuleNames constant gives EMPTY.
		ModuleNames moduleName = ModuleNames.of(currentModuleResponse.getCurrentModule().getModuleName());
		// Any module other than WAIT, EMPTY included, goes to handleModuleNavigation, and only
		// WAIT keeps the user on this screen.
		if (moduleName != ModuleNames.WAIT) {
			ExtentionUtilsKt.handleModuleNavigation(this, moduleName);
		} else {
			// For WAIT, the server's title and description are shown first, and then the wait
			// status is observed; each pass registers a new StateObserver on the view lifecycle.
			TextView lblHeader = (TextView)this._$_findCachedViewById(ViewIds.lblHeader);
			Intrinsics.checkExpressionValueIsNotNull(lblHeader, "lblHeader");
			lblHeader.setText(currentModuleResponse.getCurrentModule().getTitle());
			TextView lblDescription = (TextView)this._$_findCachedViewById(ViewIds.lblDescription);
			Intrinsics.checkExpressionValueIsNotNull(lblDescription, "lblDescription");
			lblDescription.setText(currentModuleResponse.getCurrentModule().getDescription());
			((CommonWaitViewModel)this.getViewModel()).fetchWaitStatus().observe(this.getViewLifecycleOwner(), new StateObserver<>(this, this, this));
		}

	}

	private final void finishWithResult(String stageName) {
		Activity activity = this.requireActivity();
		Intent intent = new Intent();
		// Closes the journey with result code 100 and a PelraVexJourneyResult under "pelravex_result".
		// stageName records where the user left.
		intent.putExtra("pelravex_result", new PelraVexJourneyResult("MW500", stageName, "Waiting"));
		activity.setResult(100, intent);
		// requireActivity throws IllegalStateException if the fragment is no longer attached to an
		// activity.
		this.requireActivity().finish();
	}

	/**
	 * ModuleInfoObserver and StateObserver are separate classes, so they reach the fragment's
	 * private methods through these static methods.
	 */
	public static final void showLoadingStateFor(PelraVexCommonWaitFragment fragment) {
		fragment.showLoadingState();
	}

	public static final void handleModuleInfo(PelraVexCommonWaitFragment fragment, CurrentModuleInfo response) {
		fragment.handleCurrentModule(response);
	}

	public static final void finishWithStatus(PelraVexCommonWaitFragment fragment, String stageName) {
		fragment.finishWithResult(stageName);
	}

	@Override
	public void init() {
		// Shows the loading look, with the spinner visible and the image hidden, which reverses
		// showLoadingState; a repeat call from StateObserver therefore shows the spinner again
		// before the module state is fetched once more.
		ProgressBar progressBar = (ProgressBar)this._$_findCachedViewById(ViewIds.progressBar);
		Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
		progressBar.setVisibility(0);
		ImageView ivLoading = (ImageView)this._$_findCachedViewById(ViewIds.ivLoading);
		Intrinsics.checkExpressionValueIsNotNull(ivLoading, "ivLoading");
		ivLoading.setVisibility(8);
		((CommonWaitViewModel)this.getViewModel()).fetchModuleState().observe(this.getViewLifecycleOwner(), new ModuleInfoObserver<>(this, this, this));
	}

	@Override
	public void setListeners() {
		MaterialButton button = (MaterialButton)this._$_findCachedViewById(ViewIds.btnExit);
		// Pressing exit finishes the activity through finishWithResult, with "Poll Screen" as the
		// stage.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				PelraVexCommonWaitFragment.finishWithStatus(PelraVexCommonWaitFragment.this, "Poll Screen");
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The cache is cleared once the view is destroyed, so a recreated view never gets views
		// from the old layout.
		this._$_clearFindViewByIdCache();
	}

	public PelraVexCommonWaitFragment() {
		// Both fields are fixed here and returned unchanged by getLayoutId and getViewModelClass.
		this.layoutId = LayoutIds.fragment_common_wait;
		this.viewModelClass = CommonWaitViewModel.class;
	}
}
