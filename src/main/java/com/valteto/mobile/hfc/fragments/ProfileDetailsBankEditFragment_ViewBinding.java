/*
 * Binds the fragment's views and click handlers from its root view and later releases them. The
 * constructor finds each required view by id, casts it to the field's type and stores it on the
 * target. It then wires the resend, submit and cancel views to the fragment's handlers through
 * debouncing listeners. It keeps its own references to those three clickable views so unbind can
 * detach their listeners. unbind clears the target's fields and may run only once per binding.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.valteto.mobile.hfc.R;

public class ProfileDetailsBankEditFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already cleared.
   */
  private ProfileDetailsBankEditFragment target;

  /**
   * Held so unbind can detach the listener even after the fragment's own button fields are nulled.
   */
  private View viewResendOtp;

  private View viewSubmit;

  private View viewCancel;

  @UiThread
  public ProfileDetailsBankEditFragment_ViewBinding(final ProfileDetailsBankEditFragment target,
      View source) {
    this.target = target;

    // Reused for each view that carries both a field and a click handler.
    View view;
    // Fails with the quoted description if the id is missing from the layout or the view has
    // another type, so a layout change shows up here instead of as a later null.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressbar'", ViewGroup.class);
    target.hintAccountNumber = Utils.findRequiredViewAsType(source, R.id.hint_acc_number, "field 'hintAccountNumber'", TextInputLayout.class);
    target.editAccountNumber = Utils.findRequiredViewAsType(source, R.id.edit_acc_number, "field 'editAccountNumber'", EditText.class);
    target.hintAccountHolder = Utils.findRequiredViewAsType(source, R.id.hint_acc_holder, "field 'hintAccountHolder'", TextInputLayout.class);
    target.editAccountHolder = Utils.findRequiredViewAsType(source, R.id.edit_acc_holder, "field 'editAccountHolder'", EditText.class);
    target.hintBankSelect = Utils.findRequiredViewAsType(source, R.id.hint_bank_select, "field 'hintBankSelect'", TextInputLayout.class);
    target.editBankSelect = Utils.findRequiredViewAsType(source, R.id.edit_bank_select, "field 'editBankSelect'", EditText.class);
    target.hintBankIfsc = Utils.findRequiredViewAsType(source, R.id.hint_bank_ifsc, "field 'hintBankIfsc'", TextInputLayout.class);
    target.editBankIfsc = Utils.findRequiredViewAsType(source, R.id.edit_bank_ifsc, "field 'editBankIfsc'", EditText.class);
    target.hintBankMobile = Utils.findRequiredViewAsType(source, R.id.hint_bank_mobile, "field 'hintBankMobile'", TextInputLayout.class);
    target.editBankMobile = Utils.findRequiredViewAsType(source, R.id.edit_bank_mobile, "field 'editBankMobile'", EditText.class);
    target.otpContainer = Utils.findRequiredViewAsType(source, R.id.bank_otp_container, "field 'otpContainer'", ViewGroup.class);
    target.hintEditOtp = Utils.findRequiredViewAsType(source, R.id.hint_edit_otp, "field 'hintEditOtp'", TextInputLayout.class);
    target.otpInput = Utils.findRequiredViewAsType(source, R.id.otp_input, "field 'otpInput'", EditText.class);
    // Looked up once for both the field and the listener; the description names both uses so a
    // missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.resend_otp_button, "field 'resendOtpButton' and method 'onResendOtp'");
    target.resendOtpButton = Utils.castView(view, R.id.resend_otp_button, "field 'resendOtpButton'", Button.class);
    viewResendOtp = view;
    // Debouncing drops clicks in quick succession, so a double tap does not send two save
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendOtp();
      }
    });
    target.editBankOtpFooterText = Utils.findRequiredViewAsType(source, R.id.edit_bank_otp_footer_text, "field 'editBankOtpFooterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onSubmit'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    // Cancel has no field, so it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.btn_edit_bank_cancel, "method 'onCancel'");
    viewCancel = view;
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
    ProfileDetailsBankEditFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the fragment no longer holds references into the view tree.
    target.progressbar = null;
    target.hintAccountNumber = null;
    target.editAccountNumber = null;
    target.hintAccountHolder = null;
    target.editAccountHolder = null;
    target.hintBankSelect = null;
    target.editBankSelect = null;
    target.hintBankIfsc = null;
    target.editBankIfsc = null;
    target.hintBankMobile = null;
    target.editBankMobile = null;
    target.otpContainer = null;
    target.hintEditOtp = null;
    target.otpInput = null;
    target.resendOtpButton = null;
    target.editBankOtpFooterText = null;
    target.submitButton = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    viewResendOtp.setOnClickListener(null);
    viewResendOtp = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
