/*
 * Analysing screen built on PelraVexBaseFragment, which is given the view model class and layout
 * id. init subscribes an AnalysingResultObserver to the view model's module data and sets the
 * icon, and setListeners wires the dashboard button. Views are found through a per-fragment map
 * from view id to View. The map fills lazily and is emptied whenever the view is destroyed, so
 * lookups after the view is recreated search the new hierarchy.
 */
package in.pelravex.lending.enach.screens.analysing;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import in.pelravex.lending.core.ui.PelraVexBaseFragment;
import in.pelravex.lending.core.utils.Actions;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.enach.DrawableIds;
import in.pelravex.lending.enach.LayoutIds;
import in.pelravex.lending.enach.ViewIds;
import in.pelravex.lending.enach.screens.analysing.viewmodel.AnalysingViewModel;

import java.util.HashMap;

/**
 * This fragment acts as the view and it is responsible for drawing and
 * functionality.
 **/
public final class PelraVexAnalysingFragment extends PelraVexBaseFragment<AnalysingViewModel> {

    /**
     * The observer is tied to the view lifecycle rather than the fragment, so it stops receiving
     * results once the view is destroyed; this fragment serves as both the toast target and the
     * view owner.
     */
    @Override
    public void init() {
        //Fetch current module data and show its title and description
        getViewModel().fetchModuleData().observe(
                getViewLifecycleOwner(),
                new AnalysingResultObserver<>(this,
                        this));

        //Update Icon
        ((ImageView) _$_findCachedViewById(ViewIds.ivIcon)).setImageResource(DrawableIds.icAnalysing);
    }

    @Override
    public void setListeners() {
        ((MaterialButton) _$_findCachedViewById(ViewIds.btnDashboard)).setOnClickListener(v -> {
            Context context = getContext();
            // A detached fragment has no context, so a click arriving then does nothing instead of
            // building the intent.
            if (context != null) {
                ExtentionUtilsKt.startSafeActivity(this,
                        Actions.INSTANCE.openDashboardIntent(context), "EMandate Analysis");
            }
        });
    }

    @Override
    public Class<AnalysingViewModel> getViewModelClass() {
        return AnalysingViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragmentAnalysing;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    private HashMap _$_findViewCache;

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A stored null counts as a miss, so ids that were not found earlier are searched again on
        // each call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // Before the view exists or after it is gone, null is returned and nothing is cached.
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
