/*
 * Profile screen that shows a user's name, phone, email, gender and bureau scores from the view
 * model's user data. init subscribes to that LiveData under the view lifecycle. On each successful
 * result, the observer writes the text fields and then either hides the bureau section or fills
 * the lazily built adapter and attaches it. Views are found through an id-keyed cache, which
 * onDestroyView empties so that a recreated view never receives references from an old layout.
 */
package in.pelravex.lending.dashboard.profile;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.models.UserDetails;
import in.pelravex.lending.core.ui.PelraVexBaseFragment;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.dashboard.DashboardIds;
import in.pelravex.lending.dashboard.DashboardLayouts;
import in.pelravex.lending.dashboard.profile.adapter.BureauScoreAdapter;
import in.pelravex.lending.dashboard.profile.viewmodel.ProfileViewModel;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class PelraVexProfileFragment extends PelraVexBaseFragment<ProfileViewModel> {
    /**
     * Maps a view id to the view found for it. The map is created on the first lookup and emptied
     * when the view is destroyed.
     */
    private HashMap _$_findViewCache;
    /**
     * The first getValue builds the adapter through the factory, and later calls return that same
     * instance. Every score update therefore reaches one adapter.
     */
    private final Lazy adapterDelegate = LazyKt.lazy(PelraVexProfileFragment$BureauAdapterFactory.INSTANCE);
    private final int layoutId = DashboardLayouts.profileFragment;
    private final Class<ProfileViewModel> viewModelClass = ProfileViewModel.class;

    private final BureauScoreAdapter getBureauAdapter() {
        return (BureauScoreAdapter) this.adapterDelegate.getValue();
    }

    private final void observeUserDetails(LiveData<DataResult<UserDetails>> userData) {
        // The view lifecycle owner removes this observer when the view is destroyed, so updates do
        // not reach views from a torn-down layout.
        userData.observe(getViewLifecycleOwner(), new Observer<DataResult<UserDetails>>() {
            @Override
            public final void onChanged(DataResult<UserDetails> dataResult) {
                BureauScoreAdapter bureauAdapter;
                // Only a Success result changes the screen; any other result leaves the views as
                // they are.
                if (dataResult instanceof DataResult.Success) {
                    DataResult.Success<UserDetails> success = (DataResult.Success) dataResult;
                    UserDetails data = success.getData();
                    TextView txtName = (TextView) PelraVexProfileFragment.this._$_findCachedViewById(DashboardIds.txtName);
                    // Each check throws if the lookup returned null, for example when the layout
                    // lacks the id or the view is not present.
                    Intrinsics.checkExpressionValueIsNotNull(txtName, "txtName");
                    txtName.setText(data.getName());
                    TextView txtPhone = (TextView) PelraVexProfileFragment.this._$_findCachedViewById(DashboardIds.txtPhone);
                    Intrinsics.checkExpressionValueIsNotNull(txtPhone, "txtPhone");
                    txtPhone.setText(data.getMobile());
                    TextView txtEmail = (TextView) PelraVexProfileFragment.this._$_findCachedViewById(DashboardIds.txtEmail);
                    Intrinsics.checkExpressionValueIsNotNull(txtEmail, "txtEmail");
                    txtEmail.setText(data.getEmail());
                    TextView txtGender = (TextView) PelraVexProfileFragment.this._$_findCachedViewById(DashboardIds.txtGender);
                    Intrinsics.checkExpressionValueIsNotNull(txtGender, "txtGender");
                    txtGender.setText(data.getGenderString());
                    // An empty score list hides the label and the list with 8 (View.GONE). The
                    // early return means the adapter is neither filled nor attached.
                    if (success.getData().getBureauScores().isEmpty()) {
                        TextView lblBureauData = (TextView) PelraVexProfileFragment.this._$_findCachedViewById(DashboardIds.lblBureauData);
                        Intrinsics.checkExpressionValueIsNotNull(lblBureauData, "lblBureauData");
                        RecyclerView rvBureauList = (RecyclerView) PelraVexProfileFragment.this._$_findCachedViewById(DashboardIds.rvBureauList);
                        Intrinsics.checkExpressionValueIsNotNull(rvBureauList, "rvBureauList");
                        ExtentionUtilsKt.setVisibilities(8, lblBureauData, rvBureauList);
                        return;
                    }
                    TextView lblBureauData = (TextView) PelraVexProfileFragment.this._$_findCachedViewById(DashboardIds.lblBureauData);
                    Intrinsics.checkExpressionValueIsNotNull(lblBureauData, "lblBureauData");
                    RecyclerView rvBureauList = (RecyclerView) PelraVexProfileFragment.this._$_findCachedViewById(DashboardIds.rvBureauList);
                    Intrinsics.checkExpressionValueIsNotNull(rvBureauList, "rvBureauList");
                    // 0 is View.VISIBLE. Both views are shown again here because an earlier empty
                    // result may have hidden them.
                    ExtentionUtilsKt.setVisibilities(0, lblBureauData, rvBureauList);
                    // Scores go into the lazily built adapter before setAdapter. Every non-empty
                    // result attaches the same instance again.
                    PelraVexProfileFragment.this.getBureauAdapter().setScores(success.getData().getBureauScores());
                    RecyclerView bureauListView = (RecyclerView) PelraVexProfileFragment.this._$_findCachedViewById(DashboardIds.rvBureauList);
                    Intrinsics.checkExpressionValueIsNotNull(bureauListView, "rvBureauList");
                    bureauAdapter = PelraVexProfileFragment.this.getBureauAdapter();
                    bureauListView.setAdapter(bureauAdapter);
                }
            }
        });
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cache hit skips the view-tree search. A miss searches the current root and stores
        // whatever findViewById returned. A stored null reads as a miss, so that id is searched
        // again next time.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // With no view, before creation or after destruction, the method returns null and
            // caches nothing.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public Class<ProfileViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public void init() {
        observeUserDetails(((ProfileViewModel) getViewModel()).getUserData());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the base teardown makes the next view for this fragment look up fresh
        // views instead of ones from the destroyed layout.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void setListeners() {
    }
}
