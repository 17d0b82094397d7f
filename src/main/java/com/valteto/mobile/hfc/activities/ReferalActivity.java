/*
 * Hosts the refer-and-win screen. The base activity's setup hooks set the layout, bind views, read
 * the session, customer and user name from the launching intent, and show a referral parent
 * fragment. Back presses and the toolbar home button both leave through navigateHome, which passes
 * those same three values and the state code on to the home screen. restartWithExtras relaunches
 * this screen with the same extras, and permission answers are forwarded to each attached
 * fragment.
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
import com.valteto.mobile.hfc.fragments.ReferalParentFragment;
import com.valteto.mobile.hfc.models.HomeIntentExtras;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.mobile.hfc.utils.CleverTapUtils;

public class ReferalActivity extends BaseActivity {

    public boolean refreshRequired = false;
    /**
     * One instance is created with the activity and reused as the first page; initContentViews
     * sets its arguments just before it is first shown.
     */
    ReferalParentFragment parentFragment = new ReferalParentFragment();

    @BindView(R.id.progressbar)
    LinearLayout progressbar;

    private Menu menu;

    FragmentManager fragmentManager;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_refera_screen);
    }

    /**
     * Builds the home screen's extras from the session fields that initContentViews read, with
     * userType fixed at 0. CLEAR_TOP drops any activities above an existing home screen in the
     * task, and finish removes this one too, so back never returns here.
     */
    protected void navigateHome() {
        Intent mIntent = new Intent(this, HomeActivity.class);
        HomeIntentExtras mHomeIntentExtras = new HomeIntentExtras();
        mHomeIntentExtras.ucid = ucid;
        mHomeIntentExtras.userName = userName;
        mHomeIntentExtras.sessionId = sessionId;
        mHomeIntentExtras.menuId = BaseActivity.getStateCode();
        mHomeIntentExtras.userType = 0;
        mIntent.putExtra(mHomeIntentExtras.getExtraKey(), mHomeIntentExtras);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mIntent);
        finish();
    }

    public String getUcid() {
        return ucid;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_refer_and_win);
    }

    @Override
    protected void initData() {

    }

    /**
     * Writes the extras under the same three keys that initContentViews reads, so the new instance
     * starts with the same session. finish keeps only one copy of this screen on the stack.
     */
    public void restartWithExtras() {
        Intent intent = new Intent(this, ReferalActivity.class);
        intent.putExtra("session_id", sessionId);
        intent.putExtra("ucid", ucid);
        intent.putExtra("user_name", userName);
        startActivity(intent);
        finish();
    }

    /**
     * Replaces whatever is in the referral container with the given fragment. commit schedules the
     * change rather than running it at once, and transition 0 means no transition animation.
     */
    public void showFragment(Fragment fragment) {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(new ReferalParentFragment());
        fragmentTransaction.replace(R.id.referal_main_container, fragment, null);
        fragmentTransaction.setTransition(0);
        fragmentTransaction.commit();
    }


    /**
     * Does nothing while menu is null; otherwise it makes the help action visible.
     */
    public void showMenuItem() {
        if (menu != null) {
            menu.findItem(R.id.action_help).setVisible(true);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back always exits to the home screen instead of returning to the previous activity.
     */
    @Override
    public void onBackPressed() {
        navigateHome();
    }

    @Override
    protected void initContentViews() {
        AnalyticsTracker.getInstance().trackScreen(getString(R.string.screen_names_referal_screen));
        CleverTapUtils.Companion.pushScreenVisited(this, CleverTapUtils.EventValues.REFER_AND_WIN);
        // Binding has to happen before any use of progressbar, which stays null until then.
        ButterKnife.bind(this);
        setHomeButtonEnabled(true);
        ((HFCApplication) getApplicationContext()).getAppComponent().inject(this);
        // These keys match the ones restartWithExtras writes; a missing extra leaves the field
        // null.
        sessionId = getIntent().getStringExtra("session_id");
        ucid = getIntent().getStringExtra("ucid");
        userName = getIntent().getStringExtra("user_name");
        resumeLockTimer();

        Bundle bundle = new Bundle();
        bundle.putInt("INDEX", 0);
        parentFragment.setArguments(bundle);
        showFragment(parentFragment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow takes the same exit as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Hands a permission answer (the referral form's contact picker asks for one) to the referral pages. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
