package com.valteto.mobile.hfc.activities;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.fragments.ContactUsFragment;

/**
 * Host of the contact screen (ContactUsFragment). initialized suppresses the mPIN keypad once on return (see BaseActivity.onRestart).
 */
public class ContactUsActivity extends BaseActivity {
    public boolean initialized;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_fragment_host);
    }

    @Override
    protected void initContentViews() {
        setHomeButtonEnabled(true);
        initialized = true;
        showFragment(R.id.content_frame, 0, new ContactUsFragment(), false, "ContactUsFragment");
    }

    @Override
    protected void initData() {
    }

    @Override
    public String getTitleText() {
        return getString(R.string.contact_us_title);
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
