/*
 * Connects a ProfileDetailsEditFragment to its inflated view. The constructor looks up each view
 * by id, stores it in the matching fragment field, and attaches debouncing click listeners that
 * call onResendOtp, onSubmit and onCancel. unbind reverses this by nulling the fragment's fields
 * and detaching the listeners. It may run only once, because target is cleared on the first call.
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

public class ProfileDetailsEditFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private ProfileDetailsEditFragment target;

    @UiThread
    public ProfileDetailsEditFragment_ViewBinding(ProfileDetailsEditFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has a different type, so every
        // layout the fragment inflates must contain these views.
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ViewGroup.class);
        target.hintEmailEdit = Utils.findRequiredViewAsType(source, R.id.hint_email_edit, "field 'hintEmailEdit'", TextInputLayout.class);
        target.emailEdit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'emailEdit'", EditText.class);
        target.hintMobileEdit = Utils.findRequiredViewAsType(source, R.id.hint_mobile_edit, "field 'hintMobileEdit'", TextInputLayout.class);
        target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.mobile_edit, "field 'mobileEdit'", EditText.class);
        target.otpText = Utils.findRequiredViewAsType(source, R.id.otp_text, "field 'otpText'", TextView.class);
        target.otpContainer = Utils.findRequiredViewAsType(source, R.id.otp_container, "field 'otpContainer'", ViewGroup.class);
        target.hintEditOtp = Utils.findRequiredViewAsType(source, R.id.hint_edit_otp, "field 'hintEditOtp'", TextInputLayout.class);
        target.otpInput = Utils.findRequiredViewAsType(source, R.id.otp_input, "field 'otpInput'", EditText.class);
        // The description names both the field and the click method, so a missing-view error
        // points to both uses.
        view = Utils.findRequiredView(source, R.id.resend_otp_button, "field 'resendOtpButton' and method 'onResendOtp'");
        target.resendOtpButton = Utils.castView(view, R.id.resend_otp_button, "field 'resendOtpButton'", Button.class);
        resendOtpClickListenerView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on a
        // button is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResendOtp();
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onSubmit'");
        target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
        submitClickListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
        // Optional lookups return null when the id is absent, which lets the email and mobile
        // layouts each omit the other's extra fields.
        target.confirmEmailEdit = Utils.findOptionalViewAsType(source, R.id.confirm_email_edit, "field 'confirmEmailEdit'", EditText.class);
        target.hintConfirmEmailEdit = Utils.findOptionalViewAsType(source, R.id.hint_confirm_email_edit, "field 'hintConfirmEmailEdit'", TextInputLayout.class);
        target.newMobileEdit = Utils.findOptionalViewAsType(source, R.id.new_mobile_edit, "field 'newMobileEdit'", EditText.class);
        target.hintNewMobileEdit = Utils.findOptionalViewAsType(source, R.id.hint_new_mobile_edit, "field 'hintNewMobileEdit'", TextInputLayout.class);
        // Cancel has a listener but no field, so only cancelClickListenerView keeps a reference to
        // it.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancel'");
        cancelClickListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
    }

    /**
     * These are kept so that unbind can remove the listeners, which hold the target fragment.
     */
    private View resendOtpClickListenerView;
    private View submitClickListenerView;
    private View cancelClickListenerView;

    @CallSuper
    @Override
    public void unbind() {
        ProfileDetailsEditFragment target = this.target;
        // A second call to unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressbar = null;
        target.hintEmailEdit = null;
        target.emailEdit = null;
        target.hintMobileEdit = null;
        target.mobileEdit = null;
        target.otpText = null;
        target.otpContainer = null;
        target.hintEditOtp = null;
        target.otpInput = null;
        target.resendOtpButton = null;
        target.submitButton = null;
        target.confirmEmailEdit = null;
        target.hintConfirmEmailEdit = null;
        target.newMobileEdit = null;
        target.hintNewMobileEdit = null;

        // These views cannot be null here, since the constructor throws if any of the three is
        // missing.
        resendOtpClickListenerView.setOnClickListener(null);
        resendOtpClickListenerView = null;
        submitClickListenerView.setOnClickListener(null);
        submitClickListenerView = null;
        cancelClickListenerView.setOnClickListener(null);
        cancelClickListenerView = null;
    }
}
