/*
 * Binds the seven views that OverdraffLoanFragment declares from the inflated layout, and nulls
 * them on unbind. Each id must exist with the stated type, and unbind may run only once per
 * binding object.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

public class OverdraffLoanFragment_ViewBinding implements Unbinder {
  private OverdraffLoanFragment target;

  public OverdraffLoanFragment_ViewBinding(OverdraffLoanFragment target, View source) {
    this.target = target;

    // Field names differ from their ids, for example et_principle_os feeds etPrincipalOS and
    // et_eigible_amount feeds etEligibleAmount, so a renamed id must be changed in the R.id
    // reference and not in the field name.
    target.etPrincipalOS = Utils.findRequiredViewAsType(source, R.id.et_principle_os, "field 'etPrincipalOS'", EditText.class);
    target.etAvailableBalance = Utils.findRequiredViewAsType(source, R.id.et_avail_balance, "field 'etAvailableBalance'", EditText.class);
    target.etEligibleAmount = Utils.findRequiredViewAsType(source, R.id.et_eigible_amount, "field 'etEligibleAmount'", EditText.class);
    target.etAmountSanction = Utils.findRequiredViewAsType(source, R.id.et_amt_sanction, "field 'etAmountSanction'", EditText.class);
    target.etLoanAccNo = Utils.findRequiredViewAsType(source, R.id.et_loan_acc_no, "field 'etLoanAccNo'", EditText.class);
    target.etAdditionalAmountRequest = Utils.findRequiredViewAsType(source, R.id.et_additional_amount_request, "field 'etAdditionalAmountRequest'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    OverdraffLoanFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's fields no longer reference the old view tree and read null.
    target.etPrincipalOS = null;
    target.etAvailableBalance = null;
    target.etEligibleAmount = null;
    target.etAmountSanction = null;
    target.etLoanAccNo = null;
    target.etAdditionalAmountRequest = null;
    target.btnSubmit = null;
  }
}
