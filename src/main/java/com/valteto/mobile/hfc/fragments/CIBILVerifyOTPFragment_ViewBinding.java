/*
 * Binds the progress layout, the number field, the resend text and the verify button by ID into
 * the OTP fragment's fields, and unbind sets them back to null.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

public class CIBILVerifyOTPFragment_ViewBinding implements Unbinder {
  private CIBILVerifyOTPFragment target;

  public CIBILVerifyOTPFragment_ViewBinding(CIBILVerifyOTPFragment target, View source) {
    this.target = target;

    // A required lookup fails if the layout lacks the view or it is of another type.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", LinearLayout.class);
    target.edtAadharNo = Utils.findRequiredViewAsType(source, R.id.edtAadharNo, "field 'edtAadharNo'", EditText.class);
    target.tvResendOtp = Utils.findRequiredViewAsType(source, R.id.tvResendOtp, "field 'tvResendOtp'", TextView.class);
    target.btnVerifyOTP = Utils.findRequiredViewAsType(source, R.id.btnVerifyOTP, "field 'btnVerifyOTP'", Button.class);
  }

  @Override
  public void unbind() {
    CIBILVerifyOTPFragment target = this.target;
    // Only the first unbind succeeds; after that the target is null and the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.edtAadharNo = null;
    target.tvResendOtp = null;
    target.btnVerifyOTP = null;
  }
}
