/*
 * Hosts the signed-in home screen: a navigation drawer built from menu ids, a content frame that
 * shows one fragment at a time, and routing from drawer taps, deep-link screen names and the back
 * button to those fragments or to other activities. initContentViews reads the HomeIntentExtras
 * first, because navigateToMenu and the session, ucid and user-name getters read from it. It then
 * builds the drawer and shows the starting menu. navigateToMenu records the chosen id in
 * selectedMenu and in the saved state code, and showFragment uses selectedMenu to highlight the
 * matching drawer row. A static instance, set in onCreate, lets other code reach the activity, and
 * onRestart sends the user back to password entry unless sessionValid was set since the last
 * restart.
 */
package com.valteto.mobile.hfc.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.SupportClasses.Constants;
import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.adapters.DrawerItemAdpt;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.fragments.AboutUsFragment;
import com.valteto.mobile.hfc.fragments.AccountPayableFragment;
import com.valteto.mobile.hfc.fragments.AccountStatementFragment;
import com.valteto.mobile.hfc.fragments.AccountSummaryFragment;
import com.valteto.mobile.hfc.fragments.AmortizationFragment;
import com.valteto.mobile.hfc.fragments.CalculatorsFragment;
import com.valteto.mobile.hfc.fragments.CustomerProfileFragment;
import com.valteto.mobile.hfc.fragments.DownloadBorrowCopyFragment;
import com.valteto.mobile.hfc.fragments.GoldLoanFragment;
import com.valteto.mobile.hfc.fragments.InitiateQueryFragment;
import com.valteto.mobile.hfc.fragments.InterestCertificatesFragment;
import com.valteto.mobile.hfc.fragments.LogoutOptionsFragment;
import com.valteto.mobile.hfc.fragments.PaymentHistoryFragment;
import com.valteto.mobile.hfc.fragments.TermsAndConditionFragment;
import com.valteto.mobile.hfc.fragments.TopupLoanFragment;
import com.valteto.mobile.hfc.interfaces.LockHandler;
import com.valteto.mobile.hfc.models.DrawerItem;
import com.valteto.mobile.hfc.models.HomeIntentExtras;
import com.valteto.mobile.hfc.models.PasswordIntentExtras;
import com.valteto.mobile.hfc.utils.AppUtils;
import com.valteto.mobile.hfc.utils.CleverTapUtils;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.InvokeActivities;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.mobile.hfc.widgets.DrawerGroup;
import com.valteto.mobile.hfc.widgets.DrawerMenu;
import com.valteto.webservice.sendWelcomeMail.SessionIdCallback;

import java.util.Arrays;
import java.util.List;

/**
 * Fragments and helpers reach this activity through the interfaces it implements. sessionId stores
 * a new session id, setSessionCheckEnabled turns the restart check on or off, and onClick toggles
 * the drawer from the toolbar.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener, InvokeActivities, LockHandler, LogoutOptionsFragment.LogoutOption, SessionIdCallback {
    /**
     * No data is prepared here; the screen's state comes from the intent extras read in
     * initContentViews.
     */
    @Override
    protected void initData() {
    }

    /**
     * Overwrites the session id held in intentExtras, which getSessionId returns and the referral,
     * information and UPI intents pass on. intentExtras must already be read, or this field access
     * throws a NullPointerException.
     */
    @Override
    public void sessionId(String id) {
        intentExtras.sessionId = id;
    }



    /**
     * Only a tap on the toolbar itself does anything: an open drawer is closed and a closed one
     * opens from the start edge.
     */
    @Override
    public void onClick(View v) {

        if (v == toolbar) {
            if (mDrawerLayout.isDrawerOpen(GravityCompat.START))
                mDrawerLayout.closeDrawers();
            else mDrawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * These are injected by ButterKnife.bind in initContentViews and are null before that call.
     */
    @BindView(R.id.drawer_lay) DrawerLayout mDrawerLayout;
    @BindView(R.id.drawer_options) RecyclerView drawerOptions;
    @BindView(R.id.version_number) TextView versionNumber;

    /**
     * Created in setupDrawer; onPostCreate and onOptionsItemSelected use it, so setupDrawer must
     * have run by then.
     */
    private ActionBarDrawerToggle drawerToggle;
    /**
     * The drawer menu id currently highlighted, starting at 3, the account summary. Menus that
     * leave this screen reset it to the saved state code, so the highlight does not move.
     */
    private int selectedMenu = 3;
    /**
     * Set from the launching intent in readIntentExtras. It also carries the live session id, so
     * sessionId and setSessionId write to it again later.
     */
    public HomeIntentExtras intentExtras;
    /**
     * Starts from the intent extras and is passed on as the remember flag when password entry is
     * reopened. The prospect-position accessors read and write this same field.
     */
    private int userType;

    /**
     * Built in setupDrawer. showFragment, onResume and onProfileImageSelected call it, so none of
     * them may run before setupDrawer.
     */
    private DrawerItemAdpt adapter;

    /**
     * A deep-link jump runs only when autoNavigate is 1; any other value leaves the menu chosen
     * from menuId in place.
     */
    private void handleIntentExtras(HomeIntentExtras extras) {
        if (extras.autoNavigate == 1) {
            navigateToScreen(extras.screenName);
        }
    }

    /**
     * When false, onRestart returns before any session check. It is changed through
     * setSessionCheckEnabled.
     */
    private boolean checkSession = true;
    /**
     * navigateToScreen dismisses both of these before it switches screens; getDialog creates
     * dialog lazily.
     */
    public Dialog dialog;
    public AlertDialog alertDialog;

    /**
     * Must be set true through setSessionFlag before each restart, or onRestart sends the user
     * back to password entry. onRestart clears it again after every check.
     */
    private boolean sessionValid = false;

    /**
     * Before a deep link is shown here, this tells the activity in front to step back. The payment
     * screen is asked to confirm cancelling and the other listed screens navigate home. Activities
     * of any other type are left as they are.
     */
    private void refreshActivity(Activity activity) {
        if (activity instanceof BilldeskPaymentActivity) {
            ((BilldeskPaymentActivity) activity).confirmCancel();
        } else if (activity instanceof BranchLocatorActivity) {
            ((BranchLocatorActivity) activity).navigateHome();
        } else if (activity instanceof ContactUsActivity) {
            ((ContactUsActivity) activity).navigateHome();
        } else if (activity instanceof InformationActivity) {
            ((InformationActivity) activity).navigateHome();
        } else if (activity instanceof ReferalActivity) {
            ((ReferalActivity) activity).navigateHome();
        }
    }

    /**
     * Each number given to DrawerMenu matches a case in navigateToMenu: 3 is the summary, 4 the
     * statement, 7 interest certificates, 8 amortization and 19 the borrower-copy download.
     */
    private List<DrawerMenu> buildAccountMenus() {
        DrawerMenu[] menus = new DrawerMenu[5];

        DrawerMenu menu = new DrawerMenu(3);
        menu.setLabel(getString(R.string.summary_Text));
        menus[0] = menu;

        menu = new DrawerMenu(4);
        menu.setLabel(getString(R.string.statement_text));
        menus[1] = menu;

        menu = new DrawerMenu(7);
        menu.setLabel(getString(R.string.title_download_it));
        menus[2] = menu;

        menu = new DrawerMenu(8);
        menu.setLabel(getString(R.string.amor_sch_text));
        menus[3] = menu;

        menu = new DrawerMenu(19);
        menu.setLabel(getString(R.string.download_borrower_copy));
        menus[4] = menu;

        return Arrays.asList(menus);
    }

    /**
     * Returns the HomeActivity whose onCreate ran most recently, or null if none has been created.
     */
    public static HomeActivity getInstance() {
        return instance;
    }

    /**
     * Ids 9 and 17 open fragments in the content frame. Id 12 leaves this screen for a web page
     * and id 13 opens the information activity.
     */
    private List<DrawerMenu> buildLoanMenus() {
        DrawerMenu[] menus = new DrawerMenu[4];

        DrawerMenu menu = new DrawerMenu(9);
        menu.setLabel(getString(R.string.post_query_text));
        menus[0] = menu;

        menu = new DrawerMenu(12);
        menu.setLabel(getString(R.string.branches_text));
        menus[1] = menu;

        menu = new DrawerMenu(13);
        menu.setLabel(getString(R.string.know_more_text));
        menus[2] = menu;

        menu = new DrawerMenu(17);
        menu.setLabel(getString(R.string.title_calculators));
        menus[3] = menu;

        return Arrays.asList(menus);
    }

    /**
     * Id 5 opens the payable screen and id 6 the payment history.
     */
    private List<DrawerMenu> buildPaymentMenus() {
        DrawerMenu[] menus = new DrawerMenu[2];

        DrawerMenu menu = new DrawerMenu(5);
        menu.setLabel(getString(R.string.payment_text));
        menus[0] = menu;

        menu = new DrawerMenu(6);
        menu.setLabel(getString(R.string.payment_history_text));
        menus[1] = menu;

        return Arrays.asList(menus);
    }


    /**
     * Wires the drawer toggle, then builds the drawer list and binds it. A tap on the header or on
     * any item goes through navigateToMenu; the header passes 1001, the customer profile.
     */
    private void setupDrawer() {
        // The overridden drawer callbacks only call through to the base class, so the toggle keeps
        // its standard behaviour.
        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar,
                R.string.desc_drawer_open,
                R.string.desc_drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerSlide(View v, float slideOffset) {
                super.onDrawerSlide(v, slideOffset);
            }
        };

        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        mDrawerLayout.setStatusBarBackground(R.color.colorPrimary);
        // Registering the toggle as the listener lets it follow the drawer's open and close state.
        mDrawerLayout.setDrawerListener(drawerToggle);

        // Slot 0 is the header, which the adapter draws with the user name, and the groups hold
        // the sub-menus built above. Logout uses id 99, which navigateToMenu handles with a dialog
        // rather than a screen.
        DrawerItem[] items = new DrawerItem[9];
        items[0] = new DrawerItem(DrawerItem.Type.HEADER);
        DrawerMenu menu = new DrawerMenu(2);
        menu.setIconRes(R.drawable.ic_referral);
        menu.setLabel(getString(R.string.title_referrals));
        items[1] = menu;

        menu = new DrawerMenu(18);
        menu.setIconRes(R.drawable.ic_credit_score);
        menu.setLabel(getString(R.string.credit_simulator));
        items[2] = menu;

        DrawerGroup group = new DrawerGroup(buildAccountMenus());
        group.setIcon(R.drawable.drawer_group_ic_account);
        group.setTitle(getString(R.string.accounts_text));

        items[3] = group;

        group = new DrawerGroup(buildPaymentMenus());
        group.setIcon(R.drawable.drawer_group_ic_payment);
        group.setTitle(getString(R.string.payment_group_text));

        items[4] = group;

        group = new DrawerGroup(buildLoanMenus());
        group.setIcon(R.drawable.drawer_group_ic_loan);
        group.setTitle(getString(R.string.loan_options));

        items[5] = group;

        menu = new DrawerMenu(15);
        menu.setIconRes(R.drawable.ic_about);
        menu.setLabel(getString(R.string.about_us));

        items[6] = menu;

        menu = new DrawerMenu(16);
        menu.setIconRes(R.drawable.ic_term);
        menu.setLabel(getString(R.string.terms_conditions_text));

        items[7] = menu;

        menu = new DrawerMenu(99);
        menu.setIconRes(R.drawable.ic_logout);
        menu.setLabel(getString(R.string.logout_text));

        items[8] = menu;

        List<DrawerItem> itemList = Arrays.asList(items);

        drawerOptions.setLayoutManager(new LinearLayoutManager(this));

        // The header label comes from getUserName, so readIntentExtras must have run before this.
        adapter = new DrawerItemAdpt(this, itemList,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // header tap opens the customer profile
                        navigateToMenu(1001, null);
                    }
                }, getUserName());

        // The position the adapter reports is passed unchanged to navigateToMenu as a menu id.
        adapter.setOnItemClickListener(new DrawerItemAdpt.OnItemClickListener() {

             @Override
             public void onItemClick(View view, int position) {
                 navigateToMenu(position, null);
             }
        });

        drawerOptions.setAdapter(adapter);

        // A fixed size lets the RecyclerView skip remeasuring itself when its items change.
        drawerOptions.setHasFixedSize(true);

        // Fills the version label from a format string using the installed version name.
        versionNumber.setText(getString(R.string.version_string, DeviceFunctions.getVersionName(this)));
    }


    /**
     * Order matters here. Views are bound before anything touches them, and the extras are read
     * before the drawer header and navigateToMenu need the user name and menu id. The drawer
     * exists before showFragment highlights a row. A deep link handled afterwards replaces the
     * initial screen.
     */
    @Override
    protected void initContentViews() {
        ButterKnife.bind(this);
        readIntentExtras();
        setHomeButtonEnabled(true);

        toolbar.setClickable(true);
        toolbar.setOnClickListener(this);

        setupDrawer();
        navigateToMenu(intentExtras.menuId, null);

        // The translucent status bar is requested only on API 21 and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        handleIntentExtras(intentExtras);

        // After every back-stack change, the gold-loan and top-up screens get a locked drawer and
        // a back arrow that acts like the back button. Every other screen gets the drawer icon and
        // an unlocked drawer.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (!(getCurrentFragment() instanceof GoldLoanFragment) && !(getCurrentFragment() instanceof TopupLoanFragment)) {
                unlockDrawer();
                toolbar.setNavigationIcon(R.drawable.ic_nav_drawer);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDrawerLayout.isDrawerOpen(GravityCompat.START))
                            mDrawerLayout.closeDrawers();
                        else mDrawerLayout.openDrawer(GravityCompat.START);
                    }
                });
            } else {
                lockDrawer();
                toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            }
        });
    }

    /**
     * For LOGIN, password entry is reopened with mode 3, carrying the current menu id as flowCount
     * and userType as the remember flag.
     */
    public void openActivity(Enum<?> activityId) {
        Intent intent = null;
        switch ((Constants.HomeScreen.ActivityIds) activityId) {
            case LOGIN:
                intent = new Intent(HomeActivity.this, EnterPasswordActivity.class);
                PasswordIntentExtras extras = new PasswordIntentExtras();
                extras.mode = 3;
                extras.flowCount = selectedMenu;
                extras.remeberFlag = userType;
                extras.flowType = 0;
                extras.flag = 1;
                intent.putExtra(extras.getKey(), extras);
                break;
        }
        startActivity(intent);
        // The new screen slides in from the right while this one stays still.
        overridePendingTransition(R.anim.slide_from_right, R.anim.no_anim);
    }

    /**
     * Keeps the drawer closed and ignores swipes; the back-stack listener uses this for the
     * gold-loan and top-up screens.
     */
    public void lockDrawer() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void unlockDrawer() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Assigned in onCreate before super runs, so it is already available during the rest of
     * creation.
     */
    private static HomeActivity instance;
    /**
     * Switches the content area to the screen for a menu id and records it as selectedMenu and the
     * saved state code. Ids 2, 10, 12, 13 and 18 open another activity or a web page instead. For
     * those, the current fragment is kept and selectedMenu is restored from getStateCode(), so the
     * drawer highlight stays on the screen the user came from. Unknown ids fall through to the
     * account summary.
     */
    public void navigateToMenu(int menuId, Bundle args) {

        // Recorded first; the cases that leave the screen overwrite it with the stored state code.
        selectedMenu = menuId;
        // mDrawerLayout is null until views are bound, so calls made before that point skip
        // closing the drawer.
        if (mDrawerLayout != null)
            mDrawerLayout.closeDrawers();
        Fragment fragment = null;
        switch (menuId) {
            case 3:
                fragment = new AccountSummaryFragment();
                break;
            case 4:
                fragment = new AccountStatementFragment();
                break;
            case 5:
                fragment = new AccountPayableFragment();
                break;
            case 2:
                // The referral screen opens in its own activity with the session id, ucid and user
                // name, and the content frame is reshown with the same fragment.
                fragment = getCurrentFragment();
                selectedMenu = getStateCode();
                Intent intent = new Intent(this, ReferalActivity.class);
                intent.putExtra("session_id", getSessionId());
                intent.putExtra("ucid", getUcid());
                intent.putExtra("user_name", getUserName());
                startActivity(intent);
                break;
            case 6:
                fragment = new PaymentHistoryFragment();
                break;
            case 7:
                fragment = new InterestCertificatesFragment();
                break;
            case 8:
                fragment = new AmortizationFragment();
                break;
            case 1001:
                fragment = CustomerProfileFragment.newInstance(getUcid());
                break;
            case 16:
                fragment = new TermsAndConditionFragment();
                break;
            case 9:
                fragment = new InitiateQueryFragment();
                break;
            // The branch locator opens as a web page, and the current fragment and highlight stay
            // as they are.
            case 12:
                Utils.openWebPage(this, "https://www.lender.example/locate-us");
                fragment = getCurrentFragment();
                selectedMenu = getStateCode();
                break;
            case 13:
                fragment = getCurrentFragment();
                selectedMenu = getStateCode();
                intent = new Intent(this, InformationActivity.class);
                intent.putExtra("session_id", getSessionId());
                intent.putExtra("ucid", getUcid());
                intent.putExtra("user_name", getUserName());
                startActivity(intent);
                break;
            case 10:
                fragment = getCurrentFragment();
                selectedMenu = getStateCode();
                intent = new Intent(this, UPIPaymentActivity.class);
                intent.putExtra("session_id", getSessionId());
                intent.putExtra("ucid", getUcid());
                intent.putExtra("user_name", getUserName());
                startActivity(intent);
                break;
            case 17:
                fragment = new CalculatorsFragment();
                break;
            case 15:
                fragment = new AboutUsFragment();
                break;
            // Logout shows the options dialog and returns early, so the state code and the content
            // frame are left untouched.
            case 99:
                selectedMenu = getStateCode();
                new LogoutOptionsFragment().show(getSupportFragmentManager(), "LogoutOptionsFragment");
                return;

            // Records an account-summary screen visit as an analytics event, then opens the credit
            // score web page.
            case 18:
                CleverTapUtils.Companion.pushScreenVisited(this, CleverTapUtils.EventValues.ACCOUNT_SUMMARY);
                Utils.openWebPage(this, "https://creditscore.lender.example/?business=finance&utm_source=NBFCMobileApp");

                fragment = getCurrentFragment();
                selectedMenu = getStateCode();
                break;

            case 19:
                fragment = new DownloadBorrowCopyFragment();
                break;
            default:
                fragment = new AccountSummaryFragment();
                break;
        }
        // Later exits (2, 10, 12, 13, 18, 99) fall back to this saved state code. For example,
        // choosing 4 stores 4, so a later tap on 12 keeps 4 highlighted.
        setStateCode(selectedMenu);
        if (fragment != null) {
            BaseActivity.setCurrentFragment(fragment);
        }
        // Arguments are attached after the fragment is registered as current but before it is
        // shown.
        if (args != null) fragment.setArguments(args);

        showFragment(fragment);
    }

    /**
     * Maps a deep-link screen name to a navigateToMenu id; an unrecognised name goes to 3, the
     * account summary; "upi_mgmt" yields 10, the UPI screen. Open dialogs are dismissed first so the target screen is not left
     * hidden behind them.
     */
    public void navigateToScreen(String screenName) {

        if(alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();
        if(dialog != null && dialog.isShowing())
            dialog.dismiss();
        int menu;
        switch (screenName) {
            case "dashboard":
                menu = 3;
                break;
            case "account_statement":
                menu = 4;
                break;
            case "payment":
                menu = 5;
                break;
            case "payment_history":
                menu = 6;
                break;
            case "it_certificate":
                menu = 7;
                break;
            case "amort_schedule":
                menu = 8;
                break;
            case "post_query":
                menu = 9;
                break;
            case "branches":
                menu = 12;
                break;
            case "know_more":
                menu = 13;
                break;
            case "calculator":
                menu = 17;
                break;
            case "get_cibil":
                menu = 18;
                break;
            case "referral":
                menu = 2;
                break;
            case "upi_mgmt":
                menu = 10;
                break;
            default:
                menu = 3;
                break;
        }

        // How the jump is applied depends on what is in front. Password entry is reconfigured to
        // continue to this menu after sign-in, and any other activity is first told to head home.
        // When this activity is in front it switches directly, and when there is no current
        // activity nothing happens.
        Activity activity = HFCApplication.getInstance().getCurrentActivity();
        if (activity != null) {
            if (!(activity instanceof HomeActivity)) {

                if (activity instanceof EnterPasswordActivity) {
                    ((EnterPasswordActivity) activity).configureFlow(1, screenName, 1, menu);
                } else {
                    refreshActivity(activity);
                    navigateToMenu(menu, null);
                }
            } else {
                navigateToMenu(menu, null);
            }
        }


    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_home);
    }

    /**
     * Read from preferences on each call rather than from intentExtras.
     */
    public String getAuthToken() {
        return preferences.getAuthToken();
    }

    public int getUserType() {
        return userType;
    }

    /**
     * Returns the id most recently set by sessionId or setSessionId, or else the one from the
     * launching intent.
     */
    public String getSessionId() {
        String logInfo = "getSessionId: " + intentExtras.sessionId;
        return intentExtras.sessionId;
    }

    @Override
    public void apiFailed(String response) {
        getString(in.pelravex.lending.core.R.string.app_name);
    }

    /**
     * Passing false makes onRestart return before it checks sessionValid.
     */
    @Override
    public void setSessionCheckEnabled(boolean enabled) {
        this.checkSession = enabled;
    }

    public String getUcid() {
        return intentExtras.ucid;
    }

    public String getUserName() {
        return intentExtras.userName;
    }

    /**
     * Creates the shared dialog on first use and returns the same instance afterwards, so
     * navigateToScreen can dismiss whatever it shows.
     */
    public Dialog getDialog() {
        if (dialog == null) {
            dialog = new Dialog(this);
        }

        return dialog;
    }


    /**
     * Back from gold loan returns to the account summary (3) and back from top-up returns to gold
     * loan. On any other screen the user is asked whether to exit the app, instead of the back
     * stack being popped.
     */
    @Override
    public void onBackPressed() {
        if (BaseActivity.getCurrentFragment() instanceof GoldLoanFragment) {
            navigateToMenu(3, null);
        } else if (BaseActivity.getCurrentFragment() instanceof TopupLoanFragment) {
            showFragment(new GoldLoanFragment());
        } else {
            showExitDialog(getString(R.string.msg_exit_app_title), getString(R.string.msg_exit_app));
        }
    }

    /**
     * Registers the fragment as current, replaces the content frame under the tag "HomeActivity"
     * and moves the drawer highlight to selectedMenu. This happens whether or not the tagged
     * fragment is of the same class, so choosing the current menu again reloads it.
     */
    public void showFragment(Fragment fragment) {
        if (fragment != null) {
            setCurrentFragment(fragment);
        }

        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag("HomeActivity");
        if (currentFragment != null && currentFragment.getClass().getName().equals(fragment.getClass().getName())) {
            if (currentFragment != null) {
                showFragment(R.id.content_frame, 1, fragment, false, "HomeActivity");
                adapter.setSelectedPosition(selectedMenu);
            }
        } else {
            showFragment(R.id.content_frame, 1, fragment, false, "HomeActivity");
            adapter.setSelectedPosition(selectedMenu);
        }
    }

    /**
     * Uses its own numbering, not navigateToMenu's ids: 1 titles the statement and 8 the summary,
     * for example. Ids without a case leave the title unchanged.
     */
    public void setToolbarTitle(int menuId) {
        switch (menuId) {
            case 1:
                toolbar.setTitle(getString(R.string.statement_text));
                break;
            case 2:
                toolbar.setTitle(getString(R.string.title_download_it));
                break;
            case 3:
                toolbar.setTitle(getString(R.string.amor_sch_text));
                break;
            case 4:
                toolbar.setTitle(getString(R.string.about_us));
                break;
            case 5:
                toolbar.setTitle(getString(R.string.terms_conditions_text));
                break;
            case 6:
                toolbar.setTitle(getString(R.string.accounts_payable));
                break;
            case 7:
                toolbar.setTitle(getString(R.string.know_more));
                break;
            case 8:
                toolbar.setTitle(getString(R.string.summary_Text));
                break;
            case 9:
                toolbar.setTitle(getString(R.string.post_query_text));
                break;
            case 11:
                toolbar.setTitle(getString(R.string.payment_text));
                break;
            case 12:
                toolbar.setTitle(getString(R.string.payment_history_text));
                break;
            case 15:
                toolbar.setTitle(getString(R.string.title_calculators));
                break;
            case 16:
                toolbar.setTitle(getString(R.string.branch_location_title));
                break;
            case 18:
                toolbar.setTitle(getString(R.string.profile));
                break;
            case 19:
                toolbar.setTitle(getString(R.string.update_profile));
                break;
            case 20:
                toolbar.setTitle(getString(R.string.download_borrower_copy));
                break;
            case 99:
                toolbar.setTitle(getString(R.string.log_out));
                break;
        }
    }

    /**
     * Shares the field with setSelectedProspectPosition, so either call overwrites the other's
     * value.
     */
    public void setUserType(int type) {
        userType = type;
    }

    /** The loan account last picked on a screen (kept in userType, as the statement keeps it). */
    public int getSelectedProspectPosition() {
        return userType;
    }

    public void setSelectedProspectPosition(int position) {
        userType = position;
    }

    /** A new profile picture: kept as the one UiUtils shows, and drawn in the drawer's header. */
    public void onProfileImageSelected(String path) {
        preferences.setStringSetting16(path);
        adapter.refreshHeader();
    }

    /**
     * Has the same effect as the sessionId callback, for callers that hold the activity directly.
     */
    public void setSessionId(String id) {
        String logInfo = "getSessionId: " + id;
        intentExtras.sessionId = id;
    }

    /**
     * Returns the flag just stored. Setting true lets the next onRestart pass without sending the
     * user to password entry.
     */
    public Boolean setSessionFlag(Boolean flag) {
        sessionValid = flag;
        return sessionValid;
    }

    /**
     * Reads the HomeIntentExtras parcel under its own key; if the launching intent lacks it, the
     * next line throws a NullPointerException. ucid is a superclass field copied from the extras
     * here.
     */
    public void readIntentExtras() {
        intentExtras = getIntent().getParcelableExtra(new HomeIntentExtras().getKey());
        ucid = intentExtras.ucid;
        userType = intentExtras.userType;
    }

    /**
     * The default title is the account summary label, matching the initial selectedMenu of 3.
     */
    @Override
    public String getTitleText() {
        return getString(R.string.summary_Text);
    }


    /**
     * true reopens password entry and closes this screen; false logs out through AppUtils with the
     * stored preferences.
     */
    public void handleLoginStatus(boolean status) {
        if (status) {
            openActivity(Constants.HomeScreen.ActivityIds.LOGIN);
            finish();
        } else {
            AppUtils.logout(this, preferences);
        }
    }

    /**
     * instance is assigned before super.onCreate, so it is already set for anything that call
     * reaches.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        super.onCreate(savedInstanceState);
    }

    /**
     * The notification item opens payment history (6), and the event then still goes to the toggle
     * and to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == R.id.home_notification){
            navigateToMenu(6, null);
        }

        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Syncing after restore makes the toggle icon match whether the drawer is open.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }


    /**
     * Forwards permission results to every fragment the manager holds, so a fragment that asked
     * for a permission receives the answer.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }


    /**
     * Returning to this activity requires sessionValid to have been set since the last restart;
     * otherwise password entry opens and this activity finishes. The flag is cleared after each
     * check, so every later return needs a fresh setSessionFlag(true).
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!checkSession) return;
        if (!sessionValid) {
            openActivity(Constants.HomeScreen.ActivityIds.LOGIN);
            finish();
        }
        sessionValid = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The drawer header is redrawn on every resume.
        adapter.refreshHeader();
    }

    /**
     * Yes clears the application-wide flag and finishes this activity; No only dismisses the
     * dialog.
     */
    protected void showExitDialog(String title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.btn_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HFCApplication.getInstance().setFlagSet(false);
                        finish();
                    }
                })
                .setNegativeButton(getString(R.string.btn_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

}
