/*
 * Binds the views of the UPI payment screen, looked up by id under a source view, into the
 * matching fields of a UPIPaymentActivity, and later clears them. The constructor does all lookups
 * at once, so the target's view fields are usable as soon as it returns. unbind reverses this by
 * nulling every field it set. It keeps a reference to the target only between the two calls, so
 * the binding can be undone exactly once.
 */
package com.valteto.mobile.hfc.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

public class UPIPaymentActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards is what marks the binding
     * as already cleared.
     */
    private UPIPaymentActivity target;

    /**
     * Every lookup is required: ButterKnife's helpers throw if an id is absent under source or,
     * for the typed lookups, if the view is not of the requested class, and the quoted field name
     * goes into that error. So a layout change that drops or retypes one of these ids fails here,
     * not later as a null field.
     */
    public UPIPaymentActivity_ViewBinding(UPIPaymentActivity target, View source) {
        this.target = target;

        // The class passed to each typed lookup must match the declared type of the target field,
        // for example LinearLayout for progressbar; changing a field type in the activity needs
        // the same change here.
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", LinearLayout.class);
        target.textViewCustRef = Utils.findRequiredViewAsType(source, R.id.textViewCustRef, "field 'textViewCustRef'", TextView.class);
        target.labelPaymentStatus = Utils.findRequiredViewAsType(source, R.id.labelPaymentStatus, "field 'labelPaymentStatus'", TextView.class);
        target.textViewTxnAmt = Utils.findRequiredViewAsType(source, R.id.textViewTxnAmt, "field 'textViewTxnAmt'", TextView.class);

        target.txtResetMPin = Utils.findRequiredViewAsType(source, R.id.txtResetMPin, "field 'txtResetMPin'", TextView.class);
        target.btnGoToDashboardUPI = Utils.findRequiredViewAsType(source, R.id.btnGoToDashboardUPI, "field 'btnGoToDashboardUPI'", Button.class);
        target.imageUPICancel = Utils.findRequiredViewAsType(source, R.id.imageUPICancel, "field 'imageUPICancel'", ImageView.class);
        target.layoutUPIPaymentStatus = Utils.findRequiredViewAsType(source, R.id.layoutUPIPaymentStatus, "field 'layoutUPIPaymentStatus'", RelativeLayout.class);

        target.layout_session = Utils.findRequiredViewAsType(source, R.id.layout_session, "field 'layout_session'", RelativeLayout.class);
        target.txtIncorrectPin = Utils.findRequiredViewAsType(source, R.id.txtIncorrectPin, "field 'txtIncorrectPin'", TextView.class);
        target.txtForgotMpin = Utils.findRequiredViewAsType(source, R.id.txtForgotMpin, "field 'txtForgotMpin'", TextView.class);
        target.txtDelete = Utils.findRequiredViewAsType(source, R.id.txtDelete, "field 'txtDelete'", TextView.class);
        target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.layoutPassword, "field 'layoutPassword'", LinearLayout.class);
        // The four PIN dots use the untyped lookup because their target fields are plain View, so
        // no class check is made for them.
        target.viewPasswordOne = Utils.findRequiredView(source, R.id.viewPasswordOne, "field 'viewPasswordOne'");
        target.viewPasswordTwo = Utils.findRequiredView(source, R.id.viewPasswordTwo, "field 'viewPasswordTwo'");
        target.viewPasswordThree = Utils.findRequiredView(source, R.id.viewPasswordThree, "field 'viewPasswordThree'");
        target.viewPasswordFour = Utils.findRequiredView(source, R.id.viewPasswordFour, "field 'viewPasswordFour'");

        target.btnOne = Utils.findRequiredViewAsType(source, R.id.btnOne, "field 'btnOne'", Button.class);
        target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btnTwo, "field 'btnTwo'", Button.class);
        target.btnThree = Utils.findRequiredViewAsType(source, R.id.btnThree, "field 'btnThree'", Button.class);
        target.btnFour = Utils.findRequiredViewAsType(source, R.id.btnFour, "field 'btnFour'", Button.class);
        target.btnFive = Utils.findRequiredViewAsType(source, R.id.btnFive, "field 'btnFive'", Button.class);
        target.btnSix = Utils.findRequiredViewAsType(source, R.id.btnSix, "field 'btnSix'", Button.class);
        target.btnSeven = Utils.findRequiredViewAsType(source, R.id.btnSeven, "field 'btnSeven'", Button.class);
        target.btnEight = Utils.findRequiredViewAsType(source, R.id.btnEight, "field 'btnEight'", Button.class);
        target.btnNine = Utils.findRequiredViewAsType(source, R.id.btnNine, "field 'btnNine'", Button.class);
        target.btnZero = Utils.findRequiredViewAsType(source, R.id.btnZero, "field 'btnZero'", Button.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is nulled below.
        UPIPaymentActivity target = this.target;
        // A second unbind, or one after the target was already released, fails loudly rather than
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means a repeated call hits the check above even if a later
        // line were to throw.
        this.target = null;

        // Each field set in the constructor is nulled here, so the activity stops holding its view
        // hierarchy once unbound; a field added to the constructor needs a matching line in this
        // list.
        target.progressbar = null;
        target.textViewCustRef = null;
        target.labelPaymentStatus = null;
        target.textViewTxnAmt = null;
        target.txtResetMPin = null;
        target.btnGoToDashboardUPI = null;
        target.imageUPICancel = null;
        target.layoutUPIPaymentStatus = null;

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
