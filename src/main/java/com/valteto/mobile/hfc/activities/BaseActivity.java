package com.valteto.mobile.hfc.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.app.IIFLPreferences;
import com.valteto.mobile.hfc.caching.DBDAOImpl;
import com.valteto.mobile.hfc.encryption.HandleLoginEncryption;
import com.valteto.mobile.hfc.models.HandleLoginData;
import com.valteto.mobile.hfc.models.NewUserIntent;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.webservice.login.LoginRequestParser;
import com.valteto.webservice.login.LoginResponseParser;
import com.valteto.webservice.login.LoginResponseSvc;

public abstract class BaseActivity extends AppCompatActivity implements LoginResponseSvc {

    private static Fragment currentFragment;
    /**
     * Shared by every instance of every subclass, so one screen's setStateCode is seen by all; it
     * starts at 3 until set.
     */
    private static int stateCode = 3;
    View dot4;
    Button key1Button;
    Button key2Button;
    Button key3Button;
    Button key4Button;
    Button key5Button;
    Button key6Button;
    Button key7Button;
    Button key8Button;
    Button key9Button;
    Button key0Button;
    RelativeLayout contentLayout;
    MyListener listener;
    protected ProgressDialog progressDialog;
    protected IIFLPreferences preferences;
    protected DBDAOImpl dbDao;
    public Toolbar toolbar;
    LinearLayout loadingLayout;
    private CountDownTimer lockTimer;
    public String sessionId;
    public String userName;
    public String ucid;
    private int failedAttempts;
    TextView messageText;
    TextView newUserLink;
    TextView backspaceButton;
    View dot1;
    View dot2;
    View dot3;
    /**
     * One listener serves every key, the backspace and the new-user link; it dispatches on the
     * view id.
     */
    private final KeypadListener keypadListener = new KeypadListener();
    private final HandleLoginEncryption loginEncryption = new HandleLoginEncryption();

    /**
     * Holds at most four digits. A PIN is checked only when it reaches exactly four.
     */
    private StringBuilder pinBuffer = new StringBuilder();

    private class KeypadListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.key_1:
                    onDigitPressed("1");
                    break;
                case R.id.key_2:
                    onDigitPressed("2");
                    break;
                case R.id.key_3:
                    onDigitPressed("3");
                    break;
                case R.id.key_4:
                    onDigitPressed("4");
                    break;
                case R.id.key_5:
                    onDigitPressed("5");
                    break;
                case R.id.key_6:
                    onDigitPressed("6");
                    break;
                case R.id.key_7:
                    onDigitPressed("7");
                    break;
                case R.id.key_8:
                    onDigitPressed("8");
                    break;
                case R.id.key_9:
                    onDigitPressed("9");
                    break;
                case R.id.key_0:
                    onDigitPressed("0");
                    break;
                case R.id.key_backspace:
                    onBackspacePressed();
                    break;
                case R.id.tv_new_user:
                    // The stored PIN flag is cleared before leaving, and finish() keeps this
                    // screen off the back stack.
                    preferences.setPinSet(false);
                    Intent intent = new Intent(BaseActivity.this, NewUserActivity.class);
                    NewUserIntent newUserIntent = new NewUserIntent();
                    newUserIntent.navigateFrom = getString(R.string.navigate_from_login_new_user);
                    intent.putExtra(newUserIntent.getIntentKey(), newUserIntent);
                    startActivity(intent);
                    finish();
                    break;
            }
        }

        private void onDigitPressed(String digit) {

            // The error message is hidden on every press, even one ignored because four digits are
            // already entered.
            messageText.setVisibility(View.INVISIBLE);
            // A fifth digit is dropped, so verifyPin runs once per four-digit entry.
            if (pinBuffer.length() >= 4) return;

            pinBuffer.append(digit);
            if (backspaceButton != null) backspaceButton.setEnabled(true);
            setDotsForLength(pinBuffer.length());
            if (pinBuffer.length() == 4) verifyPin();
        }

        private void onBackspacePressed() {
            messageText.setVisibility(View.INVISIBLE);
            // On an empty buffer this only hides the message.
            if (pinBuffer.length() > 0) {
                pinBuffer.deleteCharAt(pinBuffer.length() - 1);
                setDotsForLength(pinBuffer.length());
                if (pinBuffer.length() == 0 && backspaceButton != null) backspaceButton.setEnabled(false);
            }
        }
    }

    private void verifyPin() {
        HandleLoginData data = buildLoginData();
        // The entered PIN is added to the stored encrypted values; the first field stays null.
        data.pin = pinBuffer.toString();

        try {
            // Only the exact success string counts; any other result, or any exception from
            // validate or decrypt, is a wrong PIN.
            boolean isSuccess = loginEncryption.validate(data)
                    .equals(getString(R.string.success_true));
            if (isSuccess) {
                HandleLoginData success = loginEncryption.decrypt(data);
                loginWithCredentials(success.userId, success.password);
            } else onWrongPin();
        } catch (Exception e) {
            onWrongPin();
            e.printStackTrace();
        }
    }

    private void resetPin() {
        // A new builder is used rather than clearing the old one; dots and backspace follow it to
        // the empty state.
        pinBuffer = new StringBuilder();
        setDotsForLength(0);
        if (backspaceButton != null) backspaceButton.setEnabled(false);
    }

    private void setDotBackground(View dot, int res) {
        if (dot != null) dot.setBackgroundResource(res);
    }

    private void saveLockTime() {
        long now = System.currentTimeMillis();
        preferences.setLockTime(now);
    }

    private void showErrorFeedback() {
        messageText.setVisibility(View.VISIBLE);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        messageText.startAnimation(shake);
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 300 ms. The PIN is reset last, after the fourth dot has been drawn.
        v.vibrate(300);
        resetPin();
    }

    protected abstract void initLayout();

    protected abstract void initData();

    protected abstract void initContentViews();

    public abstract String getTitleText();

    /**
     * Static, so the value is shared across all activities, not kept per screen.
     */
    public static void setStateCode(int stateCode) {
        BaseActivity.stateCode = stateCode;
    }

    public static void setCurrentFragment(Fragment currentFragment) {
        BaseActivity.currentFragment = currentFragment;
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar_base);
        if (toolbar != null) {
            toolbar.setTitle(getTitleText());
            setSupportActionBar(toolbar);
        }
    }

    private void startLockTimer(long remainingTime) {
        // Ticks every 1000 ms, but only onFinish has an effect: it clears the failure count and
        // turns the digits back on.
        lockTimer = new CountDownTimer(remainingTime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                String counter = millisUntilFinished + "";
            }

            @Override
            public void onFinish() {
                failedAttempts = 0;
                messageText.setVisibility(View.INVISIBLE);
                setKeypadEnabled(true);
            }
        }.start();
    }

    /**
     * Any length outside 1 to 4, including 0, shows all four dots unselected.
     */
    private void setDotsForLength(int length) {
        switch (length) {
            case 1:
                setDotBackground(dot1, R.drawable.bg_selected_dot);
                setDotBackground(dot2, R.drawable.bg_unselected_dot);
                setDotBackground(dot3, R.drawable.bg_unselected_dot);
                setDotBackground(dot4, R.drawable.bg_unselected_dot);
                break;
            case 2:
                setDotBackground(dot1, R.drawable.bg_selected_dot);
                setDotBackground(dot2, R.drawable.bg_selected_dot);
                setDotBackground(dot3, R.drawable.bg_unselected_dot);
                setDotBackground(dot4, R.drawable.bg_unselected_dot);
                break;
            case 3:
                setDotBackground(dot1, R.drawable.bg_selected_dot);
                setDotBackground(dot2, R.drawable.bg_selected_dot);
                setDotBackground(dot3, R.drawable.bg_selected_dot);
                setDotBackground(dot4, R.drawable.bg_unselected_dot);
                break;
            case 4:
                setDotBackground(dot1, R.drawable.bg_selected_dot);
                setDotBackground(dot2, R.drawable.bg_selected_dot);
                setDotBackground(dot3, R.drawable.bg_selected_dot);
                setDotBackground(dot4, R.drawable.bg_selected_dot);
                break;
            default:
                setDotBackground(dot1, R.drawable.bg_unselected_dot);
                setDotBackground(dot2, R.drawable.bg_unselected_dot);
                setDotBackground(dot3, R.drawable.bg_unselected_dot);
                setDotBackground(dot4, R.drawable.bg_unselected_dot);
                break;
        }
    }

    /**
     * Expects all ten digit buttons to be bound. Backspace and the new-user link are left as they
     * are, so they still work during a lock.
     */
    private void setKeypadEnabled(boolean enabled) {
        key0Button.setEnabled(enabled);
        key1Button.setEnabled(enabled);
        key2Button.setEnabled(enabled);
        key3Button.setEnabled(enabled);
        key4Button.setEnabled(enabled);
        key5Button.setEnabled(enabled);
        key6Button.setEnabled(enabled);
        key7Button.setEnabled(enabled);
        key8Button.setEnabled(enabled);
        key9Button.setEnabled(enabled);
    }

    private void loginWithCredentials(String clientCode, String pwd) {
        // Without a network no request is sent and the entered PIN is discarded.
        if (!DeviceFunctions.isNetworkAvailable(this)) {
            resetPin();
            showToast(getString(R.string.networkerror));
            return;
        }
        // The loading view stays up until apiFailed, loginFailure or loginSuccess hides it.
        Utils.makeVisible(loadingLayout);
        LoginRequestParser loginRequestParser = new LoginRequestParser(clientCode, pwd,
                DeviceFunctions.getDeviceId(this), Build.VERSION.RELEASE);
        ServiceCall.getInstance().login(this, loginRequestParser);
    }

    private HandleLoginData buildLoginData() {
        return new HandleLoginData(null,
                preferences.getEncryptedClientCode(),
                preferences.getEncryptedPassword(),
                preferences.getEncryptedPin());
    }

    public static int getStateCode() {
        return stateCode;
    }

    public static Fragment getCurrentFragment() {
        return currentFragment;
    }

    private void onWrongPin() {
        messageText.setText(getString(R.string.pin_mismatch));
        // The count lives only in memory; it is reset only when a lock timer finishes.
        failedAttempts++;

        // Third wrong PIN locks the keypad for two minutes
        if (failedAttempts == 3) {
            setKeypadEnabled(false);
            String msg = String.format(getString(R.string.login_btn_session_expire),
                    2);
            messageText.setText(msg);
            // Saved so resumeLockTimer can restore the remaining lock time after the screen is
            // recreated.
            saveLockTime();
            startLockTimer(120000L);

            AnalyticsTracker.getInstance().trackEvent(getString(R.string.login_screen_text), getString(R.string.category_wrong_pin), null);
        }
        // Runs on every miss, including the one that locks, so the buffer is always cleared.
        showErrorFeedback();
    }

    private void bindViews() {
        contentLayout = findViewById(R.id.activity_login_content);
        loadingLayout = findViewById(R.id.activity_handle_login_loading);
        messageText = findViewById(R.id.tv_handle_login_message);
        newUserLink = findViewById(R.id.tv_new_user);
        backspaceButton = findViewById(R.id.key_backspace);
        //Dots
        dot1 = findViewById(R.id.view_dot1);
        dot2 = findViewById(R.id.view_dot2);
        dot3 = findViewById(R.id.view_dot3);
        dot4 = findViewById(R.id.view_dot4);
        //Keypad
        key1Button = findViewById(R.id.key_1);
        key2Button = findViewById(R.id.key_2);
        key3Button = findViewById(R.id.key_3);
        key4Button = findViewById(R.id.key_4);
        key5Button = findViewById(R.id.key_5);
        key6Button = findViewById(R.id.key_6);
        key7Button = findViewById(R.id.key_7);
        key8Button = findViewById(R.id.key_8);
        key9Button = findViewById(R.id.key_9);
        key0Button = findViewById(R.id.key_0);
    }

    /**
     * Each view may be missing from a subclass layout, hence the null checks; content is shown
     * before keys are wired.
     */
    protected void enableKeypad() {
        //Before showing keyboard make sure you make content visible
        if (contentLayout != null) contentLayout.setVisibility(View.VISIBLE);
        if (key1Button != null) key1Button.setOnClickListener(keypadListener);
        if (key2Button != null) key2Button.setOnClickListener(keypadListener);
        if (key3Button != null) key3Button.setOnClickListener(keypadListener);
        if (key4Button != null) key4Button.setOnClickListener(keypadListener);
        if (key5Button != null) key5Button.setOnClickListener(keypadListener);
        if (key6Button != null) key6Button.setOnClickListener(keypadListener);
        if (key7Button != null) key7Button.setOnClickListener(keypadListener);
        if (key8Button != null) key8Button.setOnClickListener(keypadListener);
        if (key9Button != null) key9Button.setOnClickListener(keypadListener);
        if (key0Button != null) key0Button.setOnClickListener(keypadListener);

        if (newUserLink != null) newUserLink.setOnClickListener(keypadListener);
        if (backspaceButton != null) backspaceButton.setOnClickListener(keypadListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = IIFLPreferences.getInstance();
        dbDao = DBDAOImpl.getInstance();
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.pls_wait));
        initLayout();
        // setupToolbar and bindViews look views up, so they run after initLayout; initContentViews
        // and initData then see the bound fields.
        setupToolbar();
        bindViews();
        initContentViews();
        initData();
        ((HFCApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            // Cancelled so a pending onFinish cannot touch this activity's views after destroy.
            // Any exception here is only logged.
            if (lockTimer != null) lockTimer.cancel();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set true on pause and resume and false on stop, so it is false only while the activity
        // is stopped.
        HFCApplication.getInstance().setFlagSet(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Subclasses return false from shouldCheckLock to skip the keypad on restart.
        if (!shouldCheckLock()) return;
        Activity topActivity = HFCApplication.getInstance().getCurrentActivity();
        if (topActivity instanceof ReferalActivity) {
            ReferalActivity referralActivity = (ReferalActivity) topActivity;
            // refreshRequired (set while a contact is picked) suppresses the keypad once and is then
            // cleared. The keypad is shown only when a PIN is set.
            if (!referralActivity.refreshRequired && preferences != null && preferences.isPinSet())
                enableKeypad();
            else referralActivity.refreshRequired = false;
        } else if (topActivity instanceof ContactUsActivity) {
            Utils.hideKeyboard(this);
            ContactUsActivity contactActivity = (ContactUsActivity) topActivity;
            // initialized works the same way: when set it suppresses the keypad once and is
            // cleared.
            if (!contactActivity.initialized && preferences != null && preferences.isPinSet())
                enableKeypad();
            else contactActivity.initialized = false;
        } else if (preferences != null && preferences.isPinSet()) {
            enableKeypad();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        HFCApplication.getInstance().setFlagSet(true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Added before super.onSaveInstanceState, so the saved bundle always holds at least this
        // entry.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY",
                "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        HFCApplication.getInstance().setFlagSet(false);
    }

    protected void showFragment(int container, int transactionType, Fragment fragment,
                                boolean animate, String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Type 1 also calls addToBackStack(null); any other type adds nothing to the transaction but
        // commit() is still called.
        switch (transactionType) {
            case 0:
                ft.add(container, fragment, tag);
                break;
            case 1:
                ft.replace(container, fragment, tag);
                ft.addToBackStack(null);
                break;
        }
        ft.commit();
    }

    protected long getLockTime() {
        return preferences.getLockTime();
    }

    /**
     * Hook for onRestart; the base class always checks.
     */
    protected boolean shouldCheckLock() {
        return true;
    }

    protected void setListener(MyListener listener) {
        this.listener = listener;
    }

    protected void showToast(String message) {
        // Concatenation turns a null message into the text "null" instead of failing.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    protected void showLongToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    protected void showAlert(String title, String message, final boolean shouldFinish) {
        new AlertDialog.Builder(this).setTitle(title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // With shouldFinish the activity closes when OK is pressed.
                        if (shouldFinish) finish();
                    }
                }).show();
    }

    public void setHomeButtonEnabled(boolean shouldEnable) {
        androidx.appcompat.app.ActionBar actionbar = getSupportActionBar();
        // No action bar exists when setupToolbar found no toolbar, so nothing is changed.
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(shouldEnable);
            actionbar.setHomeButtonEnabled(shouldEnable);
        }
    }

    @Override
    public void apiFailed(String tag) {
        Utils.makeInvisible(loadingLayout);
        resetPin();
        showLongToast(getString(R.string.text_unable_to_process_request));
    }

    public void resumeLockTimer() {
        // The message and new-user link are set even when no lock is active.
        messageText.setText(getString(R.string.pin_mismatch));
        newUserLink.setVisibility(View.VISIBLE);
        long lockTime = getLockTime();
        long now = System.currentTimeMillis();
        // Remaining time runs from the saved lock time. Example: lock at 1,000,000 ms, now
        // 1,060,000 ms, so 60,000 ms remain.
        if (now < (lockTime + 120000L)) {
            setKeypadEnabled(false);
            // Uses a second clock reading, so the value can be a little below the one the check
            // used.
            long diff = (lockTime + 120000L) - System.currentTimeMillis();
            startLockTimer(diff);
        }
    }

    @Override
    public void loginFailure(String message) {
        Utils.makeInvisible(loadingLayout);
        resetPin();
        showAlert(getString(R.string.client_code_error_title),
                getString(R.string.client_code_error_msg), false);
        AnalyticsTracker.getInstance().trackEvent(getString(R.string.login_btn_activation_text),
                getString(R.string.client_code_error_title), null);
    }

    @Override
    public void loginSuccess(LoginResponseParser.Body body) {
        try {
            Utils.makeInvisible(loadingLayout);
            resetPin();
            contentLayout.setVisibility(View.GONE);
            // Any exception here, such as a null ucid or no listener set through setListener, ends
            // in the error toast instead of a session.
            ucid = body.getUcid().trim();
            userName = body.getName();
            sessionId = body.getSessionId();
            // The listener must be set before a login completes.
            listener.onSessionReady(sessionId);
        } catch (Exception unused) {
            resetPin();
            showLongToast(getString(R.string.text_unable_to_process_request));
        }
    }

    /**
     * Lets layout click handlers or subclasses send views to the same keypad handler.
     */
    public void onClick(View v) {
        keypadListener.onClick(v);
    }

    public interface MyListener {
        void onSessionReady(String sessionId);
    }
}
