package com.valteto.mobile.hfc.activities;

import android.graphics.Color;
import android.widget.TextView;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.fragments.BranchLocatorListFragment;
import com.valteto.mobile.hfc.fragments.BranchLocatorMapFragment;

import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

/**
 * The branch locator: the branch list (BranchLocatorListFragment) or the map
 * (BranchLocatorMapFragment), chosen by the two tabs. The branches are those stored by
 * ContentFatchService, or else the list shipped with the app (R.raw.branch_locator);
 * selectedFilters are the cities, states and branch names that the search fields suggest.
 */
public class BranchLocatorActivity extends BaseActivity {
    public Collection<String> selectedFilters = new TreeSet<>();
    private TextView tabList;
    private TextView tabMap;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_branch_locator);
    }

    @Override
    protected void initContentViews() {
        setHomeButtonEnabled(true);
        if (!isBranchDataLoaded()) {
            dbDao.hasCachedData();
        }
        for (String column : new String[]{"city", "state", "name"}) {
            List<String> values = dbDao.getStringList(column);
            if (values != null) selectedFilters.addAll(values);
        }
        tabList = findViewById(R.id.branch_tab_list);
        tabMap = findViewById(R.id.branch_tab_map);
        tabList.setOnClickListener(v -> showTab(false));
        tabMap.setOnClickListener(v -> showTab(true));
        showTab(false);
    }

    /** Branches are stored: the search runs over them. */
    public boolean isBranchDataLoaded() {
        List<String> names = dbDao.getStringList("name");
        return names != null && !names.isEmpty();
    }

    private void showTab(boolean map) {
        tabList.setBackgroundColor(map ? Color.TRANSPARENT : getResources().getColor(R.color.branch_tab_selected));
        tabMap.setBackgroundColor(map ? getResources().getColor(R.color.branch_tab_selected) : Color.TRANSPARENT);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, map ? new BranchLocatorMapFragment() : new BranchLocatorListFragment())
                .commit();
    }

    @Override
    protected void initData() {
    }

    @Override
    public String getTitleText() {
        return getString(R.string.branches_text);
    }

    /** Back to the home screen below. */
    public void navigateHome() {
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        navigateHome();
        return true;
    }
}
