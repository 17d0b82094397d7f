/*
 * Hosts a screen that swaps content fragments inside one frame and sends the user onward when they
 * leave it. initContentViews reads the session id, ucid and user name from the launching intent
 * into inherited fields, starts the lock timer and shows a ContentCategoryFragment; navigateHome
 * later passes those same values to HomeActivity. The options menu is kept in a field so the
 * select_state item can be hidden or shown after it is built. Selecting that item asks the
 * fragment now in the frame to rebuild its pager when it is a ContentSwipableFragment.
 */
package com.valteto.mobile.hfc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.app.IIFLPreferences;
import com.valteto.mobile.hfc.fragments.ContentCategoryFragment;
import com.valteto.mobile.hfc.fragments.ContentSwipableFragment;
import com.valteto.mobile.hfc.models.HomeIntentExtras;
import com.valteto.mobile.hfc.utils.CleverTapUtils;
import com.valteto.webservice.login.LoginResponseSvc;

public class InformationActivity extends BaseActivity implements LoginResponseSvc {

    /**
     * Null until onCreateOptionsMenu runs, which is why hideSearchItem and showSearchItem check it
     * before use.
     */
    private Menu optionsMenu;
    FragmentManager fragmentManager;

    @BindView(R.id.progressbar)
    LinearLayout progressbar;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_information_new);
    }

    protected void navigateHome() {
        // HomeActivity is started only when this stored flag is true; otherwise the activity just
        // finishes and whatever lies below it on the task returns.
        if (preferences.getBooleanSetting2()) {
            Intent i = new Intent(InformationActivity.this, HomeActivity.class);

            HomeIntentExtras homeIntentExtras = new HomeIntentExtras();
            homeIntentExtras.ucid = ucid;
            homeIntentExtras.userName = userName;
            homeIntentExtras.sessionId = sessionId;
            homeIntentExtras.menuId = getStateCode();
            homeIntentExtras.position = 0;

            i.putExtra(homeIntentExtras.getExtraKey(), homeIntentExtras);
            // CLEAR_TOP drops activities above an existing HomeActivity instead of stacking a new
            // copy on top of them.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        // Runs in both branches, so leaving this screen always closes it.
        finish();
    }

    @Override
    protected void initData() {

    }

    public void hideSearchItem() {
        if (optionsMenu != null) {
            optionsMenu.findItem(R.id.select_state)
                    .setVisible(false);
        }
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_information);
    }

    public void showFragment(Fragment fragment) {
        // The fully qualified class name is both fragment tag and back-stack name, so a fragment
        // whose class is already present under that tag is not added again.
        String name = fragment.getClass().getName();

        fragmentManager =  getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (fragmentManager.findFragmentByTag(name) == null) {
            // Show the fragment only when none with this tag exists yet
            fragmentTransaction.replace(R.id.frame_layout, fragment, name);
            fragmentTransaction.setTransition(0);
            fragmentTransaction.addToBackStack(name);
            fragmentTransaction.commit();
        } else {
            fragmentTransaction.addToBackStack(name);
        }
    }

    @Override
    protected void initContentViews() {
        ButterKnife.bind(this);
        CleverTapUtils.Companion.pushScreenVisited(this, CleverTapUtils.EventValues.KNOW_MORE);
        setHomeButtonEnabled(true);
        ((HFCApplication) getApplicationContext()).getAppComponent().inject(this);
        preferences = IIFLPreferences.getInstance();
        // These extras fill inherited fields that navigateHome later copies into HomeIntentExtras.
        sessionId = getIntent().getStringExtra("session_id");
        ucid = getIntent().getStringExtra("ucid");
        userName = getIntent().getStringExtra("user_name");

        resumeLockTimer();
        showFragment(new ContentCategoryFragment());
    }

    public void showSearchItem() {
        if (optionsMenu != null) {
            optionsMenu.findItem(R.id.select_state)
                    .setVisible(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses skip the default handling and go straight to navigateHome, so fragments
        // added by showFragment are not popped one by one.
        navigateHome();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.menu_contact_us, menu);
        // The select_state item starts hidden each time the menu is built.
        hideSearchItem();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // There is no return here, so the home item also reaches super.onOptionsItemSelected
            // below.
            onBackPressed();
        }

        if (item.getItemId() == R.id.select_state) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_layout);

            // Any other fragment in the frame, or an empty frame, leaves a select_state tap with
            // no effect here.
            if (fragment instanceof ContentSwipableFragment) {
                ((ContentSwipableFragment) fragment).setupPager();
            }

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
