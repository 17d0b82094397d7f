/*
 * Wires each annotated view field of a UPIStatusActivity to the view with the matching id inside a
 * source view, and unbind sets those fields back to null. The constructor looks up every field, so
 * a layout missing any of these ids fails at bind time, not on first use. Binding and unbinding
 * must happen in that order, and only once each.
 */
package com.valteto.mobile.hfc.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

/**
 * Holds the bound activity until unbind, which clears it.
 */
public class UPIStatusActivity_ViewBinding implements Unbinder {
    private UPIStatusActivity target;

    public UPIStatusActivity_ViewBinding(UPIStatusActivity target, View source) {
        this.target = target;

        // butterknife.internal.Utils throws when a required id is missing or has the wrong type;
        // the quoted field name appears in that error message.
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.lnrLayoutProgressBar, "field 'progressbar'", LinearLayout.class);
        target.upiPaymentListView = Utils.findRequiredViewAsType(source, R.id.upi_payment_list, "field 'upiPaymentListView'", ListView.class);
        target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.emptyListTextView, "field 'txtEmpty'", TextView.class);
        target.layout_session = Utils.findRequiredViewAsType(source, R.id.session_layout, "field 'layout_session'", RelativeLayout.class);
        target.txtIncorrectPin = Utils.findRequiredViewAsType(source, R.id.txt_in_correct_pin, "field 'txtIncorrectPin'", TextView.class);
        target.txtForgotMpin = Utils.findRequiredViewAsType(source, R.id.txt_forgot_pin, "field 'txtForgotMpin'", TextView.class);
        target.txtDelete = Utils.findRequiredViewAsType(source, R.id.txt_delete, "field 'txtDelete'", TextView.class);
        target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layoutPassword'", LinearLayout.class);
        // The four PIN dots are typed as plain View, so no type check is made.
        target.viewPasswordOne = Utils.findRequiredView(source, R.id.view_pass_one, "field 'viewPasswordOne'");
        target.viewPasswordTwo = Utils.findRequiredView(source, R.id.view_pass_two, "field 'viewPasswordTwo'");
        target.viewPasswordThree = Utils.findRequiredView(source, R.id.view_pass_three, "field 'viewPasswordThree'");
        target.viewPasswordFour = Utils.findRequiredView(source, R.id.view_pass_four, "field 'viewPasswordFour'");
        target.btnOne = Utils.findRequiredViewAsType(source, R.id.mBtn_One, "field 'btnOne'", Button.class);
        target.btnTwo = Utils.findRequiredViewAsType(source, R.id.mBtn_Two, "field 'btnTwo'", Button.class);
        target.btnThree = Utils.findRequiredViewAsType(source, R.id.mBtn_Three, "field 'btnThree'", Button.class);
        target.btnFour = Utils.findRequiredViewAsType(source, R.id.mBtn_Four, "field 'btnFour'", Button.class);
        target.btnFive = Utils.findRequiredViewAsType(source, R.id.mBtn_Five, "field 'btnFive'", Button.class);
        target.btnSix = Utils.findRequiredViewAsType(source, R.id.mBtn_Six, "field 'btnSix'", Button.class);
        target.btnSeven = Utils.findRequiredViewAsType(source, R.id.mBtn_Seven, "field 'btnSeven'", Button.class);
        target.btnEight = Utils.findRequiredViewAsType(source, R.id.mBtn_Eight, "field 'btnEight'", Button.class);
        target.btnNine = Utils.findRequiredViewAsType(source, R.id.mBtn_Nine, "field 'btnNine'", Button.class);
        target.btnZero = Utils.findRequiredViewAsType(source, R.id.mBtn_Zero, "field 'btnZero'", Button.class);
    }

    @Override
    public void unbind() {
        UPIStatusActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later unbind call fails
        // fast.
        this.target = null;

        target.progressbar = null;
        target.upiPaymentListView = null;
        target.txtEmpty = null;
        target.layout_session = null;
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
