/*
 * Unlocks UPI features with a four-digit PIN and launches a UPI SDK screen. Keypad taps flow
 * through KeypadListener into enteredPin; the fourth digit triggers verifyPin, which checks the
 * PIN against encrypted values in preferences and, on a match, logs in with the decrypted
 * credentials through ServiceCall, whose callbacks land in loginSuccess, loginFailure or
 * apiFailed. Three wrong PINs disable the digit buttons for two minutes, with the lock start saved
 * in preferences so resumeLockTimer can continue the lock after the screen is rebuilt.
 * initContentViews must bind views before it resumes the lock and starts the SDK, whose result is
 * handled in onActivityResult.
 */
package com.valteto.mobile.hfc.activities;

import android.app.Activity;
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

public class UPIRegisterActivity extends BaseActivity implements LoginResponseSvc {

    @BindView(R.id.progressbar)
    LinearLayout progressbar;
    @BindView(R.id.txtEmpty)
    TextView txtEmpty;
    @BindView(R.id.layout_session)
    RelativeLayout layout_session;
    @BindView(R.id.txt_incorrect_pin)
    TextView txtIncorrectPin;
    @BindView(R.id.txt_forgotmpin)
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
     * Shared by verifyPin for both the PIN check and the credential decryption.
     */
    private final HandleLoginEncryption loginEncryption = new HandleLoginEncryption();
    /**
     * ucid, sessionId and userName start from the launching intent's extras, are replaced by
     * loginSuccess and are passed on by goToHome.
     */
    private String ucid;
    private String sessionId;

    /**
     * Digits typed so far; appendDigit keeps it at most four long and resetPin replaces it with an
     * empty builder.
     */
    private StringBuilder enteredPin = new StringBuilder();
    private final KeypadListener keypadListener = new KeypadListener();
    /**
     * Current lock countdown, cancelled in onDestroy; null until a lock starts.
     */
    private CountDownTimer lockTimer;
    private String userName;
    /**
     * Wrong attempts since the last unlock; reaching exactly 3 starts the lock, and the timer's
     * onFinish sets it back to 0.
     */
    private int wrongPinCount;
    /**
     * One listener serves the ten digit buttons plus the delete and forgot-MPIN views, dispatching
     * on the clicked view's id; any other id is ignored.
     */
    private class KeypadListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_zero:
                    appendDigit("0");
                    break;
                case R.id.btn_one:
                    appendDigit("1");
                    break;
                case R.id.btn_four:
                    appendDigit("4");
                    break;
                case R.id.btn_seven:
                    appendDigit("7");
                    break;
                case R.id.btn_two:
                    appendDigit("2");
                    break;
                case R.id.btn_five:
                    appendDigit("5");
                    break;
                case R.id.btn_eight:
                    appendDigit("8");
                    break;
                case R.id.btn_three:
                    appendDigit("3");
                    break;
                case R.id.btn_six:
                    appendDigit("6");
                    break;
                case R.id.btn_nine:
                    appendDigit("9");
                    break;
                case R.id.txt_delete:
                    deleteDigit();
                    break;
                case R.id.txt_forgotmpin:
                    // Clears the MPIN-set flag, opens NewUserActivity with the forgot-MPIN title,
                    // and finishes so this screen leaves the back stack.
                    preferences.setMpinSet(false);
                    Intent newUserIntent = new Intent(UPIRegisterActivity.this, NewUserActivity.class);
                    NewUserIntent welcomeExtras = new NewUserIntent();
                    welcomeExtras.title = getString(R.string.forgot_mpin_title);
                    newUserIntent.putExtra(welcomeExtras.getKey(), welcomeExtras);
                    startActivity(newUserIntent);
                    finish();
                    break;
            }
        }

        private void appendDigit(String digit) {
            // Any digit press hides the previous error text, even when the digit itself is
            // dropped.
            txtIncorrectPin.setVisibility(View.INVISIBLE);
            // Taps past the fourth digit are dropped, so verifyPin always sees exactly four
            // characters.
            if (enteredPin.length() >= 4) return;
            enteredPin.append(digit);
            txtDelete.setEnabled(true);
            updatePinDots(enteredPin.length());
            // Example: after 1, 2, 3 the length is 3; tapping 7 makes it 4, fills all four dots
            // and calls verifyPin at once with "1237".
            if (enteredPin.length() == 4) {
                verifyPin();
            }
        }

        private void deleteDigit() {
            txtIncorrectPin.setVisibility(View.INVISIBLE);
            // Delete on an empty PIN does nothing; removing the last digit also disables the
            // delete view until a digit is typed again.
            if (enteredPin.length() > 0) {
                enteredPin.deleteCharAt(enteredPin.length() - 1);
                updatePinDots(enteredPin.length());
                if (enteredPin.length() == 0) {
                    txtDelete.setEnabled(false);
                }
            }
        }
    }
    /**
     * Only a result equal to the pin_matched_message string counts as a match; the stored user id
     * and password are then decrypted and used to log in.
     */
    private void verifyPin() {
        HandleLoginData loginData = buildLoginData();
        loginData.pin = enteredPin.toString();

        // Any exception, including a null result from decryptDataField reaching equals, is treated
        // as a wrong PIN, so the attempt still counts toward the lock.
        try {
            String response = loginEncryption.decryptDataField(loginData);
            if (response.equals(getString(R.string.pin_matched_message))) {
                HandleLoginData decrypted = loginEncryption.decryptLoginData(loginData);
                loginWithCredentials(decrypted.userId, decrypted.password);
            } else {
                onWrongPin();
            }
        } catch (Exception e) {
            onWrongPin();
            e.printStackTrace();
        }
    }

    /** Resets the entered PIN and updates UI */
    private void resetPin() {
        // A fresh builder with length 0, which updatePinDots shows as four empty rings.
        enteredPin = new StringBuilder();
        updatePinDots(enteredPin.length());
        txtDelete.setEnabled(false);
    }

    /** Saves lock start time */
    private void saveLockTime() {
        // Wall-clock milliseconds, so resumeLockTimer can work out the remaining lock after the
        // activity is recreated.
        long now = System.currentTimeMillis();
        preferences.setLockStartTime(now);
    }

    /**
     * Every wrong attempt, including the one that locks the keypad, shakes the error text,
     * vibrates for 300 ms and clears the PIN so the next entry starts from zero.
     */
    private void showErrorFeedback() {
        txtIncorrectPin.setVisibility(View.VISIBLE);

        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        txtIncorrectPin.startAnimation(shake);

        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(300);
        resetPin();

    }

    /** Starts or resumes lock countdown */
    private void startLockTimer(long millisUntilFinished) {
        // Ticks every 1000 ms. onFinish re-enables the digit buttons and resets the wrong-PIN
        // count, while delete and forgot-MPIN stay usable throughout the lock.
        lockTimer = new CountDownTimer(millisUntilFinished, 1000) {
            @Override
            public void onTick(long remaining) {
                long seconds = remaining ;
                String time = seconds + "";
            }

            @Override
            public void onFinish() {
                wrongPinCount = 0;
                txtIncorrectPin.setVisibility(View.INVISIBLE);
                setKeypadEnabled(true);
            }
        }.start();
    }

    /**
     * Fills the first length dots and rings the rest. Example: length 2 fills one and two and
     * rings three and four; 0 or any value outside 1 to 4 falls to default and rings all four.
     */
    private void updatePinDots(int length) {
        switch (length) {
            case 1:
                viewPasswordOne.setBackgroundResource(R.drawable.shape_circle_fill);
                viewPasswordTwo.setBackgroundResource(R.drawable.shape_circle_ring);
                viewPasswordThree.setBackgroundResource(R.drawable.shape_circle_ring);
                viewPasswordFour.setBackgroundResource(R.drawable.shape_circle_ring);
                break;

            case 2:
                viewPasswordOne.setBackgroundResource(R.drawable.shape_circle_fill);
                viewPasswordTwo.setBackgroundResource(R.drawable.shape_circle_fill);
                viewPasswordThree.setBackgroundResource(R.drawable.shape_circle_ring);
                viewPasswordFour.setBackgroundResource(R.drawable.shape_circle_ring);
                break;

            case 3:
                viewPasswordOne.setBackgroundResource(R.drawable.shape_circle_fill);
                viewPasswordTwo.setBackgroundResource(R.drawable.shape_circle_fill);
                viewPasswordThree.setBackgroundResource(R.drawable.shape_circle_fill);
                viewPasswordFour.setBackgroundResource(R.drawable.shape_circle_ring);
                break;

            case 4:
                viewPasswordOne.setBackgroundResource(R.drawable.shape_circle_fill);
                viewPasswordTwo.setBackgroundResource(R.drawable.shape_circle_fill);
                viewPasswordThree.setBackgroundResource(R.drawable.shape_circle_fill);
                viewPasswordFour.setBackgroundResource(R.drawable.shape_circle_fill);
                break;

            default:
                viewPasswordOne.setBackgroundResource(R.drawable.shape_circle_ring);
                viewPasswordTwo.setBackgroundResource(R.drawable.shape_circle_ring);
                viewPasswordThree.setBackgroundResource(R.drawable.shape_circle_ring);
                viewPasswordFour.setBackgroundResource(R.drawable.shape_circle_ring);
                break;
        }
    }

    /**
     * Only the ten digit buttons change; delete and forgot-MPIN keep their state.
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
    /** Check network and call login API with credentials */
    private void loginWithCredentials(String crdVal1, String crdVal2) {
        // Without a network the PIN is cleared and no request is sent. Otherwise the progress bar
        // stays visible until one of the login callbacks hides it.
        if (!DeviceFunctions.isNetworkAvailable(this)) {
            resetPin();
            showToast(getString(R.string.noNetwordConnection));
            return;
        }

        Utils.makeVisible(progressbar);
        LoginRequestParser loginRequestModel = new LoginRequestParser(crdVal1, crdVal2,
                DeviceFunctions.getVersionName(this), Build.VERSION.RELEASE);
        ServiceCall.getInstance().login(this, loginRequestModel);
    }

    /** Builds HandleLoginData from preferences */
    private HandleLoginData buildLoginData() {
        // The first argument is null and the PIN is left for verifyPin to set; the other three are
        // the encrypted user id, password and PIN check from preferences.
        return new HandleLoginData(null,preferences.getEncryptedUserId(),preferences.getEncryptedPassword(),preferences.getEncryptedPinCheck());
    }

    private void onWrongPin() {
        txtIncorrectPin.setText(getString(R.string.wrong_pin));
        // Example: the first and second wrong PINs only show wrong_pin. The third disables the
        // digits, shows app_locked_message formatted with 2, saves the lock time, starts a 2 * 60
        // * 1000 = 120000 ms timer and sends an analytics event.
        wrongPinCount++;
        if (wrongPinCount == 3) {
            setKeypadEnabled(false);
            String lockMsg = String.format(getString(R.string.app_locked_message), 2);
            txtIncorrectPin.setText(lockMsg);
            saveLockTime();
            startLockTimer(2 * 60 * 1000L);
            AnalyticsTracker.getInstance().sendEvent(getString(R.string.ga_cat_wrongMpin_upi),  getString(R.string.ga_event_threeTimeWrong), null);
        }
        // Runs after any lock message has been set, so the lock text is what gets shaken into
        // view.
        showErrorFeedback();
    }
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_upiregister);
    }

    @Override
    protected void initData() {
        btnOne.setOnClickListener(keypadListener);
        btnTwo.setOnClickListener(keypadListener);
        btnThree.setOnClickListener(keypadListener);
        btnFour.setOnClickListener(keypadListener);
        btnFive.setOnClickListener(keypadListener);
        btnSix.setOnClickListener(keypadListener);
        btnSeven.setOnClickListener(keypadListener);
        btnEight.setOnClickListener(keypadListener);
        btnNine.setOnClickListener(keypadListener);
        btnZero.setOnClickListener(keypadListener);

        txtForgotMpin.setOnClickListener(keypadListener);
        txtDelete.setOnClickListener(keypadListener);

    }

    /**
     * Both back and the action-bar home item land here. CLEAR_TOP plus finish leaves HomeActivity
     * on top, carrying the current ucid, userName and sessionId, the menu id from getStateCode and
     * position 0.
     */
    protected void goToHome() {
        Intent homeActivityIntent = new Intent(this, HomeActivity.class);
        HomeIntentExtras homeExtras = new HomeIntentExtras();
        homeExtras.ucid = this.ucid;
        homeExtras.userName = this.userName;
        homeExtras.sessionId = this.sessionId;
        homeExtras.menuId = getStateCode();
        homeExtras.position = 0;
        homeActivityIntent.putExtra(homeExtras.getKey(), homeExtras);
        homeActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeActivityIntent);
        finish();
    }

    /**
     * Request code 1 is the value onActivityResult checks. merchantTxnID comes from
     * Utils.buildUniqueId, and add1 to add10 are sent as empty strings.
     */
    protected void buildPaymentParams() {
        String mid = "MERCHANT_ID_PLACEHOLDER";
        String merchantKey = "MERCHANT_KEY_PLACEHOLDER";
        Bundle param = new Bundle();
        param.putString("mid", mid);
        param.putString("merchantKey", merchantKey);
        param.putString("merchantTxnID",Utils.buildUniqueId(this));
        param.putString("appName",Utils.getAppPackageName(this));

        param.putString("add1", "");
        param.putString("add2", "");
        param.putString("add3", "");
        param.putString("add4", "");
        param.putString("add5", "");
        param.putString("add6", "");
        param.putString("add7", "");
        param.putString("add8", "");
        param.putString("add9", "");
        param.putString("add10", "");
        startActivityForResult(new Intent(this, UpiSdkActivity.class).putExtras(param), 1);
    }



    @Override
    public String getTitleText() {
        return getString(R.string.upi);
    }

    @Override
    protected void initContentViews() {
        // Views must be bound here, before resumeLockTimer below touches txtIncorrectPin and the
        // buttons.
        ButterKnife.bind(this);
        setHomeButtonEnabled(true);
        ((HFCApplication) getApplicationContext()).getAppComponent().inject(this);
        // Extras keyed session_id, ucid and user_name; each is null when absent.
        sessionId = getIntent().getStringExtra("session_id");
        ucid = getIntent().getStringExtra("ucid");
        userName = getIntent().getStringExtra("user_name");
        // Runs on each creation, so a lock started before the activity was destroyed carries on
        // with its remaining time, and the SDK screen is launched each time.
        resumeLockTimer();
        buildPaymentParams();
    }

    @Override
    public void onBackPressed() {
        goToHome();
    }

    @Override
    public void apiFailed(String apiName) {
        Utils.makeInvisible(progressbar);
        resetPin();
        showLongToast(getString(R.string.application_error));
    }

    @Override
    public void resumeLockTimer(){

        // Sets the wrong_pin text and shows forgot-MPIN whether or not a lock is active.
        txtIncorrectPin.setText(getString(R.string.wrong_pin));
        txtForgotMpin.setVisibility(View.VISIBLE);
        long lockTime = getLockTime();
        long currentTime = System.currentTimeMillis();
        // lockRemaining holds the absolute end time of the lock, not a duration. Example: a lock
        // saved at 1,000,000 ms ends at 1,120,000; at 1,030,000 the keypad is disabled and the
        // timer runs for the remaining 90,000 ms.
        long lockRemaining = lockTime + 2 * 60 * 1000L;

        if (currentTime < lockRemaining) {
            setKeypadEnabled(false);

            long msRemaining = lockRemaining - System.currentTimeMillis();
            startLockTimer( msRemaining);
        }
    }
    @Override
    public void loginFailure(String error) {

        Utils.makeInvisible(progressbar);
        resetPin();
        showAlert(getString(R.string.ga_event_sessionExpired), getString(R.string.relogin_required), false);
        AnalyticsTracker.getInstance().sendEvent(getString(R.string.ga_cat_loginCriteria), getString(R.string.ga_event_sessionExpired) ,null);
    }

    @Override
    public void loginSuccess(LoginResponseParser.Body body) {
        // Stores the returned ucid (trimmed), name and session id for goToHome and hides the
        // session layout. An exception here, such as a null ucid reaching trim, is reported as an
        // application error after clearing the PIN.
        try {
            Utils.makeInvisible(progressbar);
            resetPin();
            layout_session.setVisibility(View.GONE);

            ucid = body.getUcid().trim();
            userName = body.getName();
            sessionId = body.getSessionId();
        } catch (Exception ex) {
            resetPin();
            showLongToast(getString(R.string.application_error));
        }
    }
    @Override
    public void onClick(View v) {
        keypadListener.onClick(v);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches buildPaymentParams. Any other outcome, including a cancelled SDK
        // screen, a null result intent or another request code, finishes this activity.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String virtualAddress = bundle.getString("virtualAddress");
                // A null or "NA" address is not stored, so whatever virtual address preferences
                // already held is kept.
                if(virtualAddress!=null && !virtualAddress.equals("NA")){

                    preferences.setVirtualAddress(virtualAddress);
                }

                // The SDK's statusdesc extra is shown in txtEmpty even when no address was saved.
                txtEmpty.setText(bundle.getString("statusdesc"));

            }
        }else {

            finish();
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from touching views after destroy; the saved lock start time
        // still lets the next instance resume the lock.
        if (lockTimer != null) lockTimer.cancel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes to HomeActivity, and the item is still passed to the superclass afterwards.
        switch (item.getItemId()){
            case android.R.id.home:
                goToHome();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected long getLockTime() {
        return preferences.getLockStartTime();
    }
}
