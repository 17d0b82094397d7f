/*
 * Binds the dispute screen's views into fields of a UPIRaiseDisputeActivity and later clears them.
 * The constructor looks up each view by id in the given source view and assigns it to the matching
 * field on the target, so it must run before the activity reads any of those fields. unbind then
 * nulls the same fields and drops the target reference, and it may run only once per instance.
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

public class UPIRaiseDisputeActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards; that null is how a second unbind is detected.
     */
    private UPIRaiseDisputeActivity target;

    /**
     * Each lookup is required. ButterKnife's Utils raises an error naming the quoted field when
     * the id is absent from source or the view has the wrong type, so the inflated layout must
     * contain every id listed here.
     */
    public UPIRaiseDisputeActivity_ViewBinding(UPIRaiseDisputeActivity target, View source) {
        this.target = target;

        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", LinearLayout.class);
        // This screen binds a ListView under upiPaymentListView; the other ids use camel-case
        // names such as txtIncorrectPin rather than snake-case resource names.
        target.upiPaymentListView = Utils.findRequiredViewAsType(source, R.id.upiPaymentListView, "field 'upiPaymentListView'", ListView.class);
        target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txtEmpty, "field 'txtEmpty'", TextView.class);
        target.layout_session = Utils.findRequiredViewAsType(source, R.id.layout_session, "field 'layout_session'", RelativeLayout.class);
        target.txtIncorrectPin = Utils.findRequiredViewAsType(source, R.id.txtIncorrectPin, "field 'txtIncorrectPin'", TextView.class);
        target.txtForgotMpin = Utils.findRequiredViewAsType(source, R.id.txtForgotMpin, "field 'txtForgotMpin'", TextView.class);
        target.txtDelete = Utils.findRequiredViewAsType(source, R.id.txtDelete, "field 'txtDelete'", TextView.class);
        target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.layoutPassword, "field 'layoutPassword'", LinearLayout.class);
        // The four PIN indicator views are looked up without a type argument, so any View subclass
        // is accepted for them.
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
        // Copying to a local first lets the field be cleared before the per-view fields are
        // nulled; a second call finds null and throws IllegalStateException.
        UPIRaiseDisputeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field releases the view references held by the activity, so the
        // activity must not read these fields after unbind.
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
