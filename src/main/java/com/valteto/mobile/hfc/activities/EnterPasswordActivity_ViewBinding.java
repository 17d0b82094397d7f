/*
 * Binds the views of EnterPasswordActivity under a root view and later clears them, in the form
 * that ButterKnife.bind in the activity's initContentViews resolves to. The constructor looks up
 * each id under the root and writes the result into the matching activity field; unbind reverses
 * this once and refuses a second call.
 */
package com.valteto.mobile.hfc.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

/**
 * Holds the target between binding and unbinding; a null target marks the bindings as already
 * cleared.
 */
public class EnterPasswordActivity_ViewBinding implements Unbinder {
    private EnterPasswordActivity target;

    /**
     * Each lookup throws an exception that names the field from its description string when the id
     * is absent under source, so the layout must contain every one of these views.
     */
    public EnterPasswordActivity_ViewBinding(EnterPasswordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType also casts to the given class and fails if the view found has
        // another type.
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.ll_progress_inner, "field 'progressbar'", LinearLayout.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'rootLayout'", RelativeLayout.class);
        target.txtActivityLabel = Utils.findRequiredViewAsType(source, R.id.txt_activity_label, "field 'txtActivityLabel'", TextView.class);
        target.txtIncorrectPin = Utils.findRequiredViewAsType(source, R.id.txt_incorrect_pin, "field 'txtIncorrectPin'", TextView.class);
        target.txtForgotMpin = Utils.findRequiredViewAsType(source, R.id.txt_forgot_mpin, "field 'txtForgotMpin'", TextView.class);
        target.txtDelete = Utils.findRequiredViewAsType(source, R.id.txt_delete, "field 'txtDelete'", TextView.class);
        target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layoutPassword'", LinearLayout.class);
        // The four dot views are only required to exist, with no type check, because their fields
        // are plain View.
        target.viewPasswordOne = Utils.findRequiredView(source, R.id.view_password_one, "field 'viewPasswordOne'");
        target.viewPasswordTwo = Utils.findRequiredView(source, R.id.view_password_two, "field 'viewPasswordTwo'");
        target.viewPasswordThree = Utils.findRequiredView(source, R.id.view_password_three, "field 'viewPasswordThree'");
        target.viewPasswordFour = Utils.findRequiredView(source, R.id.view_password_four, "field 'viewPasswordFour'");
        target.btnOne = Utils.findRequiredViewAsType(source, R.id.btn_one, "field 'btnOne'", Button.class);
        target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btnTwo'", Button.class);
        target.btnThree = Utils.findRequiredViewAsType(source, R.id.btn_three, "field 'btnThree'", Button.class);
        target.btnFour = Utils.findRequiredViewAsType(source, R.id.btn_four, "field 'btnFour'", Button.class);
        target.btnFive = Utils.findRequiredViewAsType(source, R.id.btn_five, "field 'btnFive'", Button.class);
        target.btnSix = Utils.findRequiredViewAsType(source, R.id.btn_six, "field 'btnSix'", Button.class);
        target.btnSeven = Utils.findRequiredViewAsType(source, R.id.btn_seven, "field 'btnSeven'", Button.class);
        target.btnEight = Utils.findRequiredViewAsType(source, R.id.btn_eight, "field 'btnEight'", Button.class);
        target.btnNine = Utils.findRequiredViewAsType(source, R.id.btn_nine, "field 'btnNine'", Button.class);
        target.btnZero = Utils.findRequiredViewAsType(source, R.id.btn_zero, "field 'btnZero'", Button.class);
    }

    @Override
    public void unbind() {
        EnterPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressbar = null;
        target.rootLayout = null;
        target.txtActivityLabel = null;
        target.txtIncorrectPin = null;
        target.txtForgotMpin = null;
        target.txtDelete = null;
        target.layoutPassword = null;
        target.viewPasswordOne = null;
        target.viewPasswordTwo = null;
        target.viewPasswordThree = null;
        target.viewPasswordFour = null;
        target.btnOne = null;
        target.btnTwo = null;
        target.btnThree = null;
        target.btnFour = null;
        target.btnFive = null;
        target.btnSix = null;
        target.btnSeven = null;
        target.btnEight = null;
        target.btnNine = null;
        target.btnZero = null;
    }
}
