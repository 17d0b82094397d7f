package com.valteto.mobile.hfc.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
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
import com.valteto.mobile.hfc.models.UPIPaymentModel;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.webservice.login.LoginRequestParser;
import com.valteto.webservice.login.LoginResponseParser;
import com.valteto.webservice.login.LoginResponseSvc;

import java.util.List;

/**
 * The UPI screen (HomeActivity's menu 10, deep link "upi_mgmt"), behind the same four-digit MPIN pad as the other UPI
 * screens. After sign-in it shows the registered virtual address and the last stored UPI payment
 * with its status; reset MPIN opens UPISetMPinActivity and the toolbar menu opens registration,
 * the payment status list and disputes. Back, the dashboard button and cancel go home.
 */
public class UPIPaymentActivity extends BaseActivity implements LoginResponseSvc {
    @BindView(R.id.progressbar) LinearLayout progressbar;
    @BindView(R.id.textViewCustRef) TextView textViewCustRef;
    @BindView(R.id.labelPaymentStatus) TextView labelPaymentStatus;
    @BindView(R.id.textViewTxnAmt) TextView textViewTxnAmt;
    @BindView(R.id.txtResetMPin) TextView txtResetMPin;
    @BindView(R.id.btnGoToDashboardUPI) Button btnGoToDashboardUPI;
    @BindView(R.id.imageUPICancel) ImageView imageUPICancel;
    @BindView(R.id.layoutUPIPaymentStatus) RelativeLayout layoutUPIPaymentStatus;
    @BindView(R.id.layout_session) RelativeLayout layout_session;
    @BindView(R.id.txtIncorrectPin) TextView txtIncorrectPin;
    @BindView(R.id.txtForgotMpin) TextView txtForgotMpin;
    @BindView(R.id.txtDelete) TextView txtDelete;
    @BindView(R.id.layoutPassword) LinearLayout layoutPassword;
    @BindView(R.id.viewPasswordOne) View viewPasswordOne;
    @BindView(R.id.viewPasswordTwo) View viewPasswordTwo;
    @BindView(R.id.viewPasswordThree) View viewPasswordThree;
    @BindView(R.id.viewPasswordFour) View viewPasswordFour;
    @BindView(R.id.btnOne) Button btnOne;
    @BindView(R.id.btnTwo) Button btnTwo;
    @BindView(R.id.btnThree) Button btnThree;
    @BindView(R.id.btnFour) Button btnFour;
    @BindView(R.id.btnFive) Button btnFive;
    @BindView(R.id.btnSix) Button btnSix;
    @BindView(R.id.btnSeven) Button btnSeven;
    @BindView(R.id.btnEight) Button btnEight;
    @BindView(R.id.btnNine) Button btnNine;
    @BindView(R.id.btnZero) Button btnZero;


    private final HandleLoginEncryption loginEncryption = new HandleLoginEncryption();
    private StringBuilder enteredPin = new StringBuilder();
    private int wrongPinCount;
    private CountDownTimer lockTimer;

    private final View.OnClickListener keypadListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnOne: appendDigit("1"); break;
                case R.id.btnTwo: appendDigit("2"); break;
                case R.id.btnThree: appendDigit("3"); break;
                case R.id.btnFour: appendDigit("4"); break;
                case R.id.btnFive: appendDigit("5"); break;
                case R.id.btnSix: appendDigit("6"); break;
                case R.id.btnSeven: appendDigit("7"); break;
                case R.id.btnEight: appendDigit("8"); break;
                case R.id.btnNine: appendDigit("9"); break;
                case R.id.btnZero: appendDigit("0"); break;
                case R.id.txtDelete:
                    if (enteredPin.length() > 0) {
                        enteredPin.deleteCharAt(enteredPin.length() - 1);
                        showPinDots(enteredPin.length());
                    }
                    break;
                case R.id.txtForgotMpin:
                    preferences.setMpinSet(false);
                    Intent newUserIntent = new Intent(UPIPaymentActivity.this, NewUserActivity.class);
                    NewUserIntent extras = new NewUserIntent();
                    extras.title = getString(R.string.forgot_mpin_title);
                    newUserIntent.putExtra(extras.getKey(), extras);
                    startActivity(newUserIntent);
                    finish();
                    break;
                case R.id.txtResetMPin:
                    openUpiScreen(UPISetMPinActivity.class);
                    break;
                case R.id.btnGoToDashboardUPI:
                case R.id.imageUPICancel:
                    goToHome();
                    break;
            }
        }
    };

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_upi_payment);
    }

    @Override
    protected void initContentViews() {
        ButterKnife.bind(this);
        setHomeButtonEnabled(true);
        ((HFCApplication) getApplicationContext()).getAppComponent().inject(this);
        sessionId = getIntent().getStringExtra("session_id");
        ucid = getIntent().getStringExtra("ucid");
        userName = getIntent().getStringExtra("user_name");
        layoutUPIPaymentStatus.setVisibility(View.GONE);
        resumeLockTimer();
    }

    @Override
    protected void initData() {
        for (View key : new View[]{btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine,
                btnZero, txtDelete, txtForgotMpin, txtResetMPin, btnGoToDashboardUPI, imageUPICancel}) {
            key.setOnClickListener(keypadListener);
        }
    }

    @Override
    public String getTitleText() {
        return getString(R.string.upi);
    }

    private void appendDigit(String digit) {
        txtIncorrectPin.setVisibility(View.INVISIBLE);
        if (enteredPin.length() >= 4) return;
        enteredPin.append(digit);
        showPinDots(enteredPin.length());
        if (enteredPin.length() == 4) verifyPin();
    }

    /** The stored check value decrypts with the right MPIN only; then the saved credentials log in. */
    private void verifyPin() {
        HandleLoginData loginData = new HandleLoginData(null, preferences.getEncryptedUserId(),
                preferences.getEncryptedPassword(), preferences.getEncryptedPinCheck());
        loginData.pin = enteredPin.toString();
        try {
            if (loginEncryption.decryptDataField(loginData).equals(getString(R.string.pin_matched_message))) {
                HandleLoginData decrypted = loginEncryption.decryptLoginData(loginData);
                if (!DeviceFunctions.isNetworkAvailable(this)) {
                    resetPin();
                    showToast(getString(R.string.noNetwordConnection));
                    return;
                }
                Utils.makeVisible(progressbar);
                ServiceCall.getInstance().login(this, new LoginRequestParser(decrypted.userId, decrypted.password,
                        DeviceFunctions.getVersionName(this), Build.VERSION.RELEASE));
            } else {
                onWrongPin();
            }
        } catch (Exception e) {
            onWrongPin();
        }
    }

    /** Three wrong MPINs lock the digit keys for two minutes, as on the other UPI screens. */
    private void onWrongPin() {
        txtIncorrectPin.setText(getString(R.string.wrong_pin));
        if (++wrongPinCount == 3) {
            setKeypadEnabled(false);
            txtIncorrectPin.setText(String.format(getString(R.string.app_locked_message), 2));
            preferences.setLockStartTime(System.currentTimeMillis());
            startLockTimer(2 * 60 * 1000L);
        }
        txtIncorrectPin.setVisibility(View.VISIBLE);
        txtIncorrectPin.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
        resetPin();
    }

    private void resetPin() {
        enteredPin = new StringBuilder();
        showPinDots(0);
    }

    private void showPinDots(int length) {
        View[] dots = {viewPasswordOne, viewPasswordTwo, viewPasswordThree, viewPasswordFour};
        for (int i = 0; i < dots.length; i++) {
            dots[i].setBackgroundResource(i < length ? R.drawable.shape_circle_fill : R.drawable.shape_circle_ring);
        }
    }

    private void setKeypadEnabled(boolean enabled) {
        for (Button key : new Button[]{btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero}) {
            key.setEnabled(enabled);
        }
    }

    private void startLockTimer(long millis) {
        lockTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                wrongPinCount = 0;
                txtIncorrectPin.setVisibility(View.INVISIBLE);
                setKeypadEnabled(true);
            }
        }.start();
    }

    @Override
    public void resumeLockTimer() {
        long lockEnd = preferences.getLockStartTime() + 2 * 60 * 1000L;
        if (System.currentTimeMillis() < lockEnd) {
            setKeypadEnabled(false);
            startLockTimer(lockEnd - System.currentTimeMillis());
        }
    }

    @Override
    public void apiFailed(String apiName) {
        Utils.makeInvisible(progressbar);
        resetPin();
        showLongToast(getString(R.string.application_error));
    }

    @Override
    public void loginFailure(String error) {
        Utils.makeInvisible(progressbar);
        resetPin();
        showAlert(getString(R.string.ga_event_sessionExpired), getString(R.string.relogin_required), false);
    }

    @Override
    public void loginSuccess(LoginResponseParser.Body body) {
        Utils.makeInvisible(progressbar);
        resetPin();
        layout_session.setVisibility(View.GONE);
        ucid = body.getUcid().trim();
        userName = body.getName();
        sessionId = body.getSessionId();
        invalidateOptionsMenu();
        showUpiStatus();
    }

    /** The registered virtual address and the last stored UPI payment with its status. */
    private void showUpiStatus() {
        layoutUPIPaymentStatus.setVisibility(View.VISIBLE);
        String vpa = preferences.getVirtualAddress();
        textViewCustRef.setText(vpa != null && !vpa.isEmpty() ? vpa : getString(R.string.upi_not_registered));
        List<UPIPaymentModel> payments = dbDao.getUpiPayments();
        if (payments != null && !payments.isEmpty()) {
            UPIPaymentModel last = payments.get(payments.size() - 1);
            labelPaymentStatus.setText(last.getTxnStatus() + " " + last.getTxnStatusDescription());
            textViewTxnAmt.setText(getString(R.string.sign_rupee) + last.getTxnAmount());
        } else {
            labelPaymentStatus.setText(getString(R.string.upi_no_payments));
        }
    }

    /** The other UPI screens open with this session, as HomeActivity opens this one. */
    private void openUpiScreen(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("session_id", sessionId);
        intent.putExtra("ucid", ucid);
        intent.putExtra("user_name", userName);
        startActivity(intent);
    }

    protected void goToHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        HomeIntentExtras extras = new HomeIntentExtras();
        extras.ucid = ucid;
        extras.userName = userName;
        extras.sessionId = sessionId;
        extras.menuId = getStateCode();
        extras.position = 0;
        intent.putExtra(extras.getKey(), extras);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        goToHome();
    }

    /** Registration, payment status and disputes are offered once the MPIN has opened the session. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (layout_session.getVisibility() == View.VISIBLE) return false;
        getMenuInflater().inflate(R.menu.menu_upi, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                goToHome();
                return true;
            case R.id.upi_register:
                openUpiScreen(UPIRegisterActivity.class);
                return true;
            case R.id.upi_status:
                openUpiScreen(UPIStatusActivity.class);
                return true;
            case R.id.upi_dispute:
                openUpiScreen(UPIRaiseDisputeActivity.class);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (layout_session.getVisibility() != View.VISIBLE) showUpiStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lockTimer != null) lockTimer.cancel();
    }

    @Override
    protected long getLockTime() {
        return preferences.getLockStartTime();
    }
}
