/*
 * Drives a four-digit PIN keypad that, depending on the mode in its PasswordIntentExtras, sets a
 * new PIN (mode 1), confirms it (mode 2) or checks it against encrypted values in preferences (any
 * other mode) before logging in. Keypad clicks go through PinPadListener into pinBuilder, and the
 * fourth digit calls onPinEntered, which either relaunches this activity for confirmation, calls
 * the save-password service, or decrypts stored data and calls the login service. ServiceCall
 * reports back through the SavePasswordResponseSvc and LoginResponseSvc callbacks: a successful
 * save stores encrypted credentials and then logs in, and a successful login opens the home
 * screen. Three wrong PINs in a row disable the digits for two minutes through a CountDownTimer.
 * initContentViews must bind views and read the extras before anything touches passwordExtras.
 */
package com.valteto.mobile.hfc.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.SupportClasses.Constants;
import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.app.IIFLPreferences;
import com.valteto.mobile.hfc.encryption.HandleLoginEncryption;
import com.valteto.mobile.hfc.models.HandleLoginData;
import com.valteto.mobile.hfc.models.HomeIntentExtras;
import com.valteto.mobile.hfc.models.NewUserIntent;
import com.valteto.mobile.hfc.models.PasswordIntentExtras;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.mobile.hfc.utils.CleverTapUtils;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.InvokeActivities;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.webservice.login.LoginRequestParser;
import com.valteto.webservice.login.LoginResponseParser;
import com.valteto.webservice.login.LoginResponseSvc;
import com.valteto.webservice.savePassword.SavePasswordRequestParser;
import com.valteto.webservice.savePassword.SavePasswordResponseParser;
import com.valteto.webservice.savePassword.SavePasswordResponseSvc;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * Acts as the callback target for both ServiceCall requests it makes, so results arrive in
 * savePasswordSuccess/Failure and loginSuccess/Failure on this activity.
 */
public class EnterPasswordActivity extends com.valteto.mobile.hfc.activities.BaseActivity implements InvokeActivities, SavePasswordResponseSvc, LoginResponseSvc {
    /**
     * These view fields are filled by ButterKnife.bind in initContentViews and nulled by the
     * binder's unbind, so they are unusable before binding and after unbinding.
     */
    @BindView(2131364011)
    TextView txtActivityLabel;
    @BindView(2131363973)
    TextView txtIncorrectPin;
    @BindView(2131363966)
    TextView txtForgotMpin;
    @BindView(2131363943)
    TextView txtDelete;
    @BindView(2131362150)
    Button btnFour;
    @BindView(2131362148)
    Button btnFive;
    @BindView(2131362177)
    Button btnSix;
    @BindView(2131362176)
    Button btnSeven;
    @BindView(2131362143)
    Button btnEight;
    @BindView(2131362159)
    Button btnNine;
    @BindView(2131362161)
    Button btnOne;
    @BindView(2131362183)
    Button btnTwo;
    @BindView(2131362182)
    Button btnThree;
    @BindView(2131362189)
    Button btnZero;
    @BindView(2131363249)
    View viewPasswordFour;
    @BindView(2131363250)
    View viewPasswordOne;
    @BindView(2131363251)
    View viewPasswordThree;
    @BindView(2131363252)
    View viewPasswordTwo;
    @BindView(2131362820)
    LinearLayout layoutPassword;
    @BindView(2131363340)
    LinearLayout progressbar;
    @BindView(2131363381)
    RelativeLayout rootLayout;

    /**
     * One listener instance serves all ten digit buttons, the delete and forgot links, and the
     * activity's own onClick.
     */
    private final PinPadListener keypadListener = new PinPadListener();
    private final HandleLoginEncryption loginEncryption = new HandleLoginEncryption();
    /**
     * Digits typed so far, never more than four; it is replaced rather than cleared whenever input
     * is reset.
     */
    private StringBuilder pinBuilder = new StringBuilder();
    /**
     * PIN accepted in the mode-1 step, kept so the mode-2 step can compare against it and
     * storeSession can encrypt it.
     */
    private String firstEnteredPin;
    /**
     * Held so onDestroy can cancel a running lock countdown.
     */
    private CountDownTimer lockTimer;

    private PasswordIntentExtras passwordExtras;
    /**
     * Navigation values seeded from the intent extras or configureFlow and read only when opening
     * the home screen, where flow type 1 means auto-navigate.
     */
    private int pendingFlowType;
    private String newPasswordKey;
    /**
     * The default of 3 holds only until readIntentExtras or configureFlow overwrites it.
     */
    private int pendingFlowCount = 3;
    private String ucid;
    private String userName;
    private String sessionId;
    /**
     * Consecutive failed checks in this instance; reaching 3 starts the lock, and the timer's
     * onFinish sets it back to 0.
     */
    private int wrongPinCount;

    /**
     * Empties the digits, clears all four dots and disables delete, so the next entry starts from
     * nothing; used after errors, service replies and new intents.
     */
    private void resetPin() {
        pinBuilder = new StringBuilder();
        updatePinDots(0);
        txtDelete.setEnabled(false);
    }

    /**
     * Records the lock start in wall-clock milliseconds in preferences so the value can outlive
     * this activity instance.
     */
    private void saveLockTime() {
        final long lockStart = System.currentTimeMillis();
        preferences.setLongSetting1(lockStart);
    }

    /**
     * onWrongPin sets the label text before calling this; here the label is shown with a shake and
     * a 300 ms vibration, and input is then cleared.
     */
    private void showErrorFeedback() {
        // show incorrect msg
        txtIncorrectPin.setVisibility(View.VISIBLE);
        Animation shakeAnimation = AnimationUtils.loadAnimation(EnterPasswordActivity.this, R.anim.shake);
        txtIncorrectPin.startAnimation(shakeAnimation);
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(300L); // Vibrate for 300 milliseconds
        resetPin();
    }

    /**
     * Counts down span milliseconds in one-second ticks; only onFinish has an effect, undoing the
     * lock by zeroing wrongPinCount, hiding the error label and re-enabling the digits.
     */
    private void startLockTimer(long span) {
        lockTimer = new CountDownTimer(span, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                String remaining = "" + millisUntilFinished;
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
     * Update pin pad dots
     */
    private void updatePinDots(int count) {
        // count is how many leading dots take one background resource while the rest take the
        // other; for 2, the first two change and the last two do not. Any value outside 1 to 4,
        // such as 0 from resetPin, resets all four.
        switch (count) {
            case 1:
                viewPasswordOne.setBackgroundResource(2131231237);
                viewPasswordTwo.setBackgroundResource(2131231236);
                viewPasswordThree.setBackgroundResource(2131231236);
                viewPasswordFour.setBackgroundResource(2131231236);
                break;

            case 2:
                viewPasswordOne.setBackgroundResource(2131231237);
                viewPasswordTwo.setBackgroundResource(2131231237);
                viewPasswordThree.setBackgroundResource(2131231236);
                viewPasswordFour.setBackgroundResource(2131231236);
                break;

            case 3:
                viewPasswordOne.setBackgroundResource(2131231237);
                viewPasswordTwo.setBackgroundResource(2131231237);
                viewPasswordThree.setBackgroundResource(2131231237);
                viewPasswordFour.setBackgroundResource(2131231236);
                break;

            case 4:
                viewPasswordOne.setBackgroundResource(2131231237);
                viewPasswordTwo.setBackgroundResource(2131231237);
                viewPasswordThree.setBackgroundResource(2131231237);
                viewPasswordFour.setBackgroundResource(2131231237);
                break;

            default:
                viewPasswordOne.setBackgroundResource(2131231236);
                viewPasswordTwo.setBackgroundResource(2131231236);
                viewPasswordThree.setBackgroundResource(2131231236);
                viewPasswordFour.setBackgroundResource(2131231236);
                break;
        }
    }

    /**
     * True only when the whole PIN is one digit repeated: 7777 matches through the back-reference,
     * 7771 does not, and an empty string does not because one digit is required.
     */
    private boolean isRepeatedDigits(String pin) {
        Pattern MY_PATTERN = Pattern.compile("^([0-9])\\1*$");
        boolean b = MY_PATTERN.matcher(pin).find();
        if (b) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the ascending run that starts at the first digit and compares it with the whole PIN:
     * 3456 matches, 6543 does not. A first digit of 7, 8 or 9 yields five characters such as
     * 78910, so those PINs never count as sequential. The first character must be a digit or
     * parseInt throws.
     */
    private boolean isSequentialDigits(String pin) {

        int firstDigit = Integer.parseInt(String.valueOf(pin.charAt(0)));
        String seq = "" + (firstDigit) + (firstDigit + 1) + (firstDigit + 2) + (firstDigit + 3);
        if (seq.equals(pin)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Offline, it clears input and shows a toast without sending anything. Otherwise it shows the
     * progress view and sends user id, hashed device id, app version name and OS release; the PIN
     * is not part of this request and is stored locally only after success.
     */
    private void savePassword() {
        if (!DeviceFunctions.isNetworkAvailable(this)) {
            resetPin();
            showToast(getString(2131952682));
            return;
        }
        final String encodedDeviceId = loginEncryption.getHashedDeviceId(EnterPasswordActivity.this);
        Utils.makeVisible(progressbar);
        SavePasswordRequestParser request = new SavePasswordRequestParser(passwordExtras.userId, encodedDeviceId,
                DeviceFunctions.getVersionName(EnterPasswordActivity.this), Build.VERSION.RELEASE);
        ServiceCall.getInstance().savePassword(this, request);
    }

    private void onPinEntered() {
        switch (passwordExtras.mode) {
            // Confirmation step: succeeds only when the four digits equal firstEnteredPin. That
            // field is set only by this instance's mode-1 branch, so a match needs this same
            // instance to have received the mode-2 extras through onNewIntent; while it is null
            // the error path runs.
            case 2:
                if (firstEnteredPin == null || pinBuilder.toString() == null || !firstEnteredPin.equals(pinBuilder.toString())) {
                    showErrorFeedback();
                } else {
                    savePassword();
                }
                break;

            // Verification step for every mode other than 1 and 2: the stored values from
            // preferences plus the typed PIN go to decryptDataField, and only a result equal to
            // the reference string resource leads to decryptLoginData and the login call. A
            // mismatch or any decryption exception counts as one wrong attempt.
            default:
                final HandleLoginData loginData = buildLoginData();
                loginData.pin = pinBuilder.toString();

                try {
                    final String pin = loginEncryption.decryptDataField(loginData);
                    if (pin.equals(getString(2131952156))) {
                        final HandleLoginData decryptedData = loginEncryption.decryptLoginData(loginData);
                        loginWithCredentials(decryptedData.userId, decryptedData.password);
                    } else
                        onWrongPin();
                } catch (Exception e) {
                    onWrongPin();
                    e.printStackTrace();
                }

                break;

            // Set step: repeated or ascending PINs are rejected with a vibration and an alert
            // without counting as wrong attempts; an accepted PIN is kept and the confirmation
            // screen is opened in mode 2.
            case 1:
                if (isRepeatedDigits(pinBuilder.toString()) || isSequentialDigits(pinBuilder.toString())) {
                    pinBuilder = new StringBuilder();
                    updatePinDots(0);
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(300L); // Vibrate for 300 milliseconds
                    showAlert(getString(2131951998), getString(2131952486), false);
                } else {
                    firstEnteredPin = pinBuilder.toString();
                    Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                    findViewById(2131362609).startAnimation(anim);
                    openActivity(Constants.Password.ActivityIds.RE_ENTER_PASSWORD);
                }
                break;
        }
    }

    /**
     * Storing comes before the login call, so the encrypted credentials are already saved even if
     * login then fails; the hashed device id fills the second login argument, the slot the
     * verification path fills with the decrypted password.
     */
    private void saveCredentialsAndLogin(String encodedDeviceId) {
        storeSession(encodedDeviceId);
        loginWithCredentials(passwordExtras.userId, encodedDeviceId);
    }

    /**
     * Encrypts the trimmed confirmed PIN with the user id, hashed device id and the reference
     * string, then writes the encrypted user id, password and session token to preferences and
     * sets boolean setting 4, which the forgot-PIN link sets back to false. firstEnteredPin must
     * be non-null here.
     */
    private void storeSession(String encodedDeviceId) {
        HandleLoginData encryptedData = null;
        try {
            final HandleLoginData loginData = new HandleLoginData(firstEnteredPin.trim(), passwordExtras.userId,
                    encodedDeviceId, getString(2131952156));
            encryptedData = loginEncryption.encryptLoginData(loginData);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(e.getMessage());
        }

        // store encrypted credentials in preferences
        preferences.setStringSetting14(encryptedData.userId);
        preferences.setStringSetting2(encryptedData.password);
        preferences.setStringSetting5(encryptedData.sessionToken);
        preferences.setBooleanSetting4(true);
    }

    /**
     * Sets the title and the tracked screen name from the mode: modes 1 and 2 each use one string
     * for both, while other modes use one string for the label and another for tracking. Does
     * nothing while passwordExtras is null.
     */
    private void updateActivityLabel() {
        if (passwordExtras != null) {
            switch (passwordExtras.mode) {
                case 1:
                    txtActivityLabel.setText(getString(2131951815));
                    AnalyticsTracker.getInstance().trackScreen(getString(2131951815));
                    break;

                case 2:
                    txtActivityLabel.setText(getString(2131952564));
                    AnalyticsTracker.getInstance().trackScreen(getString(2131952564));
                    break;

                default:
                    txtActivityLabel.setText(getString(2131951992));
                    AnalyticsTracker.getInstance().trackScreen(getString(2131952323));
                    break;
            }
        }
    }

    /**
     * Toggles only the ten digit buttons, so delete and the forgot link stay usable during a lock.
     */
    private void setKeypadEnabled(boolean status) {
        btnZero.setEnabled(status);
        btnOne.setEnabled(status);
        btnTwo.setEnabled(status);
        btnThree.setEnabled(status);
        btnFour.setEnabled(status);
        btnFive.setEnabled(status);
        btnSix.setEnabled(status);
        btnSeven.setEnabled(status);
        btnEight.setEnabled(status);
        btnNine.setEnabled(status);
    }

    /**
     * Same offline handling as savePassword; the reply arrives in loginSuccess or loginFailure,
     * which hide the progress view again.
     */
    private void loginWithCredentials(String userId, String encodedDeviceId) {
        if (!DeviceFunctions.isNetworkAvailable(this)) {
            resetPin();
            showToast(getString(2131952682));
            return;
        }
        Utils.makeVisible(progressbar);
        LoginRequestParser request = new LoginRequestParser(userId, encodedDeviceId,
                DeviceFunctions.getVersionName(EnterPasswordActivity.this), Build.VERSION.RELEASE);
        ServiceCall.getInstance().login(this, request);
    }

    /**
     * The PIN slot starts null and onPinEntered fills it; the other three values come from string
     * settings 3, 6 and 7.
     */
    private HandleLoginData buildLoginData() {
        return new HandleLoginData(null, preferences.getStringSetting3(), preferences.getStringSetting6(), preferences.getStringSetting7());
    }

    /**
     * Each call counts one failure and shows the generic message; on exactly the third it also
     * disables the digits, swaps in a message formatted with "2", saves the lock start, starts a
     * 120000 ms timer and logs an event. The count cannot pass 3 because digits stay disabled
     * until the timer resets it, and showErrorFeedback runs in every case.
     */
    private void onWrongPin() {
        txtIncorrectPin.setText(getString(2131952158));
        wrongPinCount++;
        if (wrongPinCount == 3) {
            setKeypadEnabled(false);
            String msg = String.format(getString(2131951724), "2");
            txtIncorrectPin.setText(msg);
            saveLockTime();
            startLockTimer(120000L);
            AnalyticsTracker.getInstance().sendEvent(getString(2131952107), getString(2131952093), null);
        }
        showErrorFeedback();
    }

    @Override
    protected void initLayout() {
        setContentView(2131558448);
    }

    @Override
    protected void initData() {
        // Every clickable control shares keypadListener, which dispatches on the view id.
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
     * Overwrites the navigation values read from the intent, then refreshes the title and
     * reapplies any pending lock; passwordExtras must already be set because resumeLockTimer reads
     * its mode.
     */
    public void configureFlow(int flowType, String flowName, int flags, int flowCount) {
        // flags is unused
        pendingFlowType = flowType;
        newPasswordKey = flowName;
        pendingFlowCount = flowCount;
        updateActivityLabel();
        resumeLockTimer();
    }

    @Override
    public void apiFailed(String errorMessage) {

        // Logs a set-PIN failure event, hides the progress view, clears input and shows a fixed
        // toast rather than errorMessage.
        CleverTapUtils.Companion.pushEvent(EnterPasswordActivity.this, CleverTapUtils.Event.M_PIN, CleverTapUtils.EventKeys.SET_M_PIN, CleverTapUtils.EventValues.FAILURE);
        Utils.makeInvisible(progressbar);
        resetPin();
        showLongToast(getString(2131952683));
    }

    public void openActivity(Enum<?> activityId) {
        Intent intent = null;

        switch ((Constants.Password.ActivityIds) activityId) {
            // Forgot-PIN path: opens registration with a title string.
            case NEW_USER:
                intent = new Intent(EnterPasswordActivity.this, NewUserActivity.class);
                final NewUserIntent newUserIntent = new NewUserIntent();
                newUserIntent.title = getString(2131952088);
                intent.putExtra(newUserIntent.getExtraKey(), newUserIntent);
                break;

            // Relaunches this activity class in mode 2 carrying only the user id, so the flow
            // values from the first launch are not in the new extras.
            case RE_ENTER_PASSWORD:
                intent = new Intent(EnterPasswordActivity.this, EnterPasswordActivity.class);
                final PasswordIntentExtras extras = new PasswordIntentExtras();
                extras.mode = 2;
                extras.userId = passwordExtras.userId;
                intent.putExtra(extras.getExtraKey(), extras);
                break;

            case HOME_SCREEN:
                // New-task plus clear-task leaves the home screen as the only activity in the
                // task, so back cannot return to PIN entry.
                intent = new Intent(EnterPasswordActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                // save ucid
                preferences.setStringSetting13(ucid);
                // Name, session id, the extras' flow count and remember flag are persisted
                // alongside the ucid before the launch, using the values loginSuccess just set.
                preferences.setStringSetting15(userName);
                preferences.setStringSetting11(sessionId);
                preferences.setLongSetting2(passwordExtras.flowCount);
                preferences.setIntSetting2(passwordExtras.remeberFlag);

                final HomeIntentExtras homeIntentExtras = new HomeIntentExtras();
                homeIntentExtras.ucid = ucid;
                homeIntentExtras.userName = userName;
                homeIntentExtras.sessionId = sessionId;
                // Flow type 1 requests auto-navigation using the pending count and key; for
                // example, flow type 1 with count 3 sends menuId 3 and autoNavigate 1. Any other
                // type takes menuId from the extras' flow count.
                if (pendingFlowType == 1) {
                    homeIntentExtras.menuId = pendingFlowCount;
                    homeIntentExtras.autoNavigate = 1;
                    homeIntentExtras.screenName = newPasswordKey;
                } else {
                    homeIntentExtras.menuId = passwordExtras.flowCount;
                }
                homeIntentExtras.userType = passwordExtras.remeberFlag;
                intent.putExtra(homeIntentExtras.getExtraKey(), homeIntentExtras);
                break;
        }

        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fragment_in_bottom_to_top);
    }

    /**
     * Must run before anything reads passwordExtras; it copies the flow type, key and count into
     * the pending fields that openActivity uses.
     */
    public void readIntentExtras() {
        final PasswordIntentExtras parcelableExtra = getIntent().getParcelableExtra(new PasswordIntentExtras().getExtraKey());
        passwordExtras = parcelableExtra;

        pendingFlowType = passwordExtras.flowType;
        newPasswordKey = passwordExtras.newPasswordKey;
        int flag = passwordExtras.flag;
        pendingFlowCount = passwordExtras.flowCount;
    }

    @Override
    public void resumeLockTimer() {
        // Only mode 3 shows the forgot link and restores a lock. With a stored start S the lock
        // ends at S + 120000; at S + 30000 the digits are disabled and a 90000 ms timer runs,
        // while an end already past, as when the stored value is 0, leaves the keypad enabled.
        if (passwordExtras.mode == 3) {
            txtIncorrectPin.setText(getString(2131952158));
            txtForgotMpin.setVisibility(View.VISIBLE);
            final long startTime = getLockTime();
            final long systemTime = System.currentTimeMillis();
            final long endTime = startTime + 120000L;

            if (systemTime < endTime) {
                setKeypadEnabled(false);
                startLockTimer(endTime - System.currentTimeMillis());
            }
        }
    }

    @Override
    public void loginFailure(String errorMessage) {
        // Clears input and shows an alert but does not count a wrong attempt, since the PIN
        // already passed the local check.
        CleverTapUtils.Companion.pushEvent(EnterPasswordActivity.this, CleverTapUtils.Event.M_PIN, CleverTapUtils.EventKeys.VALIDATE_M_PIN, CleverTapUtils.EventValues.FAILURE);
        Utils.makeInvisible(progressbar);
        resetPin();
        showAlert(getString(2131952217), getString(2131952326), false);
        AnalyticsTracker.getInstance().sendEvent(getString(2131952100), getString(2131952217), null);
    }

    @Override
    public void loginSuccess(LoginResponseParser.Body loginBody) {
        // A null or malformed body, such as a null ucid failing at trim, lands in the catch, which
        // clears input, shows a toast and stays on this screen.
        try {
            Utils.makeInvisible(progressbar);
            resetPin();
            ucid = loginBody.getUcid().trim();
            userName = loginBody.getName();
            sessionId = loginBody.getSessionId();
            HashMap<String, String> eventAtributes = new HashMap<>();
            eventAtributes.put(CleverTapUtils.EventKeys.VALIDATE_M_PIN.getEventKey(), CleverTapUtils.EventKeys.VALIDATE_M_PIN.getEventKey() + " " + CleverTapUtils.EventValues.SUCCESS.getEventValues());
            eventAtributes.put(CleverTapUtils.EventKeys.UCID.getEventKey(), ucid);
            eventAtributes.put(CleverTapUtils.EventKeys.NAME.getEventKey(), userName);
            CleverTapUtils.Companion.pushEventData(EnterPasswordActivity.this, CleverTapUtils.Event.M_PIN, eventAtributes);


            // openActivity reads ucid, userName and sessionId, so they must be assigned first;
            // finish then closes this screen.
            openActivity(Constants.Password.ActivityIds.HOME_SCREEN);
            finish();
        } catch (Exception e) {
            resetPin();
            showLongToast(getString(2131952683));
        }
    }

    @Override
    public void onClick(View view) {
        // Delegates so clicks routed to the activity go through the same id dispatch as the
        // keypad.
        keypadListener.onClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending onFinish from touching the views of a destroyed activity.
        super.onDestroy();
        if (lockTimer != null)
            lockTimer.cancel();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Handles a new launch reaching this instance by clearing input, swapping in the new
        // extras and retitling; firstEnteredPin, wrongPinCount and the pending flow fields are
        // kept, and no lock check runs.
        super.onNewIntent(intent);
        resetPin();
        final PasswordIntentExtras parcelableExtra = intent.getParcelableExtra(new PasswordIntentExtras().getExtraKey());
        passwordExtras = parcelableExtra;
        updateActivityLabel();
    }

    @Override
    protected long getLockTime() {
        // Supplies the lock start that resumeLockTimer adds 120000 ms to, read from long setting
        // 3.
        return preferences.getLongSetting3();
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    protected void initContentViews() {
        // Order matters: views must be bound before any label or keypad use, preferences fetched
        // before stored values are read, and extras read before updateActivityLabel and
        // resumeLockTimer, which both use passwordExtras.
        ButterKnife.bind(this);
        preferences = IIFLPreferences.getInstance();
        readIntentExtras();
        updateActivityLabel();
        resumeLockTimer();
    }

    @Override
    public void savePasswordFailure(String errorMessage) {
        CleverTapUtils.Companion.pushEvent(EnterPasswordActivity.this, CleverTapUtils.Event.M_PIN, CleverTapUtils.EventKeys.SET_M_PIN, CleverTapUtils.EventValues.FAILURE);
        Utils.makeInvisible(progressbar);
        resetPin();

        // Unlike apiFailed, this shows the server's own message rather than a fixed string.
        showLongToast(errorMessage);
    }

    @Override
    public void savePasswordSuccess(SavePasswordResponseParser.Body savePasswordBody) {
        // Recomputes the device hash, shows the server message, then stores credentials and starts
        // login; an exception anywhere in that sequence skips the success events, clears input and
        // shows a generic toast.
        final String encodedDeviceId = loginEncryption.getHashedDeviceId(EnterPasswordActivity.this);
        Utils.makeInvisible(progressbar);

        try {
            showLongToast(savePasswordBody.getMsg());
            saveCredentialsAndLogin(encodedDeviceId);
            CleverTapUtils.Companion.pushEvent(EnterPasswordActivity.this, CleverTapUtils.Event.M_PIN, CleverTapUtils.EventKeys.SET_M_PIN, CleverTapUtils.EventValues.SUCCESS);
            AnalyticsTracker.getInstance().sendEvent(getString(2131952099), getString(2131952118), null);
        } catch (Exception e) {
            resetPin();
            showLongToast(getString(2131952683));
        }
    }

    /**
     * Turns clicks into edits of pinBuilder and keeps the dots and the delete link in step with
     * its length.
     */
    private class PinPadListener implements View.OnClickListener {
        /**
         * Removes the last digit if there is one and hides the error; 12 becomes 1 and then the
         * empty string, at which point delete is disabled again.
         */
        private void deleteDigit() {
            txtIncorrectPin.setVisibility(View.INVISIBLE);
            if (pinBuilder.length() > 0) {
                pinBuilder.deleteCharAt(pinBuilder.length() - 1);
                updatePinDots(pinBuilder.length());

                if (pinBuilder.length() == 0) {
                    txtDelete.setEnabled(false);
                }
            }
        }

        /**
         * Ignores input once four digits are held, so the digit that makes four triggers
         * onPinEntered once; each outcome either resets pinBuilder or leaves it full, where
         * further digits are dropped.
         */
        private void appendDigit(String digit) {
            txtIncorrectPin.setVisibility(View.INVISIBLE);
            if (pinBuilder.length() >= 4) {
                return;
            }
            pinBuilder.append(digit);
            txtDelete.setEnabled(true);
            updatePinDots(pinBuilder.length());

            if (pinBuilder.length() == 4) {
                onPinEntered();
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Forgot PIN: clears the flag storeSession set and empties string setting 10
                // before sending the user to registration and closing this screen.
                case R.id.txt_forgot_mpin:
                    preferences.setBooleanSetting4(false);
                    preferences.setStringSetting10("");
                    openActivity(Constants.Password.ActivityIds.NEW_USER);
                    finish();
                    break;


                case R.id.txt_delete:
                    deleteDigit();
                    break;

                case R.id.btn_zero:
                    appendDigit("0");
                    break;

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

            }
        }
    }

}
