package com.valteto.mobile.hfc.activities;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.fragments.BranchLocatorListFragment;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Host of the branch list (BranchLocatorListFragment); selectedFilters are the loan types the list is filtered by.
 */
public class BranchLocatorActivity extends BaseActivity {
    public Collection<String> selectedFilters = new ArrayList<>();

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_fragment_host);
    }

    @Override
    protected void initContentViews() {
        setHomeButtonEnabled(true);
        showFragment(R.id.content_frame, 0, new BranchLocatorListFragment(), false, "BranchLocatorListFragment");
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
