package com.valteto.mobile.hfc.activities;

import com.valteto.mobile.hfc.R;

/**
 * The "write to us" screen opened from the contact screen.
 */
public class WriteUsActivity extends BaseActivity {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_fragment_host);
    }

    @Override
    protected void initContentViews() {
        setHomeButtonEnabled(true);
    }

    @Override
    protected void initData() {
    }

    @Override
    public String getTitleText() {
        return getString(R.string.write_us_title);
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
