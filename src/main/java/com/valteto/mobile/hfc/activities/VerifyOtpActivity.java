package com.valteto.mobile.hfc.activities;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.models.PasswordIntentExtras;
import com.valteto.mobile.hfc.models.VerifyIntentExtras;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.mobile.hfc.utils.CleverTapUtils;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.webservice.resendRegistrationOTP.ResendRegistrationOTPRequestParser;
import com.valteto.webservice.resendRegistrationOTP.ResendRegistrationOTPResponseParser;
import com.valteto.webservice.resendRegistrationOTP.ResendRegistrationOTPResponseSvc;
import com.valteto.webservice.verifyRegistrationOTP.VerifyRegistrationOTPRequestParser;
import com.valteto.webservice.verifyRegistrationOTP.VerifyRegistrationOTPResponseParser;
import com.valteto.webservice.verifyRegistrationOTP.VerifyRegistrationOTPResponseSvc;

/**
 * Sign-up, second step: the OTP that generateRegistrationOTP sent to the mobile number is typed
 * in and checked (verifyRegistrationOTP); then the user sets an mPIN (EnterPasswordActivity, mode
 * 1, for this customer id). A new OTP can be asked for once a minute (resendRegistrationOTP).
 */
public class VerifyOtpActivity extends BaseActivity implements View.OnClickListener,
        VerifyRegistrationOTPResponseSvc, ResendRegistrationOTPResponseSvc {
    private static final long RESEND_WAIT_MS = 60000L;

    private VerifyIntentExtras extras;
    private TextInputLayout hintOtp;
    private EditText txtOtp;
    private TextView txtResendOtp;
    private LinearLayout progressbar;
    private CountDownTimer resendTimer;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_verify_otp);
    }

    @Override
    protected void initContentViews() {
        extras = getIntent().getParcelableExtra(new VerifyIntentExtras().getExtraKey());
        hintOtp = findViewById(R.id.hintOtp);
        txtOtp = findViewById(R.id.txtOtp);
        txtResendOtp = findViewById(R.id.txtResendOtp);
        progressbar = findViewById(R.id.progressbar);
        ((TextView) findViewById(R.id.txtOtpSentTo)).setText(getString(R.string.otp_sent_to, extras.mobileNo));
    }

    @Override
    protected void initData() {
        ((Button) findViewById(R.id.btnVerifyOtp)).setOnClickListener(this);
        txtResendOtp.setOnClickListener(this);
        startResendTimer();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.verify_otp_title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnVerifyOtp:
                verifyOtp();
                break;
            case R.id.txtResendOtp:
                resendOtp();
                break;
            default:
                break;
        }
    }

    private void verifyOtp() {
        String otp = txtOtp.getText().toString().trim();
        if (!otp.matches("[0-9]{6}")) {
            hintOtp.setError(getString(R.string.enter_valid_otp));
            return;
        }
        hintOtp.setError(null);
        if (!DeviceFunctions.isNetworkAvailable(this)) {
            showToast(getString(R.string.error_network_unavailable));
            return;
        }
        Utils.makeVisible(progressbar);
        ServiceCall.getInstance().verifyRegistrationOTP(this, new VerifyRegistrationOTPRequestParser(extras.ucid, otp,
                extras.mobileNo, DeviceFunctions.getVersionName(this), Build.VERSION.RELEASE));
    }

    private void resendOtp() {
        if (!DeviceFunctions.isNetworkAvailable(this)) {
            showToast(getString(R.string.error_network_unavailable));
            return;
        }
        Utils.makeVisible(progressbar);
        ServiceCall.getInstance().resendRegistrationOTP(this, new ResendRegistrationOTPRequestParser(extras.ucid,
                extras.mobileNo, DeviceFunctions.getVersionName(this), Build.VERSION.RELEASE));
    }

    private void startResendTimer() {
        txtResendOtp.setEnabled(false);
        if (resendTimer != null) resendTimer.cancel();
        resendTimer = new CountDownTimer(RESEND_WAIT_MS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                txtResendOtp.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void verifyRegistrationOTPSuccess(VerifyRegistrationOTPResponseParser.Body body) {
        Utils.makeInvisible(progressbar);
        CleverTapUtils.Companion.pushEvent(this, CleverTapUtils.Event.GUEST_USER, CleverTapUtils.EventKeys.VALIDATE_OTP, CleverTapUtils.EventValues.SUCCESS);
        Intent intent = new Intent(this, EnterPasswordActivity.class);
        PasswordIntentExtras passwordExtras = new PasswordIntentExtras();
        passwordExtras.mode = 1;
        passwordExtras.userId = extras.ucid;
        intent.putExtra(passwordExtras.getKey(), passwordExtras);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.slide_left_out);
        finish();
    }

    @Override
    public void verifyRegistrationOTPFailure(String message) {
        Utils.makeInvisible(progressbar);
        CleverTapUtils.Companion.pushEvent(this, CleverTapUtils.Event.GUEST_USER, CleverTapUtils.EventKeys.VALIDATE_OTP, CleverTapUtils.EventValues.FAILURE);
        txtOtp.setText("");
        hintOtp.setError(message);
    }

    @Override
    public void resendRegistrationOTPSuccess(ResendRegistrationOTPResponseParser.Body body) {
        Utils.makeInvisible(progressbar);
        CleverTapUtils.Companion.pushEvent(this, CleverTapUtils.Event.GUEST_USER, CleverTapUtils.EventKeys.RESEND_OTP, CleverTapUtils.EventValues.SUCCESS);
        showToast(getString(R.string.otp_resent));
        startResendTimer();
    }

    @Override
    public void resendRegistrationOTPFailure(String message) {
        Utils.makeInvisible(progressbar);
        showLongToast(message);
    }

    @Override
    public void apiFailed(String message) {
        Utils.makeInvisible(progressbar);
        showLongToast(getString(R.string.lbl_error_technical_difficulties));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (resendTimer != null) resendTimer.cancel();
    }
}
