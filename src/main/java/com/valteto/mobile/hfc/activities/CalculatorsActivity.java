package com.valteto.mobile.hfc.activities;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.fragments.CalculatorsFragment;

/**
 * Host of the EMI calculator (CalculatorsFragment) for a guest.
 */
public class CalculatorsActivity extends BaseActivity {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_fragment_host);
    }

    @Override
    protected void initContentViews() {
        setHomeButtonEnabled(true);
        showFragment(R.id.content_frame, 0, new CalculatorsFragment(), false, "CalculatorsFragment");
    }

    @Override
    protected void initData() {
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_calculators);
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
