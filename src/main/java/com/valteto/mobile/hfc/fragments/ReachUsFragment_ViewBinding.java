/*
 * Fills the eight view fields of a ReachUsFragment from a root view and nulls them again on
 * unbind. Each lookup throws if the id is absent or the view has another class, so a layout change
 * shows up at bind time rather than as a later null field.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReachUsFragment_ViewBinding implements Unbinder {
  private ReachUsFragment target;

  public ReachUsFragment_ViewBinding(ReachUsFragment target, View source) {
    this.target = target;

    target.etLoanAccNo = Utils.findRequiredViewAsType(source, 2131362527, "field 'etLoanAccNo'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, 2131362528, "field 'etName'", EditText.class);
    target.etEmailID = Utils.findRequiredViewAsType(source, 2131362526, "field 'etEmailID'", EditText.class);
    target.etContactNo = Utils.findRequiredViewAsType(source, 2131362524, "field 'etContactNo'", EditText.class);
    target.spnrCategory = Utils.findRequiredViewAsType(source, 2131363689, "field 'spnrCategory'", Spinner.class);
    target.spnrSubCategory = Utils.findRequiredViewAsType(source, 2131363692, "field 'spnrSubCategory'", Spinner.class);
    target.etReqDetails = Utils.findRequiredViewAsType(source, 2131362531, "field 'etReqDetails'", EditText.class);
    // The submit button is only stored here; no click handler is attached, so taps must be handled
    // by code elsewhere.
    target.btnSubmit = Utils.findRequiredViewAsType(source, 2131362181, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    ReachUsFragment target = this.target;
    // unbind works once; a second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoanAccNo = null;
    target.etName = null;
    target.etEmailID = null;
    target.etContactNo = null;
    target.spnrCategory = null;
    target.spnrSubCategory = null;
    target.etReqDetails = null;
    target.btnSubmit = null;
  }
}
