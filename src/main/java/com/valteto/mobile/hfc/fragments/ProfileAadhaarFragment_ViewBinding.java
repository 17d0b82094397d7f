/*
 * Connects ProfileAadhaarFragment to its layout when ButterKnife.bind runs. It assigns six views
 * by type, and also assigns the resend and submit buttons, which additionally receive click
 * listeners. Clicks on the resend, submit and cancel views go through DebouncingOnClickListener to
 * onResendOtp, onSubmit and onCancel. unbind nulls every field and removes the three listeners. A
 * missing id or wrong view type throws at bind time.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.valteto.mobile.hfc.R;

public class ProfileAadhaarFragment_ViewBinding implements Unbinder {
  private ProfileAadhaarFragment target;

  /**
   * These three view fields are kept only so unbind can remove the listeners installed on those
   * views.
   */
  private View cancelView;

  private View resendOtpView;

  private View submitView;

  @UiThread
  public ProfileAadhaarFragment_ViewBinding(final ProfileAadhaarFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ViewGroup.class);
    target.hintAadhaarEdit = Utils.findRequiredViewAsType(source, R.id.hint_aadhaar, "field 'hintAadhaarEdit'", TextInputLayout.class);
    target.aadhaarEdit = Utils.findRequiredViewAsType(source, R.id.edit_aadhaar, "field 'aadhaarEdit'", EditText.class);
    target.otpContainer = Utils.findRequiredViewAsType(source, R.id.otp_container, "field 'otpContainer'", ViewGroup.class);
    target.hintEditOtp = Utils.findRequiredViewAsType(source, R.id.hint_otp, "field 'hintEditOtp'", TextInputLayout.class);
    target.otpInput = Utils.findRequiredViewAsType(source, R.id.edit_otp, "field 'otpInput'", EditText.class);
    // Each button is looked up once and then cast, so the same view serves as the field and
    // carries the click listener.
    view = Utils.findRequiredView(source, R.id.btn_resend_otp, "field 'resendOtpButton' and method 'onResendOtp'");
    target.resendOtpButton = Utils.castView(view, R.id.btn_resend_otp, "field 'resendOtpButton'", Button.class);
    resendOtpView = view;
    // The debouncing listener filters out rapid repeat clicks before calling the fragment, which
    // limits duplicate OTP requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendOtp();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submitButton' and method 'onSubmit'");
    target.submitButton = Utils.castView(view, R.id.btn_submit, "field 'submitButton'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    // Cancel has no field on the fragment; the view is looked up only to attach onCancel.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileAadhaarFragment target = this.target;
    // A second unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.hintAadhaarEdit = null;
    target.aadhaarEdit = null;
    target.otpContainer = null;
    target.hintEditOtp = null;
    target.otpInput = null;
    target.resendOtpButton = null;
    target.submitButton = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer keep it reachable after unbind.
    resendOtpView.setOnClickListener(null);
    resendOtpView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
