/*
 * Fragment for the Experian phone screen that supplies its layout id and PhoneListViewModel class
 * to PelraVexBaseFragment. It adds no setup or listeners and keeps a lazy id-to-View lookup cache
 * that it empties when its view is destroyed.
 */
package in.pelravex.lending.onboarding.screens.phonelist;

import android.view.View;

import in.pelravex.lending.core.ui.PelraVexBaseFragment;
import in.pelravex.lending.onboarding.LayoutIds;
import in.pelravex.lending.onboarding.screens.phonelist.viewmodel.PhoneListViewModel;

import java.util.HashMap;

public final class PelraVexExperianPhoneFragment extends PelraVexBaseFragment<PhoneListViewModel> {
    /**
     * Both values are fixed at construction and handed to the base fragment through getLayoutId
     * and getViewModelClass.
     */
    private final int layoutId = LayoutIds.fragmentPelraVexExperianPhone;
    private final java.lang.Class<PhoneListViewModel> viewModelClass = PhoneListViewModel.class;
    private HashMap _$_findViewCache;


    @java.lang.Override()
    public int getLayoutId() {
        return layoutId;
    }

    @java.lang.Override()
    public java.lang.Class<PhoneListViewModel> getViewModelClass() {
        return viewModelClass;
    }

    /**
     * Both hooks required by the base class are empty, so this screen only inflates its layout.
     */
    @java.lang.Override()
    public void init() {
    }

    @java.lang.Override()
    public void setListeners() {
    }

    @java.lang.Override()
    public void _$_clearFindViewByIdCache() {
        HashMap cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @java.lang.Override()
    public android.view.View _$_findCachedViewById(int i) {
        // The map is created on the first lookup, and clearing leaves it in place for reuse.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        // A cached null also lands here, so an id not found earlier is searched for again on every
        // call.
        if (view == null) {
            View root = getView();
            // Without a view, either before creation or after destruction, the method returns null
            // and caches nothing.
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the view is torn down so that a recreated view never gets
        // Views from the old hierarchy.
        _$_clearFindViewByIdCache();
    }

    public PelraVexExperianPhoneFragment() {
        super();
    }
}
