/*
 * Completion screen on PelraVexBaseFragment whose only behavior is the pay button. init does
 * nothing, so no data loads until a click, and setListeners attaches a PayClickListener that
 * fetches the current module. Views come from a lazily built id-to-View map that onDestroyView
 * empties, so a recreated view is searched afresh.
 */
package in.pelravex.lending.enach.screens.complete;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import in.pelravex.lending.core.ui.PelraVexBaseFragment;
import in.pelravex.lending.enach.LayoutIds;
import in.pelravex.lending.enach.ViewIds;
import in.pelravex.lending.enach.screens.complete.viewmodel.CompleteViewModel;

import java.util.HashMap;

/**
 * This fragment acts as the view and it is responsible for drawing and
 * functionality.
 **/
public final class PelraVexCompleteFragment extends PelraVexBaseFragment<CompleteViewModel> {

    /**
     * Static accessor that gives PayClickListener, a separate class, the fragment's view model.
     */
    public static final CompleteViewModel viewModelOf(PelraVexCompleteFragment fragment) {
        return fragment.getViewModel();
    }

    @Override
    public void init() {
    }

    @Override
    public void setListeners() {
        ((MaterialButton) _$_findCachedViewById(ViewIds.btnPay)).setOnClickListener(new PayClickListener(this));
    }

    @Override
    public Class<CompleteViewModel> getViewModelClass() {
        return CompleteViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragmentComplete;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

//region auto generated
    private HashMap _$_findViewCache;
@Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cached null is treated as a miss and triggers a fresh search.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // With no view yet, or after it is destroyed, null is returned and nothing is cached.
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

@Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

}
