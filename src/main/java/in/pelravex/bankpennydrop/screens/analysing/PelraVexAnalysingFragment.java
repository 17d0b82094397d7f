/*
 * Shows the under-review screen. getLayoutId and getViewModelClass give the base fragment its
 * layout and view model class. init copies the view model's title, description and image into the
 * header, description and avatar views. setListeners makes the dashboard button start an intent
 * from Actions.openDashboardIntent. View lookups go through a per-fragment id cache, which
 * onDestroyView empties.
 */
package in.pelravex.bankpennydrop.screens.analysing;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import in.pelravex.bankpennydrop.LayoutIds;
import in.pelravex.bankpennydrop.ViewIds;
import in.pelravex.bankpennydrop.screens.analysing.viewmodel.PelraVexAnalysingViewModel;
import in.pelravex.lending.core.models.AvatarTwoItem;
import in.pelravex.lending.core.ui.PelraVexBaseFragment;
import in.pelravex.lending.core.utils.Actions;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;

import java.util.HashMap;

public final class PelraVexAnalysingFragment extends PelraVexBaseFragment<PelraVexAnalysingViewModel> {
    private final int layoutResId = LayoutIds.fragmentAnalysing;

    private final Class<PelraVexAnalysingViewModel> viewModelClass = PelraVexAnalysingViewModel.class;
    private HashMap _$_findViewCache;

    @Override
    public View _$_findCachedViewById(int id) {
        // The cache is created on the first lookup and lasts until onDestroyView clears it.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View cached = (View)this._$_findViewCache.get(id);
        View view = cached;
        // On a miss, the id is searched from the fragment's root view. When getView returns null,
        // before the view exists or after it is destroyed, the method returns null and caches
        // nothing. A null search result is stored, but a later get still reads it as a miss, so
        // the search runs again.
        if (cached == null) {
            View root = this.getView();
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
        return this.layoutResId;
    }

    @Override
    public Class<PelraVexAnalysingViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public void init() {
        AvatarTwoItem avatarTwoItem = this.getViewModel().getAvatarItem();

        TextView header = (TextView)this._$_findCachedViewById(ViewIds.lblHeader);
        header.setText(avatarTwoItem.getTitle());
        TextView description = (TextView)this._$_findCachedViewById(ViewIds.lblDescription);
        description.setText(avatarTwoItem.getDesc());
        ImageView avatar = (ImageView)this._$_findCachedViewById(ViewIds.imgAvatar);
        avatar.setImageResource(avatarTwoItem.getImageID());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed stops the cache from handing back views from the
        // old hierarchy once a new one is created.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void setListeners() {
        ((MaterialButton)this._$_findCachedViewById(ViewIds.btnDashboard)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {

                        // getContext returns null when the fragment is not attached, and then the
                        // click does nothing.
                        Context context = PelraVexAnalysingFragment.this.getContext();
                        if (context != null) {
                            ExtentionUtilsKt.startSafeActivity(PelraVexAnalysingFragment.this,
                                    Actions.INSTANCE.openDashboardIntent(context), "PennyDrop Analysis");
                        }
                    }
                }

        );
    }
}
