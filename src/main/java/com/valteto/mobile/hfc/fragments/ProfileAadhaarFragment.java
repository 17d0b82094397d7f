/*
 * Runs a dialog that verifies an Aadhaar number by OTP and then saves that number to the
 * customer's profile. When the view is created it sends a merchant login, and the reply's cookie
 * is stored in ServerURLs. Submit first validates the number and requests an OTP; once the
 * OTP-sent callback sets otpSent, Submit instead verifies the typed OTP. A successful verification
 * saves the returned photo and sends the number, encrypted, as a profile attribute update, and
 * success of that update closes the dialog. otpSent and otpAttempts carry state between clicks and
 * callbacks, and every callback returns early when the fragment has no context.
 */
package com.valteto.mobile.hfc.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.valteto.SupportClasses.ServerURLs;
import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.activities.HomeActivity;
import com.valteto.mobile.hfc.app.IIFLPreferences;
import com.valteto.mobile.hfc.encryption.PaymentEncryption;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.FileUtils;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.mobile.hfc.utils.Validation;
import com.valteto.webservice.generateAadhaarOTP.GenerateAadhaarOTPRequestParser;
import com.valteto.webservice.generateAadhaarOTP.GenerateAadhaarOTPResponseParser;
import com.valteto.webservice.generateAadhaarOTP.GenerateAadhaarOTPResponseSvc;
import com.valteto.webservice.merchantLogin.MerchantLoginRequestParser;
import com.valteto.webservice.merchantLogin.MerchantLoginResponseParser;
import com.valteto.webservice.merchantLogin.MerchantLoginResponseSvc;
import com.valteto.webservice.updateAttribute.UpdateAttributeRequestParser;
import com.valteto.webservice.updateAttribute.UpdateAttributeResponseParser;
import com.valteto.webservice.updateAttribute.UpdateAttributeResponseSvc;
import com.valteto.webservice.verifyAadhaarOTP.Photo;
import com.valteto.webservice.verifyAadhaarOTP.VerifyAadhaarOTPRequestParser;
import com.valteto.webservice.verifyAadhaarOTP.VerifyAadhaarOTPResponseParser;
import com.valteto.webservice.verifyAadhaarOTP.VerifyAadhaarOTPResponseSvc;
import com.valteto.webservice.zSupportingFiles.parsers.ProfileRequestHead;

import java.io.File;

public class ProfileAadhaarFragment extends DialogListenerFragment
        implements MerchantLoginResponseSvc, GenerateAadhaarOTPResponseSvc,
        VerifyAadhaarOTPResponseSvc, UpdateAttributeResponseSvc {

    /**
     * With 3, hasAttemptsLeft stays true for otpAttempts 0 to 2, so the third failed verification
     * closes the dialog.
     */
    private static final int MAX_OTP_ATTEMPTS = 3;
    /**
     * Incremented in submitOtp before each verify request and never reset, so requesting a resend
     * does not restore attempts.
     */
    private int otpAttempts = 0;
    /**
     * Decides both what Submit does and its label. It is set true only by
     * generateAadhaarOTPSuccess and set false only when validation fails.
     */
    private boolean otpSent = false;


    /**
     * Read once in onCreate and sent with every OTP generate and verify request.
     */
    private String deviceId;
    /**
     * Holds whatever Utils.getIpAddress2 returns, and is sent in the deviceModel slot of both OTP
     * requests.
     */
    private String deviceModel;

    @BindView(R.id.progressbar)
    ViewGroup progressBar;

    @BindView(R.id.hint_aadhaar)
    TextInputLayout hintAadhaarEdit;

    @BindView(R.id.edit_aadhaar)
    EditText aadhaarEdit;

    @BindView(R.id.otp_container)
    ViewGroup otpContainer;

    @BindView(R.id.hint_otp)
    TextInputLayout hintEditOtp;

    @BindView(R.id.edit_otp)
    EditText otpInput;

    @BindView(R.id.btn_resend_otp)
    Button resendOtpButton;

    @BindView(R.id.btn_submit)
    Button submitButton;



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The label starts in the send-OTP state because otpSent is false. The merchant login runs
        // without showing progress, and its reply only stores a cookie.
        updateSubmitButtonText();
        merchantLogin();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_profile_aadhaar, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before the view exists, so both values are ready before any button can be
        // pressed.
        deviceId = Utils.getAndroidId(getContext());
        deviceModel = Utils.getIpAddress2(getContext());
    }


    public static ProfileAadhaarFragment newInstance() {
        return new ProfileAadhaarFragment();
    }

    /**
     * Builds the head and body from fixed values and sends them. No OTP request waits for this
     * reply, so a fast user can request an OTP before the cookie is stored.
     */
    private void merchantLogin() {
        MerchantLoginRequestParser.Head head = new MerchantLoginRequestParser.Head();
        head.setCode("AURQML01");
        head.setKey("AADHAAR_API_KEY_PLACEHOLDER");
        head.setAppVer(DeviceFunctions.getAppVersion());
        head.setAppName("Aadhaar");
        head.setOsName("android");

        MerchantLoginRequestParser.Body body = new MerchantLoginRequestParser.Body();
        body.setApplicationName("LOANSCOMMON");
        body.setAuthenticationKey("MERCHANT_AUTH_KEY_PLACEHOLDER");

        MerchantLoginRequestParser parser = new MerchantLoginRequestParser();
        parser.setHead(head);
        parser.setBody(body);

        ServiceCall.getInstance().aadhaarMerchantLogin(this, parser);
    }



    /**
     * FEATURE_NO_TITLE must be requested before any content is set, so it is applied to the new
     * dialog before the framework uses it.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @OnClick(R.id.cancel)
    public void onCancel() {
       dismiss();
    }

    /**
     * Before an OTP has been sent, or after validation failed, a tap validates and requests an
     * OTP. After generateAadhaarOTPSuccess, each tap verifies the typed OTP and uses up one
     * attempt.
     */
    @OnClick(R.id.btn_submit)
    public void onSubmit() {
        if (!otpSent)
            validateAndRequestOtp();
        else
            submitOtp();
    }

    /**
     * Sends the field's current text without the isValidAadhaar check that Submit applies. Once an
     * OTP has been sent the field is disabled, so the text is the number the first OTP went to.
     */
    @OnClick(R.id.btn_resend_otp)
    public void onResendOtp() {
        requestAadhaarOtp(aadhaarEdit.getText().toString(),
                "LOANAPP", deviceId, deviceModel);
    }

    private void validateAndRequestOtp() {

        boolean verified = true;

        String aadhaar = aadhaarEdit.getText().toString();

        // An invalid number shows the error on the TextInputLayout, and a valid one clears any
        // earlier error.
        if (!Validation.isValidAadhaar(aadhaar)) {
            hintAadhaarEdit.setError(getString(R.string.err_aadhaar));
            verified = false;
        }
        else {
            hintAadhaarEdit.setError(null);
        }

        if (verified) {
            requestAadhaarOtp(aadhaar, "LOANAPP", deviceId, deviceModel);
        }
        else {
            // Invalid input hides the OTP area and returns to the send-OTP state, so the next tap
            // validates again.
            otpSent = false;
            otpContainer.setVisibility(View.GONE);
        }

        // Refreshes the label from otpSent as it stands now, before any OTP reply has arrived.
        updateSubmitButtonText();
    }

    private void submitOtp() {

        String otp = otpInput.getText().toString();

        // Attempts are counted when a verification is sent, not when it fails. Example: on the
        // second submit otpAttempts becomes 2, and if that verification fails remainingAttempts
        // returns 1.
        otpAttempts++;

        requestVerifyOtp(aadhaarEdit.getText().toString(),
                "LOANAPP", deviceId, deviceModel, otp);
    }

    private void requestAadhaarOtp(String aadhaar, String module,
                                   String deviceId, String deviceModel){

        // The customer id comes from HomeActivity and fills two body slots. The cast throws under
        // any other host activity.
        String ucid = ((HomeActivity) this.getActivity()).getUcid();

        GenerateAadhaarOTPRequestParser.Head head =
                new GenerateAadhaarOTPRequestParser.Head("ADRQGOR01",
                        "AADHAAR_API_KEY_PLACEHOLDER",
                        DeviceFunctions.getAppVersion(),
                        "Aadhaar", "android");
        GenerateAadhaarOTPRequestParser.Body body =
                new GenerateAadhaarOTPRequestParser.Body(
                        aadhaar,
                        ucid,
                        ucid,
                        module,
                        deviceId,
                        deviceModel
                );
        GenerateAadhaarOTPRequestParser parser = new GenerateAadhaarOTPRequestParser(head, body);

        ServiceCall.getInstance().generateAadhaarOTP(this, parser);
        // The request is handed to ServiceCall before the progress bar is shown. Each generate
        // callback hides it again.
        showProgress();
    }

    private void requestVerifyOtp(String aadhaar,
                                  String module,
                                  String deviceId,
                                  String deviceModel,
                                  String otp
                                  ) {

        String ucid = ((HomeActivity) this.getActivity()).getUcid();

        VerifyAadhaarOTPRequestParser.Head head =
                new VerifyAadhaarOTPRequestParser.Head("ADRQVOR03",
                        "AADHAAR_API_KEY_PLACEHOLDER",
                        DeviceFunctions.getAppVersion(),
                        "Aadhaar", "android");
        VerifyAadhaarOTPRequestParser.Body body =
                new VerifyAadhaarOTPRequestParser.Body(
                        aadhaar,
                        ucid,
                        ucid,
                        module,
                        deviceId,
                        deviceModel,
                        otp
                );
        VerifyAadhaarOTPRequestParser parser = new VerifyAadhaarOTPRequestParser(head, body);

        ServiceCall.getInstance().verifyAadhaarOTP(this, parser);
        showProgress();
    }

    private void updateProfileAttribute(String aadhaar) {
        // The request carries the Base64 result of PaymentEncryption, not the plain number. The
        // plain number is read from the Aadhaar field, which stays disabled after the OTP was
        // sent.
        String encryptedAadhaar = PaymentEncryption.encryptToBase64(aadhaar);
        String ucid = ((HomeActivity) getActivity()).getUcid();

        UpdateAttributeRequestParser.Body body =
                new UpdateAttributeRequestParser.Body(ucid, "AADHAR", encryptedAadhaar,
                        "SYS", "Mobile", "LOANSCOMMON");

        ProfileRequestHead head =
                new ProfileRequestHead(
                        "NBFCUPIV1",
                        "PROFILE_API_KEY_PLACEHOLDER",
                        DeviceFunctions.getVersionName(getContext()),
                        "nbfc",
                        "Android"
                );

        UpdateAttributeRequestParser parser =
                new UpdateAttributeRequestParser(body, head);

        ServiceCall.getInstance().updateAttribute(this, parser);
        // The attribute callbacks hide this progress bar again.
        showProgress();
    }

    private void updateSubmitButtonText() {
        // The same button switches between send-OTP and submit labels based on otpSent alone.
        submitButton.setText(otpSent ? R.string.btn_submit : R.string.btn_send_otp);
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }


    /**
     * Skips a null photo or blank image data. The file path is stored in preferences only when
     * FileUtils returns a written file, so a failed save leaves the earlier setting untouched.
     */
    private void saveProfilePhoto(Photo photo) {

        if (photo == null || Utils.isBlank(photo.getPht()))
            return;

        File file = FileUtils.saveBase64ProfileImage(getContext(), photo.getPht());

        if (file == null)
            return;

        IIFLPreferences.getInstance().setStringSetting16(file.getAbsolutePath());
    }


    @Override
    public void merchantLoginFailure(String errorMessage) {
        // Every callback checks getContext first because replies can arrive after the dialog was
        // dismissed and detached.
        if (getContext() == null)
            return;
        Toast.makeText(getContext(), "Merchant login: " + errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void merchantLoginSuccess(MerchantLoginResponseParser.Body parserBody) {

        if (getContext() == null)
            return;

        // Stores the cookie in a static ServerURLs field, so it outlives this fragment.
        ServerURLs.MERCHANT_LOGIN_COOKIE = parserBody.getCookieValue();
    }

    @Override
    public void generateAadhaarOTPFailure(String errorMessage) {

        if (getContext() == null)
            return;

        hideProgress();

        Toast.makeText(getContext(), "Aadhaar OTP: " + errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void generateAadhaarOTPSuccess(GenerateAadhaarOTPResponseParser.Body parserBody) {

        if (getContext() == null)
            return;

        hideProgress();

        Toast.makeText(getContext(), "Aadhaar OTP has been sent", Toast.LENGTH_LONG).show();
        // The OTP area is shown and the Aadhaar field is locked, so the later verify, resend and
        // profile update all use the same number.
        otpSent = true;
        otpContainer.setVisibility(View.VISIBLE);
        aadhaarEdit.setEnabled(false);
    }

    @Override
    public void apiFailed(String message) {

        if (getContext() == null)
            return;

        hideProgress();
        Toast.makeText(getContext(), "FAILED: " + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void verifyAadhaarOTPSuccess(VerifyAadhaarOTPResponseParser.Body body) {

        if (getContext() == null)
            return;

        hideProgress();

        // The photo is saved first, then the update request is sent, and that request's callback
        // closes the dialog.
        saveProfilePhoto(body.getPhoto());
        updateProfileAttribute(aadhaarEdit.getText().toString());
    }

    @Override
    public void verifyAadhaarOTPFailure(String errorMessage) {

        if (getContext() == null)
            return;

        hideProgress();

        if (hasAttemptsLeft()) {
            // Example: after the first failure otpAttempts is 1, remainingAttempts() is 2, and the
            // toast shows 2.
            Toast.makeText(getContext(), "FAILURE: Attempts pending: " + remainingAttempts(), Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(getContext(), "Maximum OTP retries reached", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    /**
     * Compared with <, so it is true only while otpAttempts is below MAX_OTP_ATTEMPTS.
     */
    private boolean hasAttemptsLeft() {
        return otpAttempts < MAX_OTP_ATTEMPTS;
    }

    /**
     * Called only after hasAttemptsLeft is true and at least one submit has run, so it returns 1
     * or 2 with the current limit.
     */
    private int remainingAttempts() {
        return MAX_OTP_ATTEMPTS - otpAttempts;
    }

    /**
     * The dialog stays open on this failure. otpSent is still true, so pressing Submit again sends
     * another OTP verification and uses up an attempt.
     */
    @Override
    public void UpdateAttributeFailure(String errorMessage) {
        if (getContext() == null)
            return;

        hideProgress();

        Toast.makeText(getContext(), "UpdateAttributeFailure Failure: " + errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void updateAttributeSuccess(UpdateAttributeResponseParser.Body body) {
        if (getContext() == null)
            return;

        hideProgress();

        Toast.makeText(getContext(), "Successfully updated your profile", Toast.LENGTH_LONG).show();

        // Closing happens only after the profile update succeeds. Each failure path leaves the
        // dialog open except running out of OTP attempts.
        dismiss();
    }
}
