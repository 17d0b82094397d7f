/*
 * Changes the user's email or mobile number through a two-step one-time-password exchange in a
 * dialog. The edit type in the arguments (101 for email, 102 for mobile) picks the layout, the
 * labels and which field is sent. It is read in onCreate so that it is set before onCreateView
 * inflates the layout. The submit button first validates the fields and asks ServiceCall to
 * generate an OTP. After generateProfileAttributeSuccess sets otpSent and locks the inputs, the
 * same button sends the typed OTP for verification. The service callbacks hide the progress bar
 * and then show a message, dismiss the dialog, or count a failed verification toward the retry
 * limit.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.activities.HomeActivity;
import com.valteto.mobile.hfc.encryption.PaymentEncryption;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.Validation;
import com.valteto.webservice.generateProfileAttribute.GenerateProfileAttributeRequestParser;
import com.valteto.webservice.generateProfileAttribute.GenerateProfileAttributeResponseParser;
import com.valteto.webservice.generateProfileAttribute.GenerateProfileAttributeResponseSvc;
import com.valteto.webservice.verifyProfileAttribute.VerifyProfileAttributeRequestParser;
import com.valteto.webservice.verifyProfileAttribute.VerifyProfileAttributeResponseParser;
import com.valteto.webservice.verifyProfileAttribute.VerifyProfileAttributeResponseSvc;
import com.valteto.webservice.zSupportingFiles.parsers.ProfileRequestHead;

import forceupdate.util.UpdateUtils;

public class ProfileDetailsEditFragment extends DialogListenerFragment implements GenerateProfileAttributeResponseSvc, VerifyProfileAttributeResponseSvc {

    /**
     * These keys are shared by newInstance and readArguments; if one side is renamed, the field
     * stays at its default of 0 or null.
     */
    private static final String ARGS_EDIT_DETAILS_TYPE = "args_edit_details_type";
    private static final String ARGS_MOBILE_NUMBER = "args_mobile_number";
    private static final String ARGS_EMAIL_ID = "args_email_id";

    /**
     * Any value other than 101 or 102 still inflates the email layout but matches neither type
     * check, so focus and the confirm or new-mobile checks are skipped and the attribute type sent
     * is "MOBILE".
     */
    private int editType;
    private String mobileNumber;
    private String emailId;

    @BindView(R.id.progressbar)
    ViewGroup progressbar;
    @BindView(R.id.hint_email_edit)
    TextInputLayout hintEmailEdit;
    @BindView(R.id.email_edit)
    EditText emailEdit;
    @BindView(R.id.hint_mobile_edit)
    TextInputLayout hintMobileEdit;
    @BindView(R.id.mobile_edit)
    EditText mobileEdit;
    @BindView(R.id.otp_text)
    TextView otpText;
    @BindView(R.id.otp_container)
    ViewGroup otpContainer;
    @BindView(R.id.hint_edit_otp)
    TextInputLayout hintEditOtp;
    @BindView(R.id.otp_input)
    EditText otpInput;
    @BindView(R.id.resend_otp_button)
    Button resendOtpButton;
    @BindView(R.id.submit_button)
    Button submitButton;
    /**
     * These four views are bound optionally and stay null if the inflated layout lacks them; code
     * that uses them without a null check depends on the edit type matching the layout.
     */
    @Nullable
    @BindView(R.id.confirm_email_edit)
    EditText confirmEmailEdit;
    @Nullable
    @BindView(R.id.hint_confirm_email_edit)
    TextInputLayout hintConfirmEmailEdit;
    @Nullable
    @BindView(R.id.new_mobile_edit)
    EditText newMobileEdit;
    @Nullable
    @BindView(R.id.hint_new_mobile_edit)
    TextInputLayout hintNewMobileEdit;

    /**
     * otpAttempts is incremented before each verification request and is never reset, so attempts
     * made on a resent OTP add to the same count; otpSent turns true only after a generate call
     * succeeds.
     */
    private int otpAttempts = 0;
    private boolean otpSent = false;

    /**
     * Values travel in the arguments bundle so they survive the system recreating the fragment
     * through its no-argument constructor.
     */
    public static ProfileDetailsEditFragment newInstance(int editType, String mobile, String emailId) {
        ProfileDetailsEditFragment profileDetailsEditFragment = new ProfileDetailsEditFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(ARGS_EDIT_DETAILS_TYPE, editType);
        arguments.putString(ARGS_MOBILE_NUMBER, mobile);
        arguments.putString(ARGS_EMAIL_ID, emailId);
        profileDetailsEditFragment.setArguments(arguments);
        return profileDetailsEditFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must be called before the window receives its content, which is why the
        // title is removed here, before the fragment's view is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before onCreateView, because getLayoutId reads editType; Android always
        // calls onCreate first.
        readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The label, button text, prefilled values and focus all depend on editType and otpSent;
        // otpSent starts false, so the button first reads get_otp.
        updateOtpLabel();
        updateSubmitButtonText();
        fillExistingDetails();
        focusEditableField();
    }

    private void focusEditableField() {
        if (isEmailEditType()) {
            emailEdit.setFocusable(true);
        } else if (isMobileEditType()) {
            // newMobileEdit is dereferenced only for type 102, which inflates the mobile layout.
            newMobileEdit.setFocusable(true);
        }
    }

    private void fillExistingDetails() {
        mobileEdit.setText(mobileNumber);
        emailEdit.setText(emailId);
    }

    private void updateSubmitButtonText() {
        submitButton.setText(otpSent ? R.string.verify_otp : R.string.get_otp);
    }

    private void updateOtpLabel() {
        otpText.setText(isEmailEditType() ? R.string.otp_sent_email : R.string.otp_sent);
    }

    private void readArguments() {
        // This fails when the fragment was built without newInstance and so has no arguments
        // bundle.
        if (getArguments() == null) {
            throw new RuntimeException("Must provide arguments for Edit Details Type");
        }

        editType = getArguments().getInt(ARGS_EDIT_DETAILS_TYPE);
        mobileNumber = getArguments().getString(ARGS_MOBILE_NUMBER);
        emailId = getArguments().getString(ARGS_EMAIL_ID);
    }

    private int getLayoutId() {
        // Type 102 gives the mobile layout; 101 and every other value give the email layout.
        return editType == 102 ? R.layout.fragment_dialog_profile_details_edit_mobile : R.layout.fragment_dialog_profile_details_edit_email;
    }

    @OnClick(R.id.submit_button)
    public void onSubmit() {
        // Both steps call the network, so when offline neither validation nor the request runs.
        if (!UpdateUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            return;
        }

        if (!otpSent) {
            validateAndRequestOtp();
        } else {
            submitOtp();
        }
    }

    private void validateAndRequestOtp() {
        // Both existing values are validated in either mode, so a bad prefilled email blocks a
        // mobile change too; each valid field has its old error cleared.
        String email = emailEdit.getText().toString();
        String mobile = mobileEdit.getText().toString();
        boolean validInput = true;
        if (!Validation.isValidEmail(email)) {
            hintEmailEdit.setError(getString(R.string.invalid_email));
            validInput = false;
        } else {
            hintEmailEdit.setError(null);
        }
        if (!Validation.isValidMobile(mobile)) {
            hintMobileEdit.setError(getString(R.string.invalid_mobile, getString(R.string.country_code)));
            validInput = false;
        } else {
            hintMobileEdit.setError(null);
        }

        // Because && short-circuits, a failed email or mobile check means the confirm or
        // new-mobile check never runs and its earlier error text stays.
        if (isEmailEditType()) {
            validInput = validInput && validateConfirmEmail(email);
        } else if (isMobileEditType()) {
            validInput = validInput && validateNewMobile();
        }

        if (validInput) {
            // For mobile edits the OTP is requested for the number in mobileEdit, the existing
            // one, not the one typed in newMobileEdit.
            String detailToRequestOtp = isEmailEditType() ? email : mobile;
            requestOtp(detailToRequestOtp);
        } else {
            // The dialog stays in its request step, with the OTP row hidden.
            otpSent = false;
            otpContainer.setVisibility(View.GONE);
        }
        // This runs before the generate response arrives, so the button still reads get_otp until
        // generateProfileAttributeSuccess calls it again.
        updateSubmitButtonText();
    }

    private boolean validateNewMobile() {
        boolean validNewMobileInput = true;
        if(!Validation.isValidMobile(newMobileEdit.getText().toString())) {
            hintNewMobileEdit.setError(getString(R.string.invalid_mobile, getString(R.string.country_code)));
            validNewMobileInput = false;
        } else {
            hintNewMobileEdit.setError(null);
        }
        return validNewMobileInput;
    }

    /**
     * A match check overrides the format check: for two well-formed but different emails, the
     * format error is cleared and then replaced with invalid_confirm_email, and the method returns
     * false. For equal, well-formed values it returns true with no error.
     */
    private boolean validateConfirmEmail(String email) {
        String confirmEmail = confirmEmailEdit.getText().toString();
        boolean validConfirmEmailInput = true;
        if(!Validation.isValidEmail(confirmEmail)) {
            hintConfirmEmailEdit.setError(getString(R.string.invalid_email));
            validConfirmEmailInput = false;
        } else {
            hintConfirmEmailEdit.setError(null);
        }

        if (!email.equals(confirmEmail)) {
            hintConfirmEmailEdit.setError(getString(R.string.invalid_confirm_email));
            validConfirmEmailInput = false;
        } else {
            // This guard keeps a format error from being wiped when the two strings happen to
            // match.
            if (validConfirmEmailInput) {
                hintConfirmEmailEdit.setError(null);
            }
        }
        return validConfirmEmailInput;
    }

    private void submitOtp() {
        String enteredOtp = otpInput.getText().toString();
        // The attempt is counted when the request is sent, whatever the outcome.
        otpAttempts++;
        // Email edits verify against emailEdit, while mobile edits verify against newMobileEdit
        // rather than the mobileEdit value the OTP was requested for.
        verifyProfileAttribute2(isEmailEditType() ? emailEdit.getText().toString() : newMobileEdit.getText().toString(), enteredOtp);
    }

    private void verifyProfileAttribute2(String emailOrMobile, String enteredOtp) {
        String encryptedMobile = PaymentEncryption.encrypt(emailOrMobile);
        String ucId = ((HomeActivity) getActivity()).getUcid();
        // The body has the same layout as in requestOtp, with the typed OTP in place of the empty
        // string and "Verify" as the action.
        VerifyProfileAttributeRequestParser.Body body = new VerifyProfileAttributeRequestParser.Body(ucId, isEmailEditType() ? "EMAIL" : "MOBILE", encryptedMobile, enteredOtp, "SYS", "Verify", "web", "LOANSCOMMON");
        ProfileRequestHead head = new ProfileRequestHead("NBFCVPOV1", "YOUR_PROFILE_API_KEY", DeviceFunctions.getVersionName(getContext()), "nbfc", "Android");
        VerifyProfileAttributeRequestParser parser = new VerifyProfileAttributeRequestParser(body, head);

        ServiceCall.getInstance().verifyProfileAttribute(this, parser);
        // The progress bar is shown after the call is queued, and each result callback hides it
        // again.
        showProgress();
    }

    /**
     * Runs once an OTP is sent so that the value it was sent for can't change before verification;
     * the optional fields are null-checked because they may be unbound.
     */
    private void disableInputs() {
        mobileEdit.setEnabled(false);
        emailEdit.setEnabled(false);
        if (newMobileEdit != null) {
            newMobileEdit.setEnabled(false);
        }
        if (confirmEmailEdit != null) {
            confirmEmailEdit.setEnabled(false);
        }
    }

    private void requestOtp(String emailOrMobile) {
        String encryptedMobile = PaymentEncryption.encrypt(emailOrMobile);
        String ucId = ((HomeActivity) getActivity()).getUcid();
        // The empty string fills the slot where the verify body carries the OTP.
        GenerateProfileAttributeRequestParser.Body body = new GenerateProfileAttributeRequestParser.Body(ucId, isEmailEditType() ? "EMAIL" : "MOBILE", encryptedMobile, "", "SYS", "Generate", "web", "LOANSCOMMON");
        ProfileRequestHead head = new ProfileRequestHead("NBFCGPOV1", "YOUR_PROFILE_API_KEY", DeviceFunctions.getVersionName(getContext()), "nbfc", "Android");
        GenerateProfileAttributeRequestParser parser = new GenerateProfileAttributeRequestParser(body, head);

        ServiceCall.getInstance().generateProfileAttribute(this, parser);
        showProgress();
    }

    private boolean isEmailEditType() {
        return editType == 101;
    }

    private boolean isMobileEditType() {
        return editType == 102;
    }

    @OnClick(R.id.resend_otp_button)
    public void onResendOtp() {
        if (!UpdateUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // Resend skips validation and, for mobile edits, uses mobileEdit, the same value as the
        // first request.
        requestOtp(isEmailEditType() ? emailEdit.getText().toString() : mobileEdit.getText().toString());
    }

    @Override
    public void generateProfileAttributeSuccess(GenerateProfileAttributeResponseParser.Body body) {
        // The dialog may have been cancelled while the request was in flight.
        if (!isAdded()) {
            return;
        }
        hideProgress();
        disableInputs();
        otpSent = true;
        otpContainer.setVisibility(View.VISIBLE);
        updateSubmitButtonText();
        Toast.makeText(getContext(), getString(R.string.message_otp_sent), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void generateProfileAttributeFailure(String message) {
        if (!isAdded()) {
            return;
        }
        // No state changes here, so otpSent stays false and the next submit requests the OTP
        // again.
        hideProgress();
        Toast.makeText(getContext(), "FAILED: " + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void apiFailed(String message) {
        if (!isAdded()) {
            return;
        }
        hideProgress();
        Toast.makeText(getContext(), "FAILED: " + message, Toast.LENGTH_SHORT).show();
    }

    private void showProgress() {
        progressbar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        // INVISIBLE keeps the bar's layout space, so the dialog does not resize when it hides.
        progressbar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void verifyProfileAttributeSuccess(VerifyProfileAttributeResponseParser.Body body) {
        if (!isAdded()) {
            return;
        }
        hideProgress();
        Toast.makeText(getContext(), getString(R.string.message_successful_update), Toast.LENGTH_SHORT).show();
        dismiss();
    }

    @Override
    public void verifyProfileAttributeFailure(String message) {
        if (!isAdded()) {
            return;
        }
        hideProgress();
        // Example: after the first failure otpAttempts is 1, canRetryOtp is true, and the message
        // gets 3 - 1 + 1 = 3. The third failure passes 1. On the fourth failure otpAttempts is 4,
        // and the dialog shows the no-retry message and closes.
        if (canRetryOtp()) {
            Toast.makeText(getContext(), getString(R.string.message_verify_failed, remainingOtpAttempts() + 1), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), getString(R.string.message_verify_failed_no_retry), Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    private int remainingOtpAttempts() {
        // This goes negative after a fourth attempt, but it is only read when canRetryOtp is true.
        return 3 - otpAttempts;
    }

    private boolean canRetryOtp() {
        return otpAttempts <= 3;
    }

    @OnClick(R.id.cancel)
    public void onCancel() {
        dismiss();
    }
}
