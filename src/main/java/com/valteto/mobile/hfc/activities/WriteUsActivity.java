package com.valteto.mobile.hfc.activities;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.mobile.hfc.utils.Validation;
import com.valteto.webservice.writeUs.WriteUsRequestParser;
import com.valteto.webservice.writeUs.WriteUsResponseParser;
import com.valteto.webservice.writeUs.WriteUsResponseSvc;

/**
 * The "write to us" screen opened from the contact screen: the loan product, name, pin code,
 * mobile number, e-mail address and message go to the lender with writeUs.
 */
public class WriteUsActivity extends BaseActivity implements WriteUsResponseSvc {
    private Spinner spnProduct;
    private EditText txtFirstName, txtLastName, txtPinCode, txtMobile, txtEmail, txtComment;
    private Button btnSend;
    private LinearLayout progressbar;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_write_us);
    }

    @Override
    protected void initContentViews() {
        setHomeButtonEnabled(true);
        spnProduct = findViewById(R.id.spnWriteUsProduct);
        txtFirstName = findViewById(R.id.txtWriteUsFirstName);
        txtLastName = findViewById(R.id.txtWriteUsLastName);
        txtPinCode = findViewById(R.id.txtWriteUsPinCode);
        txtMobile = findViewById(R.id.txtWriteUsMobile);
        txtEmail = findViewById(R.id.txtWriteUsEmail);
        txtComment = findViewById(R.id.txtWriteUsComment);
        btnSend = findViewById(R.id.btnWriteUsSend);
        progressbar = findViewById(R.id.progressbar);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.loanTypes));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnProduct.setAdapter(adapter);
        btnSend.setOnClickListener(v -> send());
    }

    private void send() {
        Utils.hideKeyboard(this);
        String error = null;
        if (spnProduct.getSelectedItemPosition() == 0) error = getString(R.string.write_us_select_product);
        else if (TextUtils.isEmpty(txtFirstName.getText().toString().trim()) || TextUtils.isEmpty(txtLastName.getText().toString().trim()))
            error = getString(R.string.write_us_enter_name);
        else if (!Validation.isValidPinCode(this, txtPinCode.getText().toString().trim())) error = getString(R.string.write_us_invalid_pin_code);
        else if (!Validation.isValidMobile(txtMobile.getText().toString().trim())) error = getString(R.string.write_us_invalid_mobile);
        else if (!Validation.isValidEmail(txtEmail.getText().toString().trim())) error = getString(R.string.write_us_invalid_email);
        else if (TextUtils.isEmpty(txtComment.getText().toString().trim())) error = getString(R.string.write_us_enter_message);
        if (error != null) {
            showToast(error);
            return;
        }
        if (!DeviceFunctions.isNetworkAvailable(this)) {
            showToast(getString(R.string.no_internet_connection));
            return;
        }
        Utils.makeVisible(progressbar);
        btnSend.setEnabled(false);
        ServiceCall.getInstance().writeUs(this, new WriteUsRequestParser(spnProduct.getSelectedItem().toString(),
                txtFirstName.getText().toString().trim(), txtLastName.getText().toString().trim(),
                txtPinCode.getText().toString().trim(), txtMobile.getText().toString().trim(),
                txtEmail.getText().toString().trim(), txtComment.getText().toString().trim(),
                DeviceFunctions.getVersionName(this), Build.VERSION.RELEASE));
    }

    @Override
    public void writeUsSuccess(WriteUsResponseParser.Body body) {
        Utils.makeInvisible(progressbar);
        btnSend.setEnabled(true);
        new AlertDialog.Builder(this)
                .setMessage(body.getMessage())
                .setCancelable(false)
                .setPositiveButton(R.string.lbl_ok, (dialog, which) -> navigateHome())
                .show();
    }

    @Override
    public void writeUsFailure(String message) {
        Utils.makeInvisible(progressbar);
        btnSend.setEnabled(true);
        showToast(message);
    }

    @Override
    public void apiFailed(String message) {
        writeUsFailure(getString(R.string.unable_to_process_request));
    }

    @Override
    protected void initData() {
    }

    @Override
    public String getTitleText() {
        return getString(R.string.write_us_title);
    }

    /** Back to the screen below. */
    public void navigateHome() {
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        navigateHome();
        return true;
    }
}
