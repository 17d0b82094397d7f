/*
 * Checks a PAN and then saves it to the user's profile, using two presses of the same submit
 * button. When the view is created it logs in to the merchant service and stores the returned
 * cookie in the static ServerURLs.MERCHANT_LOGIN_COOKIE. The first submit checks the PAN format
 * locally and sends it for validation. validatePanSuccess then sets panVerified, shows and fills
 * the name field, and locks the PAN. The next submit sends the encrypted PAN as a profile
 * attribute, and the dialog closes when that update succeeds.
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
import android.widget.LinearLayout;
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
import com.valteto.mobile.hfc.encryption.PaymentEncryption;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.mobile.hfc.utils.Validation;
import com.valteto.webservice.merchantLogin.MerchantLoginRequestParser;
import com.valteto.webservice.merchantLogin.MerchantLoginResponseParser;
import com.valteto.webservice.merchantLogin.MerchantLoginResponseSvc;
import com.valteto.webservice.updateAttribute.UpdateAttributeRequestParser;
import com.valteto.webservice.updateAttribute.UpdateAttributeResponseParser;
import com.valteto.webservice.updateAttribute.UpdateAttributeResponseSvc;
import com.valteto.webservice.validatePan.PANData;
import com.valteto.webservice.validatePan.ValidatePanRequestParser;
import com.valteto.webservice.validatePan.ValidatePanResponseParser;
import com.valteto.webservice.validatePan.ValidatePanResponseSvc;
import com.valteto.webservice.zSupportingFiles.parsers.ProfileRequestHead;

import forceupdate.util.UpdateUtils;

public class ProfilePanFragment extends DialogListenerFragment implements
        MerchantLoginResponseSvc, ValidatePanResponseSvc, UpdateAttributeResponseSvc {

    /**
     * No arguments are needed, and each new instance starts with panVerified false.
     */
    public static ProfilePanFragment newInstance() {
        return new ProfilePanFragment();
    }

    @BindView(R.id.progressbar)
    LinearLayout progressbar;
    @BindView(R.id.hint_pan_edit)
    TextInputLayout hintPanEdit;
    @BindView(R.id.pan_edit)
    EditText panEdit;
    @BindView(R.id.hint_name_on_pan)
    TextInputLayout hintNameOnPan;
    @BindView(R.id.name_on_pan_edit)
    EditText nameOnPanEdit;
    @BindView(R.id.submit_button)
    Button submitButton;

    /**
     * Switches the submit button from validation to profile update; it is set only in
     * validatePanSuccess and is never reset.
     */
    private boolean panVerified = false;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_profile_pan, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The login runs without showing the progress bar, so its callbacks do not hide it.
        merchantLogin();
        updateViewForVerification();
    }

    private void hideProgress() {
        progressbar.setVisibility(View.INVISIBLE);
    }

    private void merchantLogin() {
        MerchantLoginRequestParser.Head head = new MerchantLoginRequestParser.Head();
        head.setCode("AURQML01");
        head.setKey("YOUR_MERCHANT_LOGIN_KEY");
        head.setAppVer(DeviceFunctions.getAppVersion());
        head.setAppName("PAN");
        head.setOsName("android");

        MerchantLoginRequestParser.Body body = new MerchantLoginRequestParser.Body();
        body.setApplicationName("LoanCommon");
        body.setAuthenticationKey("YOUR_MERCHANT_AUTH_KEY");

        MerchantLoginRequestParser parser = new MerchantLoginRequestParser();
        parser.setHead(head);
        parser.setBody(body);

        ServiceCall.getInstance().panMerchantLogin(this, parser);
    }

    private void showProgress() {
        progressbar.setVisibility(View.VISIBLE);
    }

    /**
     * Only the PAN text is sent; the name field is shown to the user but is not read here. The
     * host activity must be a HomeActivity to supply the ucId.
     */
    private void updateProfilePan(String verifiedPan) {
        String encryptedPan = PaymentEncryption.encrypt(verifiedPan);
        String ucId = ((HomeActivity) getActivity()).getUcid();

        UpdateAttributeRequestParser.Body body = new UpdateAttributeRequestParser.Body(ucId, "PAN", encryptedPan, "SYS", "Mobile", "LOANSCOMMON");

        ProfileRequestHead head = new ProfileRequestHead("NBFCUPIV1", "YOUR_PROFILE_API_KEY", DeviceFunctions.getAppVersion(), "nbfc", "Android");
        UpdateAttributeRequestParser parser = new UpdateAttributeRequestParser(body, head);

        ServiceCall.getInstance().updateAttribute(this, parser);
        showProgress();
    }

    private void updateViewForVerification() {
        // Before verification the name field is GONE and takes no space.
        hintNameOnPan.setVisibility(panVerified ? View.VISIBLE : View.GONE);
        submitButton.setText(panVerified ? R.string.verify_otp : R.string.verify_pan);
    }

    private void validatePanInput() {
        String panNumber = panEdit.getText().toString();

        boolean validInput = true;
        // A valid PAN clears any earlier error, and an invalid one sends nothing.
        if (!Validation.isValidPan(panNumber)) {
            validInput = false;
            hintPanEdit.setError(getString(R.string.invalid_pan));
        } else {
            hintPanEdit.setError(null);
        }

        if (validInput) {
            requestPanValidation(panNumber);
        }
    }

    private void requestPanValidation(String panNumber) {
        ValidatePanRequestParser.Head head = new ValidatePanRequestParser.Head(
                "PSRQVP01",
                "YOUR_PAN_API_KEY",
                DeviceFunctions.getAppVersion(), "PAN", "android");
        ValidatePanRequestParser.Body body = new ValidatePanRequestParser
                .Body(panNumber);

        final ValidatePanRequestParser parser = new ValidatePanRequestParser(
                head,
                body);

        ServiceCall.getInstance().validatePan(this, parser);
        showProgress();
    }

    @Override
    public void UpdateAttributeFailure(String s) {
        // A null context means the fragment is detached, and both the Toast and the resource
        // lookups below need a context.
        if(this.getContext()==null) {
            return;
        }
        hideProgress();
        Toast.makeText(ProfilePanFragment.this.getContext(),"UpdateAttributeFailure Failure: " + s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void apiFailed(String s) {
        if(this.getContext()==null) {
            return;
        }
        hideProgress();
        // A null or empty server message is replaced with the apiFailed string, so the toast never
        // reads just "FAILED: ".
        if(s==null || s.isEmpty()) {
            s = getResources().getString(R.string.apiFailed);
        }
        Toast.makeText(ProfilePanFragment.this.getContext(),"FAILED: " + s,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void merchantLoginFailure(String s) {

        if(this.getContext()==null) {
            return;
        }
        // The progress bar is not hidden here because merchantLogin never showed it.
        Toast.makeText(ProfilePanFragment.this.getContext(),"Merchant login: " + s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void merchantLoginSuccess(MerchantLoginResponseParser.Body body) {

        if(this.getContext()==null) {
            return;
        }
        // The field is static, so the cookie outlives this dialog and is visible to any code that
        // reads ServerURLs.
        ServerURLs.MERCHANT_LOGIN_COOKIE=body.getCookieValue();
    }

    @OnClick(R.id.submit_button)
    public void onSubmit() {
        if (!UpdateUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            return;
        }

        if (!panVerified) {
            validatePanInput();
        } else {
            // The PAN field was disabled in validatePanSuccess, so the text sent here is the value
            // that was validated.
            updateProfilePan(panEdit.getText().toString());
        }
    }

    @Override
    public void updateAttributeSuccess(UpdateAttributeResponseParser.Body body) {
        if(this.getContext()==null) {
            return;
        }
        hideProgress();
        Toast.makeText(ProfilePanFragment.this.getContext(),"Successfully updated your profile",Toast.LENGTH_LONG).show();
        dismiss();
    }

    @Override
    public void validatePanFailure(String s) {
        if(this.getContext()==null) {
            return;
        }
        hideProgress();
        Toast.makeText(ProfilePanFragment.this.getContext(), "validatePanFailure: " + s,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void validatePanSuccess(ValidatePanResponseParser.Body body) {
        if(this.getContext()==null) {
            return;
        }
        hideProgress();
        panVerified = true;
        updateViewForVerification();

        // Only the first PAN detail is read, so the response must hold at least one.
        PANData.PANDetail panDetail = body.getPANData().getPANDetails().get(0);
        // Example: a first name of "A" with a null last name gives "A " and trims to "A"; two null
        // names give " ", which trims to an empty string.
        String allName=((panDetail.getFirstName()==null ? "" : panDetail.getFirstName()) + " " + (panDetail.getLastName()==null ? "" : panDetail.getLastName())).trim();
        // Let the user type the name when the service returned none
        if(Utils.isBlank(allName)) {
            nameOnPanEdit.setEnabled(true);
        } else {
            nameOnPanEdit.setText(allName);
            nameOnPanEdit.setEnabled(false);
        }
        // Locking the PAN field keeps the later update tied to the validated number.
        panEdit.setEnabled(false);
    }

    @OnClick(R.id.cancel)
    public void onCancel() {
        dismiss();
    }
}
