/*
 * Runs a screen with a four-digit PIN pad that checks the typed PIN against stored encrypted data
 * and logs in with the stored credentials when it matches. It also opens the UPI SDK activity as
 * soon as it starts. initContentViews binds the views, reads the session extras, restores any
 * saved lock and starts the UPI activity with request code 1; onActivityResult handles the reply
 * from that activity. Pad presses go through PinPadListener into pinBuilder, and the fourth digit
 * triggers verifyPin. A match leads to loginWithCredentials, whose result returns through the
 * loginSuccess, loginFailure or apiFailed callbacks. Three wrong PINs disable the keypad for
 * 120000 ms, and the lock start time is saved in preferences so a new instance can resume the
 * lock.
 */
package com.valteto.mobile.hfc.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.encryption.HandleLoginEncryption;
import com.valteto.mobile.hfc.models.HandleLoginData;
import com.valteto.mobile.hfc.models.HomeIntentExtras;
import com.valteto.mobile.hfc.models.NewUserIntent;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.webservice.login.LoginRequestParser;
import com.valteto.webservice.login.LoginResponseParser;
import com.valteto.webservice.login.LoginResponseSvc;

import upisdk.UpiSdkActivity;

/**
 * Implements LoginResponseSvc so that ServiceCall.login can report its result back to this screen.
 */
public class UPISetMPinActivity extends BaseActivity implements LoginResponseSvc {

    @BindView(R.id.progressbar)
    LinearLayout progressbar;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    @BindView(R.id.layout_session)
    RelativeLayout layout_session;

    @BindView(R.id.txt_incorrect_pin)
    TextView txtIncorrectPin;

    @BindView(R.id.txt_forgot_mpin)
    TextView txtForgotMpin;

    @BindView(R.id.txt_delete)
    TextView txtDelete;

    @BindView(R.id.layout_password)
    LinearLayout layoutPassword;

    @BindView(R.id.view_password_one)
    View viewPasswordOne;

    @BindView(R.id.view_password_two)
    View viewPasswordTwo;

    @BindView(R.id.view_password_three)
    View viewPasswordThree;

    @BindView(R.id.view_password_four)
    View viewPasswordFour;

    @BindView(R.id.btn_one)
    Button btnOne;

    @BindView(R.id.btn_two)
    Button btnTwo;

    @BindView(R.id.btn_three)
    Button btnThree;

    @BindView(R.id.btn_four)
    Button btnFour;

    @BindView(R.id.btn_five)
    Button btnFive;

    @BindView(R.id.btn_six)
    Button btnSix;

    @BindView(R.id.btn_seven)
    Button btnSeven;

    @BindView(R.id.btn_eight)
    Button btnEight;

    @BindView(R.id.btn_nine)
    Button btnNine;

    @BindView(R.id.btn_zero)
    Button btnZero;

    /**
     * Digits typed so far, always 0 to 4 characters; resetPin replaces it with a new builder
     * instead of clearing it.
     */
    private StringBuilder pinBuilder = new StringBuilder();

    private final HandleLoginEncryption encryption = new HandleLoginEncryption();

    /**
     * One listener instance serves all ten digit buttons, the delete and forgot-PIN texts, and
     * onClick.
     */
    private final PinPadListener pinPadListener = new PinPadListener();

    /**
     * Assigned only by startLockTimer and cancelled in onDestroy.
     */
    private CountDownTimer timer;

    /**
     * Counts wrong PINs since the last unlock; only the lock timer's onFinish sets it back to 0.
     */
    private int wrongPinCount;

    /**
     * Start with the intent extras and are overwritten by loginSuccess; goToHome passes whatever
     * they hold at that moment.
     */
    private String ucid, userName, sessionId;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_upi_set_mpin);
    }

    @Override
    protected void initData() {
        // attach pin pad listener
        btnOne.setOnClickListener(pinPadListener);
        btnTwo.setOnClickListener(pinPadListener);
        btnThree.setOnClickListener(pinPadListener);
        btnFour.setOnClickListener(pinPadListener);
        btnFive.setOnClickListener(pinPadListener);
        btnSix.setOnClickListener(pinPadListener);
        btnSeven.setOnClickListener(pinPadListener);
        btnEight.setOnClickListener(pinPadListener);
        btnNine.setOnClickListener(pinPadListener);
        btnZero.setOnClickListener(pinPadListener);
        // The delete and forgot-PIN texts share the pad listener, whose switch tells them apart by
        // view id.
        txtForgotMpin.setOnClickListener(pinPadListener);
        txtDelete.setOnClickListener(pinPadListener);
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if HomeActivity is already in the task, the activities above
     * it are cleared. finish then removes this screen too.
     */
    protected void goToHome() {
        Intent intent = new Intent(UPISetMPinActivity.this, HomeActivity.class);
        HomeIntentExtras homeIntentExtras = new HomeIntentExtras();
        homeIntentExtras.ucid = ucid;
        homeIntentExtras.userName = userName;
        homeIntentExtras.sessionId = sessionId;
        homeIntentExtras.menuId = BaseActivity.getStateCode();
        homeIntentExtras.position = 0;
        intent.putExtra(homeIntentExtras.getKey(), homeIntentExtras);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * A network or API failure clears the typed digits so the user can try again. It does not
     * count as a wrong PIN.
     */
    @Override
    public void apiFailed(String msg) {
        Utils.makeInvisible(progressbar);
        resetPin();
        showLongToast(getString(R.string.please_try_later));
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_activity_upi);
    }

    /**
     * Example: a lock saved at T and a screen reopened at T+30000 gives lockUntil T+120000, so the
     * keypad is disabled and a 90000 ms timer starts. If lockUntil has already passed, the keypad
     * keeps its state. The incorrect-PIN text and forgot link are set in both cases.
     */
    @Override
    public void resumeLockTimer() {
        txtIncorrectPin.setText(getString(R.string.incorrect_pin));
        txtForgotMpin.setVisibility(View.VISIBLE);
        long lockedAt = getLockTime();
        long now = System.currentTimeMillis();
        // keypad stays locked for two minutes
        long lockUntil = lockedAt + 120000L;
        if (now < lockUntil) {
            // Locked - disable keypad and resume timer.
            setKeypadEnabled(false);
            startLockTimer(lockUntil - System.currentTimeMillis());
        }
    }

    /**
     * Besides the alert, records an analytics event so that login errors can be counted.
     */
    @Override
    public void loginFailure(String msg) {
        Utils.makeInvisible(progressbar);
        resetPin();
        showAlert(getString(R.string.error_loading_data), getString(R.string.oh_snap), false);
        AnalyticsTracker.getInstance().trackEvent(getString(R.string.ea_cat_hyd), getString(R.string.error_loading_data), null);
    }

    /**
     * Any exception in this block, for example trim on a null ucid, leads to the retry toast
     * instead of a crash. Fields assigned before the exception keep their new values.
     */
    @Override
    public void loginSuccess(LoginResponseParser.Body body) {
        try {
            Utils.makeInvisible(progressbar);
            resetPin();
            layout_session.setVisibility(View.GONE);
            ucid = body.getUcid().trim();
            userName = body.getName();
            sessionId = body.getSessionId();
        } catch (Exception e) {
            resetPin();
            showLongToast(getString(R.string.please_try_later));
        }
    }

    /**
     * Request code 1 matches launchUpiPayment. With no data, a message is shown. With data but
     * another code or a non-OK result, the screen finishes. An OK reply stores the returned
     * address unless it is null or "NA", so the saved address is kept in those cases.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            String.valueOf(data.getExtras());
            if (requestCode == 1 && resultCode == RESULT_OK) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    String vpa = extras.getString("virtualAddress");
                    if (vpa != null && !vpa.equals("NA")) {
                        preferences.setVirtualAddress(vpa);
                    }
                    txtEmpty.setText(extras.getString("statusdesc"));
                }
            } else {
                finish();
            }
        } else {
            txtEmpty.setText("No response received");
        }
    }

    /**
     * Back always goes to the home screen rather than to the previous activity.
     */
    @Override
    public void onBackPressed() {
        goToHome();
    }

    /**
     * Clicks routed to the activity act like pad presses.
     */
    @Override
    public void onClick(View v) {
        pinPadListener.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Cancelling the timer stops its onFinish from touching views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * The toolbar home button goes home, and the super result is still returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goToHome();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Puts the typed digits into the stored login data and compares the decrypted stored PIN with
     * a string resource. On a match, the stored credentials are decrypted and login starts; the
     * return skips onWrongPin. A mismatch or any exception during decryption counts as a wrong
     * PIN.
     */
    private void verifyPin() {
        HandleLoginData data = buildLoginData();
        data.pin = pinBuilder.toString();
        try {
            String decrypted = encryption.decryptMpin(data);
            if (decrypted.equals(getString(R.string.right_pin))) {
                data = encryption.decryptCredentials(data);
                loginWithCredentials(data.userId, data.password);
                return;
            }
            onWrongPin();
        } catch (Exception e) {
            onWrongPin();
            e.printStackTrace();
        }
    }

    /**
     * Clears the digits, greys all four dots and disables delete until a digit is typed again.
     */
    private void resetPin() {
        pinBuilder = new StringBuilder();
        updatePinDots(0);
        txtDelete.setEnabled(false);
    }

    /**
     * Saves the wall-clock lock start so resumeLockTimer can work out the remaining time after the
     * screen is recreated.
     */
    private void saveLockTime() {
        long now = System.currentTimeMillis();
        preferences.setPinLockTime(now);
    }

    /**
     * Shakes the error text and vibrates for 300 ms. The typed digits are cleared, so the next
     * attempt starts from an empty PIN.
     */
    private void showErrorFeedback() {
        txtIncorrectPin.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation_shake);
        txtIncorrectPin.startAnimation(animation);
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(300);
        resetPin();
    }

    @Override
    protected long getLockTime() {
        return preferences.getPinLockTime();
    }

    /**
     * The timer ticks once per second. Only onFinish has an effect: it resets the wrong-PIN count,
     * hides the error text and enables the keypad again.
     */
    private void startLockTimer(long time) {
        timer = new CountDownTimer(time, 1000) {

            @Override
            public void onFinish() {
                wrongPinCount = 0;
                txtIncorrectPin.setVisibility(View.INVISIBLE);
                setKeypadEnabled(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                String formatted = millisUntilFinished + "";
            }
        }.start();
    }

    /**
     * Fills the first count dots and greys the rest. Any count outside 1 to 4, including 0, greys
     * all four dots; for example, 2 fills dots one and two.
     */
    private void updatePinDots(int count) {

        switch (count) {
            case 1:
                viewPasswordOne.setBackgroundResource(R.drawable.circle);
                viewPasswordTwo.setBackgroundResource(R.drawable.circle_grey);
                viewPasswordThree.setBackgroundResource(R.drawable.circle_grey);
                viewPasswordFour.setBackgroundResource(R.drawable.circle_grey);
                break;
            case 2:
                viewPasswordOne.setBackgroundResource(R.drawable.circle);
                viewPasswordTwo.setBackgroundResource(R.drawable.circle);
                viewPasswordThree.setBackgroundResource(R.drawable.circle_grey);
                viewPasswordFour.setBackgroundResource(R.drawable.circle_grey);
                break;
            case 3:
                viewPasswordOne.setBackgroundResource(R.drawable.circle);
                viewPasswordTwo.setBackgroundResource(R.drawable.circle);
                viewPasswordThree.setBackgroundResource(R.drawable.circle);
                viewPasswordFour.setBackgroundResource(R.drawable.circle_grey);
                break;
            case 4:
                viewPasswordOne.setBackgroundResource(R.drawable.circle);
                viewPasswordTwo.setBackgroundResource(R.drawable.circle);
                viewPasswordThree.setBackgroundResource(R.drawable.circle);
                viewPasswordFour.setBackgroundResource(R.drawable.circle);
                break;
            default:
                viewPasswordOne.setBackgroundResource(R.drawable.circle_grey);
                viewPasswordTwo.setBackgroundResource(R.drawable.circle_grey);
                viewPasswordThree.setBackgroundResource(R.drawable.circle_grey);
                viewPasswordFour.setBackgroundResource(R.drawable.circle_grey);
        }
    }

    /**
     * Builds the request bundle for the UPI SDK activity with the merchant fields, a transaction
     * id, the app name and the stored virtual address. Request code 1 is the code onActivityResult
     * checks.
     */
    private void launchUpiPayment() {
        String hdn_mid = "YOUR_MERCHANT_ID";
        String hdn_transaction_ref_id = Utils.getTransactionId(this),
                appName = Utils.getAppName(this),
                keyValue = "YOUR_MERCHANT_KEY",
                add1 = "",
                add2 = "",
                add3 = "",
                add4 = "",
                add5 = "",
                add6 = "",
                add7 = "",
                add8 = "",
                add9 = "NA",
                add10 = "NA";
        Bundle bundle = new Bundle();
        bundle.putString("mid", hdn_mid);
        bundle.putString("merchantKey", keyValue);
        bundle.putString("merchantTxnID", hdn_transaction_ref_id);
        bundle.putString("appName", appName);
        bundle.putString("virtualAddress", preferences.getVirtualAddress());
        bundle.putString("add1", add1);
        bundle.putString("add2", add2);
        bundle.putString("add3", add3);
        bundle.putString("add4", add4);
        bundle.putString("add5", add5);
        bundle.putString("add6", add6);
        bundle.putString("add7", add7);
        bundle.putString("add8", add8);
        bundle.putString("add9", add9);
        bundle.putString("add10", add10);
        startActivityForResult(new Intent(this, UpiSdkActivity.class).putExtras(bundle), 1);
    }

    /**
     * Only the ten digit buttons change, so delete and forgot PIN stay usable while the keypad is
     * locked.
     */
    private void setKeypadEnabled(boolean enabled) {
        btnZero.setEnabled(enabled);
        btnOne.setEnabled(enabled);
        btnTwo.setEnabled(enabled);
        btnThree.setEnabled(enabled);
        btnFour.setEnabled(enabled);
        btnFive.setEnabled(enabled);
        btnSix.setEnabled(enabled);
        btnSeven.setEnabled(enabled);
        btnEight.setEnabled(enabled);
        btnNine.setEnabled(enabled);
    }

    /**
     * Receives the decrypted user id and password. Without a network connection, the digits are
     * reset and no request is sent. Otherwise the progress bar stays visible until one of the
     * LoginResponseSvc callbacks hides it.
     */
    private void loginWithCredentials(String phone, String pin) {

        if (!DeviceFunctions.isNetworkAvailable(UPISetMPinActivity.this)) {
            resetPin();
            showToast(getString(R.string.error_connecting_to_network));
            return;
        }

        // show progress
        Utils.makeVisible(progressbar);
        // The request also carries the device id and the Android release string.
        LoginRequestParser req = new LoginRequestParser(phone, pin, DeviceFunctions.getDeviceId(UPISetMPinActivity.this), Build.VERSION.RELEASE);
        ServiceCall.getInstance().login(UPISetMPinActivity.this, req);
    }

    /**
     * The first argument is null here; verifyPin sets the typed PIN on the result before
     * decrypting.
     */
    private HandleLoginData buildLoginData() {
        return new HandleLoginData(null, preferences.getStoredMpin(), preferences.getStoredPhone(), preferences.getStoredPassword()
        );
    }

    /**
     * Every wrong PIN gives error feedback; only the third one also locks. Example: failures one
     * and two just raise the count. The third makes the count 3, disables the keypad, saves the
     * lock time, starts the 120000 ms timer and logs a lock event. showErrorFeedback runs last in
     * every case.
     */
    private void onWrongPin() {
        txtIncorrectPin.setText(getString(R.string.incorrect_pin));
        wrongPinCount++;
        if (wrongPinCount == 3) {
            setKeypadEnabled(false);
            // locked, save time.
            String msg = String.format(getString(R.string.incorrect_pin_attempts), 2);
            txtIncorrectPin.setText(msg);
            saveLockTime();
            startLockTimer(120000L);
            AnalyticsTracker.getInstance().trackEvent(getString(R.string.ea_cat_lgn), getString(R.string.ea_act_pin_lck), null);
        }
        showErrorFeedback();
    }

    /**
     * ButterKnife.bind must run first because resumeLockTimer and the later handlers use the bound
     * views. The session fields come from the intent extras before any login changes them.
     */
    @Override
    protected void initContentViews() {

        ButterKnife.bind(this);
        setHomeButtonEnabled(true);
        ((HFCApplication) getApplicationContext()).getAppComponent().inject(this);
        sessionId = getIntent().getStringExtra("session_id");
        ucid = getIntent().getStringExtra("ucid");
        userName = getIntent().getStringExtra("user_name");
        resumeLockTimer();

        // The UPI activity starts right away, and its reply arrives in onActivityResult.
        launchUpiPayment();

    }

    /**
     * Inner class so it can use the activity's pinBuilder, preferences and helper methods
     * directly.
     */
    private class PinPadListener implements View.OnClickListener {


        /**
         * Taps after four digits are ignored. Example: pressing 1, 2, 3 and 4 fills dots one to
         * four, and the fourth press calls verifyPin.
         */
        private void appendDigit(String digit) {
            txtIncorrectPin.setVisibility(View.INVISIBLE);
            // add pin digit
            if (pinBuilder.length() >= 4) {
                return;
            }

            pinBuilder.append(digit);
            txtDelete.setEnabled(true);
            updatePinDots(pinBuilder.length());
            if (pinBuilder.length() == 4) {
                verifyPin();
            }
        }

        /**
         * Does nothing when no digits are typed, and disables delete once the last digit is
         * removed.
         */
        private void deleteDigit() {
            txtIncorrectPin.setVisibility(View.INVISIBLE);
            // delete pin digit.
            if (pinBuilder.length() > 0) {
                pinBuilder.deleteCharAt(pinBuilder.length() - 1);
                updatePinDots(pinBuilder.length());
                if (pinBuilder.length() == 0) {
                    txtDelete.setEnabled(false);
                }
            }
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.btn_one:
                    appendDigit("1");
                    break;
                case R.id.btn_two:
                    appendDigit("2");
                    break;
                case R.id.btn_three:
                    appendDigit("3");
                    break;
                case R.id.btn_four:
                    appendDigit("4");
                    break;
                case R.id.btn_five:
                    appendDigit("5");
                    break;
                case R.id.btn_six:
                    appendDigit("6");
                    break;
                case R.id.btn_seven:
                    appendDigit("7");
                    break;
                case R.id.btn_eight:
                    appendDigit("8");
                    break;
                case R.id.btn_nine:
                    appendDigit("9");
                    break;
                case R.id.btn_zero:
                    appendDigit("0");
                    break;
                case R.id.txt_delete:
                    deleteDigit();
                    break;
                // Clears the PIN-set flag, opens the new-user screen with the navigateFrom value
                // and finishes this screen, so back does not return here.
                case R.id.txt_forgot_mpin:
                    preferences.setMpinSet(false);
                    Intent newUserIntent = new Intent(UPISetMPinActivity.this, NewUserActivity.class);
                    NewUserIntent newUserIntent1 = new NewUserIntent();
                    newUserIntent1.navigateFrom = getString(R.string.ea_cat_new_user);
                    newUserIntent.putExtra(newUserIntent1.getKey(), newUserIntent1);
                    startActivity(newUserIntent);
                    finish();
                    break;
            }
        }
    }
}
