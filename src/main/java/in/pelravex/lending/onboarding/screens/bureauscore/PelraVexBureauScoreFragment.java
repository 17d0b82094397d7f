/*
 * A fragment for the bureau score screen that gives the base fragment its layout and view model
 * class. It observes the user's details in init and wires the continue button in setListeners.
 * Views are found through a per-fragment id cache that onDestroyView empties.
 */
package in.pelravex.lending.onboarding.screens.bureauscore;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import in.pelravex.lending.core.ui.PelraVexBaseFragment;
import in.pelravex.lending.onboarding.LayoutIds;
import in.pelravex.lending.onboarding.ViewIds;
import in.pelravex.lending.onboarding.screens.bureauscore.viewmodel.PelraVexBureauScoreViewModel;

import java.util.HashMap;

public final class PelraVexBureauScoreFragment extends PelraVexBaseFragment<PelraVexBureauScoreViewModel> {
    /**
     * Maps each view id to the view last found for it; it is created on the first lookup.
     */
    private HashMap _$_findViewCache;

    private final int layoutId = LayoutIds.fragmentBureauScore;

    private final Class<PelraVexBureauScoreViewModel> viewModelClass = PelraVexBureauScoreViewModel.class;

    // Gives the click listener access to the view model, which is not visible from outside the fragment.
    public static final PelraVexBureauScoreViewModel access$getViewModel$p(PelraVexBureauScoreFragment fragment) {
        return fragment.getViewModel();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // Before the view exists or after it is gone, the lookup returns null and stores nothing.
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        // A null result from findViewById is stored too, but only non-null hits return early, so
        // that id is searched again on the next call.
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public Class<PelraVexBureauScoreViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public void init() {
        ((PelraVexBureauScoreViewModel) getViewModel()).getUserData().observe(getViewLifecycleOwner(), new PelraVexBureauScoreFragment$init$Anon1<>(this, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here keeps it from handing back views of the destroyed hierarchy once
        // the fragment gets a new view.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void setListeners() {
        ((MaterialButton) _$_findCachedViewById(ViewIds.btnContinue)).setOnClickListener(new PelraVexBureauScoreFragment$setListeners$Anon1(this));
    }
}
