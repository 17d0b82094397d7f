/*
 * Connects the nine view fields of NewUserActivity to views under a given root: the constructor
 * looks each one up by id and casts it to the field's type, and ButterKnife's lookup throws an
 * exception naming the field if a view is missing or of another type. unbind nulls every field and
 * drops the target, so a second call throws IllegalStateException. The activity must not touch
 * these views after unbind, as the fields are then null.
 */
package com.valteto.mobile.hfc.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.valteto.mobile.hfc.R;

public class NewUserActivity_ViewBinding implements Unbinder {
    private NewUserActivity target;

    public NewUserActivity_ViewBinding(NewUserActivity target, View source) {
        this.target = target;

        // Each description string, such as field 'progressbar', is what the error message names
        // when that view cannot be bound.
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", LinearLayout.class);
        target.btnGenerateOtp = Utils.findRequiredViewAsType(source, R.id.btnGenerateOtp, "field 'btnGenerateOtp'", Button.class);
        target.txtMobileNo = Utils.findRequiredViewAsType(source, R.id.txtMobileNo, "field 'txtMobileNo'", EditText.class);
        target.txtDob = Utils.findRequiredViewAsType(source, R.id.txtDob, "field 'txtDob'", EditText.class);
        target.txtTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.txtTermsAndConditions, "field 'txtTermsAndConditions'", TextView.class);
        target.layoutGridView = Utils.findRequiredViewAsType(source, R.id.layoutGridView, "field 'layoutGridView'", GridView.class);
        target.hintDOB = Utils.findRequiredViewAsType(source, R.id.hintDOB, "field 'hintDOB'", TextInputLayout.class);
        target.hintMobile = Utils.findRequiredViewAsType(source, R.id.hintMobile, "field 'hintMobile'", TextInputLayout.class);
        target.btnCheckCrash = Utils.findRequiredViewAsType(source, R.id.btnCheckCrash, "field 'btnCheckCrash'", Button.class);
    }

    @Override
    public void unbind() {
        NewUserActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes a repeated unbind call hit the check above.
        this.target = null;

        target.progressbar = null;
        target.btnGenerateOtp = null;
        target.txtMobileNo = null;
        target.txtDob = null;
        target.txtTermsAndConditions = null;
        target.layoutGridView = null;
        target.hintDOB = null;
        target.hintMobile = null;
        target.btnCheckCrash = null;
    }
}
