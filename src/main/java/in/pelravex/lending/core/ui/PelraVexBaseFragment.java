/*
 * Base fragment that inflates a layout chosen by the subclass, obtains a ViewModel of a class
 * chosen by the subclass, and caches view lookups. The lifecycle order matters: onCreateView
 * inflates getLayoutId(), then onActivityCreated creates the ViewModel before calling init() and
 * setListeners(), so both hooks can safely call getViewModel(). onDestroyView empties the view
 * cache.
 */
package in.pelravex.lending.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

@Keep
public abstract class PelraVexBaseFragment<T extends ViewModel> extends Fragment {

    /**
     * Maps boxed view ids to views found in the current root view; it is created lazily on the
     * first lookup.
     */
    private HashMap _$_findViewCache;

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = _$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null while getView() is null, before the view exists or after it is destroyed. A
     * miss is looked up in the root and stored, and a stored null is looked up again on the next
     * call.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            _$_findViewCache.put(id, view);
        }

        return view;
    }

    public abstract int getLayoutId();

    protected final T getViewModel() {
        T viewModel = this.viewModel;
        if (viewModel != null)
            return viewModel;
        // Throws when called before onActivityCreated or setViewModel has set the field.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public abstract Class<T> getViewModelClass();

    public abstract void init();

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The provider is scoped to this fragment, so the same instance comes back when the
        // fragment is recreated for a configuration change.
        ViewModel model = new ViewModelProvider(this).get(getViewModelClass());
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this).get(viewModelClass)");
        this.viewModel = (T) model;
        init();
        setListeners();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(getLayoutId(), viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that views from the destroyed hierarchy are not returned once a new view is
        // created.
        _$_clearFindViewByIdCache();
    }

    public abstract void setListeners();

    protected final void setViewModel(T viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    protected T viewModel;
}
