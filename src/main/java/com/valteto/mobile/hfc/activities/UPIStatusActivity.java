/*
 * Shows the stored UPI payments and lets the user retry one through UpiSdkActivity. On a
 * successful SDK result it saves the payer VPA, shows the outcome and sends a payment adjustment
 * request whose reply arrives through the UPIPaymentAdjustmentResponseSvc callbacks. The same
 * screen hosts a four-digit MPIN pad: digits collect in enteredPin, and the fourth digit triggers
 * verifyPin, which decrypts the stored credentials and calls the login service. Three wrong PINs
 * disable the digit keys for two minutes, and the lock start is saved in preferences so
 * resumeLockTimer can restore the remaining time when the screen is opened again. Back and home
 * both lead to HomeActivity with the current ucid, user name and session id.
 */
package com.valteto.mobile.hfc.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.adapters.UPIPaymentListAdapter;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.encryption.HandleLoginEncryption;
import com.valteto.mobile.hfc.models.HandleLoginData;
import com.valteto.mobile.hfc.models.HomeIntentExtras;
import com.valteto.mobile.hfc.models.NewUserIntent;
import com.valteto.mobile.hfc.models.UPIPaymentModel;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.webservice.login.LoginRequestParser;
import com.valteto.webservice.login.LoginResponseParser;
import com.valteto.webservice.login.LoginResponseSvc;
import com.valteto.webservice.upiPaymentAdjustment.UPIPaymentAdjustmentRequestParser;
import com.valteto.webservice.upiPaymentAdjustment.UPIPaymentAdjustmentResponseParser;
import com.valteto.webservice.upiPaymentAdjustment.UPIPaymentAdjustmentResponseSvc;
import upisdk.UpiSdkActivity;

import java.util.ArrayList;
import java.util.List;

public class UPIStatusActivity extends BaseActivity implements LoginResponseSvc, UPIPaymentAdjustmentResponseSvc {

    @BindView(R.id.session_layout)
    RelativeLayout layout_session;

    @BindView(R.id.lnrLayoutProgressBar)
    LinearLayout progressbar;

    @BindView(R.id.upi_payment_list)
    ListView upiPaymentListView;

    @BindView(R.id.emptyListTextView)
    TextView txtEmpty;

    private String ucid;
    private String userName;
    private String sessionId;

    /**
     * Digits typed so far, from zero to four characters; resetPin replaces it with a new builder
     * instead of clearing it.
     */
    private StringBuilder enteredPin = new StringBuilder();

    @BindView(R.id.txt_in_correct_pin)
    TextView txtIncorrectPin;

    @BindView(R.id.txt_forgot_pin)
    TextView txtForgotMpin;

    @BindView(R.id.txt_delete)
    TextView txtDelete;

    @BindView(R.id.layout_password)
    LinearLayout layoutPassword;

    @BindView(R.id.view_pass_one)
    View viewPasswordOne;
    @BindView(R.id.view_pass_two)
    View viewPasswordTwo;
    @BindView(R.id.view_pass_three)
    View viewPasswordThree;
    @BindView(R.id.view_pass_four)
    View viewPasswordFour;

    @BindView(R.id.mBtn_One)
    Button btnOne;
    @BindView(R.id.mBtn_Two)
    Button btnTwo;
    @BindView(R.id.mBtn_Three)
    Button btnThree;
    @BindView(R.id.mBtn_Four)
    Button btnFour;
    @BindView(R.id.mBtn_Five)
    Button btnFive;
    @BindView(R.id.mBtn_Six)
    Button btnSix;
    @BindView(R.id.mBtn_Seven)
    Button btnSeven;
    @BindView(R.id.mBtn_Eight)
    Button btnEight;
    @BindView(R.id.mBtn_Nine)
    Button btnNine;
    @BindView(R.id.mBtn_Zero)
    Button btnZero;

    UPIPaymentListAdapter paymentListAdapter;

    /**
     * The list given to the adapter; an item click's position indexes into this same list.
     */
    List<UPIPaymentModel> paymentList = new ArrayList<>();

    /**
     * Kept so onDestroy can cancel the running countdown.
     */
    private CountDownTimer lockTimer;
    /**
     * Wrong entries since the last lock ended; only the lock timer's onFinish sets it back to 0.
     */
    private int wrongPinCount;

    private final HandleLoginEncryption loginEncryption = new HandleLoginEncryption();
    /**
     * One listener shared by all ten digit buttons and the delete and forgot-PIN texts; it tells
     * them apart by view id.
     */
    private final PinPadListener keypadListener = new PinPadListener();
    /**
     * Sent to the SDK as "mid"; MERCHANT_KEY below goes as "merchantKey".
     */
    private static final String APP_ID = "YOUR_MERCHANT_ID";
    private static final String MERCHANT_KEY = "YOUR_MERCHANT_KEY";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_payment_status);
    }

    @Override
    protected void initContentViews() {
        // Must run first, because every later step in this method, including resumeLockTimer,
        // touches bound views.
        ButterKnife.bind(this);
        setHomeButtonEnabled(true);
        ((HFCApplication) getApplicationContext()).getAppComponent().inject(this);

        // getStringExtra returns null for a missing extra; these values are passed on to
        // HomeActivity and ucid also goes into the adjustment request.
        sessionId = getIntent().getStringExtra("session_id");
        ucid = getIntent().getStringExtra("ucid");
        userName = getIntent().getStringExtra("user_name");
        // Disables the keypad again if a lock started on an earlier visit has not yet run out.
        resumeLockTimer();
        paymentList = dbDao.getUpiPayments();
        // A null or empty list leaves the ListView without an adapter, so no item click can reach
        // paymentList.get.
        if (paymentList != null && paymentList.size() > 0) {
            paymentListAdapter = new UPIPaymentListAdapter(this, paymentList);
            upiPaymentListView.setAdapter(paymentListAdapter);
        } else {
            txtEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

        upiPaymentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // The row's yblTxnId becomes the payment token and its merchantTxnId the order
                // number.
                startUpiPayment(paymentList.get(position).getYblTxnId(), paymentList.get(position).getMerchantTxnId());
            }
        });


        // Every digit key sends its click to the shared keypadListener.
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

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The home arrow navigates home, and the item is still passed to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            navigateHome();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the previous screen; it always goes through navigateHome.
        navigateHome();
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses a HomeActivity already in the task and removes any activities
     * above it, and finish() takes this screen off the stack as well. Home opens at position 0
     * with the menu id from BaseActivity.getStateCode().
     */
    protected void navigateHome() {
        final Intent intent = new Intent(this, HomeActivity.class);
        final HomeIntentExtras extras = new HomeIntentExtras();
        extras.ucid = ucid;
        extras.userName = userName;
        extras.sessionId = sessionId;
        extras.menuId = BaseActivity.getStateCode();
        extras.position = 0;
        intent.putExtra(extras.getExtraKey(), extras);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    // Builds the UPI payment request parameters for the selected transaction.
    protected void startUpiPayment(String paymentToken, String merchantOrderNo) {
        // paymentToken is sent under "yblTxnId" and merchantOrderNo under "merchantTxnID". Fields
        // add1 to add8 are sent empty and add9 and add10 as "NA".
        final Bundle upiIntent = new Bundle();
        upiIntent.putString("mid", APP_ID);
        upiIntent.putString("merchantKey", MERCHANT_KEY);
        upiIntent.putString("merchantTxnID", merchantOrderNo);
        upiIntent.putString("yblTxnId", paymentToken);
        upiIntent.putString("refranceId", "");
        upiIntent.putString("add1", "");
        upiIntent.putString("add2", "");
        upiIntent.putString("add3", "");
        upiIntent.putString("add4", "");
        upiIntent.putString("add5", "");
        upiIntent.putString("add6", "");
        upiIntent.putString("add7", "");
        upiIntent.putString("add8", "");
        upiIntent.putString("add9", "NA");
        upiIntent.putString("add10", "NA");
        // Request code 3 is what onActivityResult checks for.
        startActivityForResult(new Intent(this, UpiSdkActivity.class).putExtras(upiIntent), 3);
    }

    /**
     * Only request code 3 with RESULT_OK and non-null data is processed. A cancelled result, a
     * missing intent or any other request code finishes this activity instead.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            final Bundle resposnedata = data.getExtras();
            if (resposnedata != null) {
                final String yblRegID = resposnedata.getString("yblRegID");
                final String merchantTxnID = resposnedata.getString("merchantTxnID");
                final String amount = resposnedata.getString("amount");
                final String txnAuthDate = resposnedata.getString("txnAuthDate");
                final String status = resposnedata.getString("status");
                final String statusdesc = resposnedata.getString("statusdesc");
                final String respCode = resposnedata.getString("respCode");
                final String approvalNo = resposnedata.getString("approvalNo");
                final String payerVA = resposnedata.getString("payerVA");
                final String npciTxnId = resposnedata.getString("npciTxnId");
                final String refranceId = resposnedata.getString("refranceId");
                final String add1 = resposnedata.getString("add1");
                final String add2 = resposnedata.getString("add2");
                final String add3 = resposnedata.getString("add3");
                final String add4 = resposnedata.getString("add4");
                final String add5 = resposnedata.getString("add5");
                final String add6 = resposnedata.getString("add6");
                final String add7 = resposnedata.getString("add7");
                final String add8 = resposnedata.getString("add8");
                final String add9 = resposnedata.getString("add9");
                final String add10 = resposnedata.getString("add10");
                // The payer VPA reported by the SDK is persisted before anything else is done with
                // the result.
                preferences.setPayerVpa(payerVA);
                // The amount is parsed as a double and the status lowercased, so "150" with
                // "SUCCESS" reads "Payment of ₹150.0 was success".
                showMessage("Payment of ₹" + Double.parseDouble(amount) + " was " + status.toLowerCase());
                // A paid UPI payment is adjusted against the loan account the merchant fields
                // carried with it (add1 the loan account, add2 its business).
                if ("SUCCESS".equalsIgnoreCase(status)) {
                    // The progress bar stays visible until upiPaymentAdjustmentSuccess or
                    // upiPaymentAdjustmentFailure hides it. The request carries add2, amount,
                    // add1, the current ucid, the mode "UPI", the NPCI transaction id, the app
                    // version name and the OS release.
                    Utils.makeVisible(progressbar);
                    ServiceCall.getInstance().upiPaymentAdjustment(this, new UPIPaymentAdjustmentRequestParser(add2, amount, add1,
                            ucid, "UPI", npciTxnId, DeviceFunctions.getVersionName(this), Build.VERSION.RELEASE));
                }
            }
        } else {
            this.finish();
        }
    }

    /**
     * Wall-clock milliseconds at which the last lock began, as saved by saveLockTime;
     * resumeLockTimer adds 120000 to get the lock's end.
     */
    @Override
    protected long getLockTime() {
        return preferences.getMpinLockTime();
    }

    /**
     * Builds login data from the encrypted user id, password and salt, then adds the typed PIN.
     * Only a verifyMpin result equal to the response_ok string leads to decryption and login. Any
     * other result, or any exception from verification or decryption, counts as a wrong PIN.
     */
    private void verifyPin() {
        final HandleLoginData loginData = buildLoginData();
        loginData.pin = enteredPin.toString();
        try {
            if (loginEncryption.verifyMpin(loginData).equals(getString(R.string.response_ok))) {
                final HandleLoginData loginData2 = loginEncryption.decryptCredentials(loginData);
                loginWithCredentials(loginData2.userId, loginData2.password);
            } else {
                onWrongPin();
            }
        } catch (final Exception e) {
            onWrongPin();
            e.printStackTrace();
        }
    }

    /**
     * Clears the typed digits, greys all four dots and disables delete, because there is nothing
     * left to remove.
     */
    private void resetPin() {
        enteredPin = new StringBuilder();
        setPinDots(0);
        txtDelete.setEnabled(false);
    }

    /**
     * The count is compared with ==, so only the third failure starts a lock. While locked, the
     * digit keys are disabled, which keeps the count from passing 3 until onFinish sets it back to
     * 0. showErrorFeedback runs on every failure and clears the entry.
     */
    private void onWrongPin() {
        txtIncorrectPin.setText(getString(R.string.incorrect_mpin));

        wrongPinCount++;
        if (wrongPinCount == 3) {
            setKeypadEnabled(false);

            final String message = String.format(getString(R.string.invalid_mpin_timer), 2);
            txtIncorrectPin.setText(message);

            // The lock start is saved before the timer starts, so a recreated screen can resume
            // the countdown from preferences; 120000 ms is two minutes, the same figure put into
            // the message.
            saveLockTime();
            startLockTimer(120000L);

            //track error
            AnalyticsTracker.getInstance().trackEvent(getString(R.string.category_mpin), getString(R.string.action_mpin_entered_incorrectly), null);
        }
        showErrorFeedback();
    }

    private void saveLockTime() {
        final long time = System.currentTimeMillis();
        preferences.setMpinLockTime(time);
    }

    /**
     * Shakes the error text, vibrates for 300 ms and then clears the entry through resetPin.
     */
    private void showErrorFeedback() {
        txtIncorrectPin.setVisibility(View.VISIBLE);

        final Animation animErr = AnimationUtils.loadAnimation(this, R.anim.anim_shake);
        txtIncorrectPin.startAnimation(animErr);

        final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(300);

        resetPin();
    }

    /**
     * The lock ends 120000 ms after the saved start. Example: a lock saved at T and a screen
     * opened at T+30000 give lockEndTime T+120000, so the keypad is disabled and a 90000 ms
     * countdown starts. At or after the end time, nothing is disabled.
     */
    @Override
    public void resumeLockTimer() {
        txtIncorrectPin.setText(getString(R.string.incorrect_mpin));
        txtForgotMpin.setVisibility(View.VISIBLE);

        final long lockTime = getLockTime();
        final long currentTime = System.currentTimeMillis();

        final long lockEndTime = lockTime + 120000L;
        if (currentTime < lockEndTime) {
            // lock time has not expired yet
            setKeypadEnabled(false);

            // The remaining time is taken from a fresh clock read, not from currentTime.
            final long timeLeft = lockEndTime - System.currentTimeMillis();
            startLockTimer(timeLeft);
        }
    }

    /**
     * Ticks every second. On finish it clears the failure count, hides the error text and
     * re-enables the digit keys.
     */
    private void startLockTimer(final long millis) {
        lockTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(final long millisUntilFinished) {
                final String millisString = millisUntilFinished + "";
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
     * Colours the first pinCount dots green and the rest grey. Any value outside 1 to 4, including
     * 0 from resetPin, falls to default and greys all four; for example, 2 makes the first two
     * green.
     */
    private void setPinDots(final int pinCount) {
        switch (pinCount) {
            default:
                viewPasswordOne.setBackgroundResource(R.drawable.shape_gray_oval);
                viewPasswordTwo.setBackgroundResource(R.drawable.shape_gray_oval);
                viewPasswordThree.setBackgroundResource(R.drawable.shape_gray_oval);
                viewPasswordFour.setBackgroundResource(R.drawable.shape_gray_oval);
                break;
            case 1:
                viewPasswordOne.setBackgroundResource(R.drawable.shape_green_oval);
                viewPasswordTwo.setBackgroundResource(R.drawable.shape_gray_oval);
                viewPasswordThree.setBackgroundResource(R.drawable.shape_gray_oval);
                viewPasswordFour.setBackgroundResource(R.drawable.shape_gray_oval);
                break;
            case 2:
                viewPasswordOne.setBackgroundResource(R.drawable.shape_green_oval);
                viewPasswordTwo.setBackgroundResource(R.drawable.shape_green_oval);
                viewPasswordThree.setBackgroundResource(R.drawable.shape_gray_oval);
                viewPasswordFour.setBackgroundResource(R.drawable.shape_gray_oval);
                break;
            case 3:
                viewPasswordOne.setBackgroundResource(R.drawable.shape_green_oval);
                viewPasswordTwo.setBackgroundResource(R.drawable.shape_green_oval);
                viewPasswordThree.setBackgroundResource(R.drawable.shape_green_oval);
                viewPasswordFour.setBackgroundResource(R.drawable.shape_gray_oval);
                break;
            case 4:
                viewPasswordOne.setBackgroundResource(R.drawable.shape_green_oval);
                viewPasswordTwo.setBackgroundResource(R.drawable.shape_green_oval);
                viewPasswordThree.setBackgroundResource(R.drawable.shape_green_oval);
                viewPasswordFour.setBackgroundResource(R.drawable.shape_green_oval);
                break;
        }
    }

    /**
     * Only the ten digit buttons change, so delete and forgot-PIN stay usable during a lock.
     */
    private void setKeypadEnabled(final boolean setEnabled) {
        btnZero.setEnabled(setEnabled);
        btnOne.setEnabled(setEnabled);
        btnTwo.setEnabled(setEnabled);
        btnThree.setEnabled(setEnabled);
        btnFour.setEnabled(setEnabled);
        btnFive.setEnabled(setEnabled);
        btnSix.setEnabled(setEnabled);
        btnSeven.setEnabled(setEnabled);
        btnEight.setEnabled(setEnabled);
        btnNine.setEnabled(setEnabled);
    }

    /**
     * With no network the entry is cleared, a toast is shown and no request is sent. Otherwise the
     * progress bar is shown and the login request, carrying the device id and OS release, is sent
     * with this activity as its LoginResponseSvc.
     */
    private void loginWithCredentials(final String username, final String pwd) {
        if (!DeviceFunctions.isNetworkAvailable(this)) {
            resetPin();
            showToast(getString(R.string.network_error));
            return;
        }

        Utils.makeVisible(progressbar);

        final LoginRequestParser request = new LoginRequestParser(username, pwd, DeviceFunctions.getDeviceId(this), Build.VERSION.RELEASE);
        ServiceCall.getInstance().login(this, request);
    }

    /**
     * Clicks arriving through the activity's own onClick are handled exactly like keypad clicks.
     */
    @Override
    public void onClick(final View view) {
        keypadListener.onClick(view);
    }

    /**
     * Hides the progress bar, clears the PIN and shows the generic error text, not errorMsg.
     */
    @Override
    public void apiFailed(final String errorMsg) {
        Utils.makeInvisible(progressbar);
        resetPin();
        showLongToast(getString(R.string.error_msg));
    }

    /**
     * Shows the incorrect-credentials alert and records the same text as an analytics event under
     * the authentication category.
     */
    @Override
    public void loginFailure(final String errorMsg) {

        Utils.makeInvisible(progressbar);
        resetPin();
        showAlert(getString(R.string.error_incorrect_credentials), getString(R.string.action_Ok), false);
        AnalyticsTracker.getInstance().trackEvent(getString(R.string.category_Authentication), getString(R.string.error_incorrect_credentials), null);
    }

    /**
     * Replaces ucid, userName and sessionId with the server's values, which later adjustment
     * requests and navigateHome use, and hides session_layout. If getUcid() returns null, trim()
     * throws, and the catch clears the PIN and shows the generic error.
     */
    @Override
    public void loginSuccess(final LoginResponseParser.Body body) {
        try {
            Utils.makeInvisible(progressbar);
            resetPin();
            layout_session.setVisibility(View.GONE);
            ucid = body.getUcid().trim();
            userName = body.getName();
            sessionId = body.getSessionId();

        } catch (final Exception ex) {
            resetPin();
            showLongToast(getString(R.string.error_msg));
        }
    }

    /**
     * The first argument is left null; verifyPin fills in the pin afterwards.
     */
    private HandleLoginData buildLoginData() {
        return new HandleLoginData(null, preferences.getEncryptedUserId(), preferences.getEncryptedPassword(), preferences.getEncryptionSalt());
    }

    /**
     * Hides the progress bar shown when the adjustment was sent and shows the server's message in
     * a dialog.
     */
    @Override
    public void upiPaymentAdjustmentSuccess(final UPIPaymentAdjustmentResponseParser.Body body) {
        Utils.makeInvisible(progressbar);
        showMessage(body.getMessage());
    }

    @Override
    public void upiPaymentAdjustmentFailure(final String respMsg) {
        Utils.makeInvisible(progressbar);
        showMessage(respMsg);
    }

    /**
     * Shows a dialog with a single Ok button that only dismisses it.
     */
    private void showMessage(final String msg) {
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_UPI_payment_status);
    }

    /**
     * Maps each digit button id to its digit. The delete text removes the last digit. The
     * forgot-PIN text turns MPIN off in preferences, opens NewUserActivity with the login title
     * and finishes this screen.
     */
    private class PinPadListener implements View.OnClickListener {
        @Override
        public void onClick(final View view) {
            switch (view.getId()) {
                case R.id.mBtn_One:
                    appendDigit("1");
                    break;
                case R.id.mBtn_Two:
                    appendDigit("2");
                    break;
                case R.id.mBtn_Three:
                    appendDigit("3");
                    break;
                case R.id.mBtn_Four:
                    appendDigit("4");
                    break;
                case R.id.mBtn_Five:
                    appendDigit("5");
                    break;
                case R.id.mBtn_Six:
                    appendDigit("6");
                    break;
                case R.id.mBtn_Seven:
                    appendDigit("7");
                    break;
                case R.id.mBtn_Eight:
                    appendDigit("8");
                    break;
                case R.id.mBtn_Nine:
                    appendDigit("9");
                    break;
                case R.id.mBtn_Zero:
                    appendDigit("0");
                    break;
                case R.id.txt_delete:
                    deleteDigit();
                    break;
                case R.id.txt_forgot_pin:
                    preferences.setMpinEnabled(false);
                    final Intent intent = new Intent(UPIStatusActivity.this, NewUserActivity.class);
                    final NewUserIntent extras = new NewUserIntent();
                    extras.title = UPIStatusActivity.this.getString(R.string.title_Login);
                    intent.putExtra(extras.getExtraKey(), extras);
                    startActivity(intent);
                    finish();
                    break;
                default:
                    break;
            }
        }

        /**
         * Any tap hides the error text. Input past four digits is ignored, and reaching exactly
         * four starts verification; for example, 1, 2, 3, 4 lights all four dots and verifies
         * "1234".
         */
        private void appendDigit(final String s) {
            txtIncorrectPin.setVisibility(View.INVISIBLE);

            if (enteredPin.length() >= 4) return;

            enteredPin.append(s);
            txtDelete.setEnabled(true);
            setPinDots(enteredPin.length());

            if (enteredPin.length() == 4) {
                verifyPin();
            }
        }

        /**
         * Does nothing on an empty entry except hide the error text. Delete is disabled again once
         * the last digit is removed.
         */
        private void deleteDigit() {
            txtIncorrectPin.setVisibility(View.INVISIBLE);

            if (enteredPin.length() <= 0) return;

            enteredPin.deleteCharAt(enteredPin.length() - 1);

            setPinDots(enteredPin.length());

            if (enteredPin.length() == 0) {
                txtDelete.setEnabled(false);
            }
        }
    }

    /**
     * Cancelling stops a pending onFinish from touching views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lockTimer != null) {
            lockTimer.cancel();
        }
    }
}
