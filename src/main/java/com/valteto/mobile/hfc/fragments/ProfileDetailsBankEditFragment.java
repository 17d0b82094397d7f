/*
 * A dialog fragment lets the user edit bank details prefilled from its arguments and then confirm
 * them with a one-time code. The first submit validates the account fields and sends an encrypted
 * account number, bank name and IFSC code to the save-bank-account service, whose replies come
 * back through the SaveBankAccountResponseSvc callbacks on this same object. A successful save
 * locks the fields and shows the OTP input, and showOtpInput sets otpSent, which turns the submit
 * button into the verify action. Verify sends the typed code to the verify-profile-attribute
 * service. Each verify request counts against VERIFY_OTP_MAX_ATTEMPTS, and either a verified code
 * or running out of attempts closes the dialog.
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
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.mobile.hfc.utils.Validation;
import com.valteto.webservice.saveBankAccount.SaveBankAccountRequestParser;
import com.valteto.webservice.saveBankAccount.SaveBankAccountResponseParser;
import com.valteto.webservice.saveBankAccount.SaveBankAccountResponseSvc;
import com.valteto.webservice.verifyProfileAttribute.VerifyProfileAttributeRequestParser;
import com.valteto.webservice.verifyProfileAttribute.VerifyProfileAttributeResponseParser;
import com.valteto.webservice.verifyProfileAttribute.VerifyProfileAttributeResponseSvc;
import com.valteto.webservice.zSupportingFiles.parsers.ProfileRequestHead;

/**
 * Acts as the listener for both services, so every callback below works on this instance's bound
 * views and counters.
 */
public class ProfileDetailsBankEditFragment extends DialogListenerFragment
        implements SaveBankAccountResponseSvc, VerifyProfileAttributeResponseSvc {

    /**
     * Shown while either request runs and hidden with INVISIBLE, so it keeps its place in the
     * layout.
     */
    @BindView(R.id.progressBar)
    ViewGroup progressbar;
    @BindView(R.id.hint_acc_number)
    TextInputLayout hintAccountNumber;
    @BindView(R.id.edit_acc_number)
    EditText editAccountNumber;
    @BindView(R.id.hint_acc_holder)
    TextInputLayout hintAccountHolder;
    @BindView(R.id.edit_acc_holder)
    EditText editAccountHolder;
    @BindView(R.id.hint_bank_select)
    TextInputLayout hintBankSelect;
    @BindView(R.id.edit_bank_select)
    EditText editBankSelect;
    @BindView(R.id.hint_bank_ifsc)
    TextInputLayout hintBankIfsc;
    @BindView(R.id.edit_bank_ifsc)
    EditText editBankIfsc;
    @BindView(R.id.hint_bank_mobile)
    TextInputLayout hintBankMobile;
    @BindView(R.id.edit_bank_mobile)
    EditText editBankMobile;
    /**
     * Hidden until a save succeeds; showOtpInput changes its visibility and otpSent together.
     */
    @BindView(R.id.bank_otp_container)
    ViewGroup otpContainer;
    @BindView(R.id.hint_edit_otp)
    TextInputLayout hintEditOtp;
    @BindView(R.id.otp_input)
    EditText otpInput;
    @BindView(R.id.resend_otp_button)
    Button resendOtpButton;
    @BindView(R.id.edit_bank_otp_footer_text)
    TextView editBankOtpFooterText;
    @BindView(R.id.submit_button)
    Button submitButton;

    /**
     * Verify requests allowed per fragment instance; with 3, the third failed reply ends the
     * dialog.
     */
    public static final int VERIFY_OTP_MAX_ATTEMPTS = 3;

    /**
     * Bundle keys written by newInstance and read back by populateFields, so both must use these
     * same constants.
     */
    private static final String ARGS_ACCOUNT_NUMBER = "args_account_number";
    private static final String ARGS_ACCOUNT_HOLDER_NAME = "args_account_holder_name";
    private static final String ARGS_SELECT_BANK = "args_select_bank";
    private static final String ARGS_IFSC_CODE = "args_ifsc_code";
    private static final String ARGS_MOBILE_NUMBER = "args_mobile_number";

    /**
     * Tokens placed in the request head of the save and verify calls respectively.
     */
    private static final String BAR_TOKEN = "YOUR_API_TOKEN";
    private static final String VPO_TOKEN = "YOUR_API_TOKEN";

    /**
     * Decides whether submit validates and saves or verifies the typed code.
     */
    private boolean otpSent = false;
    /**
     * Number of verify requests sent, counted when each is sent rather than when its reply
     * arrives.
     */
    private int attemptCount = 0;

    /**
     * Arguments go into a Bundle instead of constructor fields so the framework can restore them
     * when it recreates the fragment; populateFields throws if they are absent.
     */
    public static ProfileDetailsBankEditFragment newInstance(String accountNumber,
                                                             String accountHolderName,
                                                             String selectBank,
                                                             String ifscCode,
                                                             String mobileNumber) {
        ProfileDetailsBankEditFragment fragment = new ProfileDetailsBankEditFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_ACCOUNT_NUMBER, accountNumber);
        args.putString(ARGS_ACCOUNT_HOLDER_NAME, accountHolderName);
        args.putString(ARGS_SELECT_BANK, selectBank);
        args.putString(ARGS_IFSC_CODE, ifscCode);
        args.putString(ARGS_MOBILE_NUMBER, mobileNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Validate all inputs and if all inputs are valid, invoke save bank account API
     */
    private void validateInputs() {
        // Text is read as typed and passed unchanged into the request.
        String accountNumber = editAccountNumber.getText().toString();
        String accountHolder = editAccountHolder.getText().toString();
        String selectBank = editBankSelect.getText().toString();
        String ifscCode = editBankIfsc.getText().toString();
        // Every check runs even after an earlier one fails, so all invalid fields show errors at
        // once and each valid field clears an error left from a previous try.
        boolean valid = true;

        // Validate Account Number
        if (!Validation.isValidAccountNumber(accountNumber)) {
            hintAccountNumber.setError(getString(R.string.bank_acc_no_invalid));
            valid = false;
        } else {
            hintAccountNumber.setError(null);
        }
        // Validate Account Holder Name
        if (Utils.isBlank(accountHolder)) {
            hintAccountHolder.setError(getString(R.string.bank_acc_holder_name_invalid));
            valid = false;
        } else {
            hintAccountHolder.setError(null);
        }
        // Validate Select Bank
        if (Utils.isBlank(selectBank)) {
            hintBankSelect.setError(getString(R.string.bank_name_invalid));
            valid = false;
        } else {
            hintBankSelect.setError(null);
        }
        // Validate IFSC Code
        if (Utils.isBlank(ifscCode)) {
            hintBankIfsc.setError(getString(R.string.ifsc_code_invalid));
            valid = false;
        } else {
            hintBankIfsc.setError(null);
        }

        // The holder name only gates the request; the body carries account number, bank and IFSC
        // code.
        if (valid) {
            submitBankAccount(accountNumber, selectBank, ifscCode);
        }
    }

    /**
     * Reads otpSent, so it must run after otpSent changes, as it does in saveBankAccountSuccess.
     */
    private void updateSubmitLabel() {
        submitButton.setText(otpSent ? R.string.verify_otp : R.string.submit);
    }

    /**
     * Also sets otpSent, so the submit mode always matches whether the OTP input is visible.
     */
    private void showOtpInput(boolean show) {
        otpSent = show;
        otpContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        editBankOtpFooterText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the progress indicator while a request is running.
     */
    private void showProgress() {
        progressbar.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the spinner's space so the form does not shift when it
     * hides.
     */
    private void hideProgress() {
        progressbar.setVisibility(View.INVISIBLE);
    }

    /**
     * Needs bound views, so it runs from onViewCreated after onCreateView has bound them; missing
     * arguments throw rather than leave the form empty.
     */
    private void populateFields() {
        if (getArguments() == null) {
            throw new RuntimeException("Must provide arguments for Bank Details");
        }
        Bundle args = getArguments();
        String accountNumber = args.getString(ARGS_ACCOUNT_NUMBER);
        String accountHolder = args.getString(ARGS_ACCOUNT_HOLDER_NAME);
        String ifscCode = args.getString(ARGS_IFSC_CODE);
        String selectBank = args.getString(ARGS_SELECT_BANK);
        String mobile = args.getString(ARGS_MOBILE_NUMBER);
        editAccountNumber.setText(accountNumber);
        editAccountHolder.setText(accountHolder);
        editBankIfsc.setText(ifscCode);
        editBankSelect.setText(selectBank);
        editBankMobile.setText(mobile);
    }

    /**
     * Invokes the save Bank account API
     */
    private void submitBankAccount(String accountNumber, String bankName, String ifscCode) {
        // The account number is encrypted and Base64-encoded before it goes into the body, while
        // bank name and IFSC code are sent as entered.
        String encryptedAccountNumber = PaymentEncryption.encryptToBase64(accountNumber);
        // Requires the host to be a HomeActivity; any other host makes this cast throw
        // ClassCastException.
        String ucid = ((HomeActivity) getActivity()).getUcid();

        ProfileRequestHead head = new ProfileRequestHead("NBFCBARV1",
                BAR_TOKEN, DeviceFunctions.getAppVersion(), "nbfc", "Android");

        // Construct the Body object
        SaveBankAccountRequestParser.Body body = new SaveBankAccountRequestParser.Body(
                ucid,
                "Web",
                bankName,
                ifscCode,
                encryptedAccountNumber,
                "SYS",
                "GoldLoan"
        );

        // Construct the request parser
        SaveBankAccountRequestParser requestParser = new SaveBankAccountRequestParser(body, head);

        // Call the service
        ServiceCall.getInstance().saveBankAccount(this, requestParser);
        // Progress is shown after the request is handed to ServiceCall; the save callbacks and
        // apiFailed each hide it again.
        showProgress();
    }

    /**
     * Invokes the verify Bank OTP API
     */
    private void verifyOtp(String accountNumber, String otp) {
        // Counted before the request is built, so a verify call that fails in transport still uses
        // up an attempt.
        attemptCount++;
        String encryptedAccountNumber = PaymentEncryption.encryptToBase64(accountNumber);
        String ucid = ((HomeActivity) getActivity()).getUcid();
        // Construct the Body
        VerifyProfileAttributeRequestParser.Body body = new VerifyProfileAttributeRequestParser.Body(
                ucid,
                "BANK",
                encryptedAccountNumber,
                otp,
                "SYS",
                "Verify",
                "web",
                "LOANSCOMMON"
        );

        // Construct the request parser
        ProfileRequestHead head = new ProfileRequestHead("NBFCVPOV1",
                VPO_TOKEN, DeviceFunctions.getVersionName(getContext()), "nbfc", "Android");
        VerifyProfileAttributeRequestParser requestParser = new VerifyProfileAttributeRequestParser(body, head);

        // Call the service
        ServiceCall.getInstance().verifyProfileAttribute(this, requestParser);
        showProgress();
    }

    /**
     * With 3 allowed and one request sent, this gives 3 - 1 = 2 for the retry message.
     */
    private int getRemainingAttempts() {
        return VERIFY_OTP_MAX_ATTEMPTS - attemptCount;
    }

    /**
     * Becomes false once the third request has been sent, so the third failure takes the closing
     * branch.
     */
    private boolean canRetry() {
        return attemptCount < VERIFY_OTP_MAX_ATTEMPTS;
    }

    /**
     * The OTP field and the buttons stay enabled so the user can still type the code or resend it.
     */
    private void disableFields() {
        editAccountHolder.setEnabled(false);
        editAccountNumber.setEnabled(false);
        editBankIfsc.setEnabled(false);
        editBankMobile.setEnabled(false);
        editBankSelect.setEnabled(false);
    }

    @OnClick(R.id.btn_edit_bank_cancel)
    public void onCancel() {
        dismiss();
    }

    /**
     * Resending runs the same validate-and-save path as the first submit; a successful save shows
     * the OTP input again.
     */
    @OnClick(R.id.resend_otp_button)
    public void onResendOtp() {
        validateInputs();
    }

    /**
     * A two-stage button: before a code is sent it validates and saves, and afterwards it verifies
     * the typed code with the account number from the now locked field.
     */
    @OnClick(R.id.submit_button)
    public void onSubmit() {
        if (!otpSent) {
            validateInputs();
        } else {
            verifyOtp(editAccountNumber.getText().toString(), otpInput.getText().toString());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound here, so they exist before onViewCreated fills them.
        View root = inflater.inflate(R.layout.fragment_profile_details_bank_edit_view, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set, which happens
        // only after this method returns.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Populate the edit text fields
        populateFields();
        // Update the submit label
        updateSubmitLabel();
    }

    @Override
    public void saveBankAccountSuccess(SaveBankAccountResponseParser.Body responseBody) {
        // Hide progress
        hideProgress();
        // Mark otpSent as true
        otpSent = true;
        // Disable all Fields
        disableFields();
        // Show OTP Container
        showOtpInput(true);
        // Update the submit label
        updateSubmitLabel();
        // Send a toast that OTP Sent successfully
        Toast.makeText(getContext(), getString(R.string.enter_otp), Toast.LENGTH_SHORT).show();
    }

    /**
     * No state changes, so the user can correct the fields and submit again.
     */
    @Override
    public void saveBankAccountFailure(String message) {
        // Hide progress
        hideProgress();
        // Show a toast about failure and display the error message
        Toast.makeText(getContext(), "Save Bank Details: " + message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void verifyProfileAttributeSuccess(VerifyProfileAttributeResponseParser.Body body) {
        // Hide progress
        hideProgress();
        // Show a toast that the bank was verified successfully
        Toast.makeText(getContext(), getString(R.string.bank_update_success), Toast.LENGTH_SHORT).show();
        dismiss();
    }

    /**
     * Example: after the second failed code attemptCount is 2, canRetry is true and the toast
     * reports 1 attempt left; after the third it is 3 and the dialog closes.
     */
    @Override
    public void verifyProfileAttributeFailure(String message) {
        // Hide progress
        hideProgress();
        if (canRetry()) {
            // Show a toast that entered otp is wrong. Re-enter with the remaining attempts
            Toast.makeText(getContext(), getString(R.string.wrong_otp_attempts, getRemainingAttempts()), Toast.LENGTH_SHORT).show();
        } else {
            // Show a toast that the maximum attempts are exceeded
            Toast.makeText(getContext(), getString(R.string.max_attempts_exceeded), Toast.LENGTH_SHORT).show();
            // Dismiss
            dismiss();
        }
    }

    /**
     * Shared by both services. It only hides progress and reports the message, leaving otpSent and
     * attemptCount unchanged, so a failed verify call still counts as an attempt.
     */
    @Override
    public void apiFailed(String message) {
        // Hide progress
        hideProgress();
        // Show a toast with the service error message
        Toast.makeText(getContext(), "API failure: " + message, Toast.LENGTH_LONG).show();
    }


}
