/*
 * Binds twenty views from the layout passed as source into package-visible fields of
 * InitiateQueryFragment, and later clears those fields. The constructor does every lookup at once,
 * so each listed id must exist under source with the stated widget type. unbind nulls the same
 * fields and may run only once per binding object.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;
import com.google.android.material.textfield.TextInputLayout;

public class InitiateQueryFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private InitiateQueryFragment target;

  /**
   * source must be the root of the already inflated layout; from here until unbind, the target's
   * fields hold views from that tree.
   */
  public InitiateQueryFragment_ViewBinding(InitiateQueryFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing id
    // or a view of another type throws at once, and the quoted text names the field in that error,
    // so a layout edit must keep every id below with its type.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", LinearLayout.class);
    target.spnProspects = Utils.findRequiredViewAsType(source, R.id.spnProspects, "field 'spnProspects'", Spinner.class);
    target.spnCategory = Utils.findRequiredViewAsType(source, R.id.spnCategory, "field 'spnCategory'", Spinner.class);
    target.spnSubCategory = Utils.findRequiredViewAsType(source, R.id.spnSubCategory, "field 'spnSubCategory'", Spinner.class);
    target.txtQuery = Utils.findRequiredViewAsType(source, R.id.txtQuery, "field 'txtQuery'", EditText.class);
    target.tipEmail = Utils.findRequiredViewAsType(source, R.id.tipEmail, "field 'tipEmail'", TextInputLayout.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.layRadioQuestion = Utils.findRequiredViewAsType(source, R.id.layRadioQuestion, "field 'layRadioQuestion'", LinearLayout.class);
    target.txtRadioQuestion = Utils.findRequiredViewAsType(source, R.id.txtRadioQuestion, "field 'txtRadioQuestion'", TextView.class);
    target.rgQuestion = Utils.findRequiredViewAsType(source, R.id.rgQuestion, "field 'rgQuestion'", RadioGroup.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rbYes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rbNo, "field 'rbNo'", RadioButton.class);
    target.layFinancialYear = Utils.findRequiredViewAsType(source, R.id.layFinancialYear, "field 'layFinancialYear'", LinearLayout.class);
    target.spnFinancialYear = Utils.findRequiredViewAsType(source, R.id.spnFinancialYear, "field 'spnFinancialYear'", Spinner.class);
    target.layPaymentStatus = Utils.findRequiredViewAsType(source, R.id.layPaymentStatus, "field 'layPaymentStatus'", LinearLayout.class);
    target.spnPaymentStatus = Utils.findRequiredViewAsType(source, R.id.spnPaymentStatus, "field 'spnPaymentStatus'", Spinner.class);
    target.spnPaymentEffect = Utils.findRequiredViewAsType(source, R.id.spnPaymentEffect, "field 'spnPaymentEffect'", Spinner.class);
    target.txtUTRNumber = Utils.findRequiredViewAsType(source, R.id.txtUTRNumber, "field 'txtUTRNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local first so this binding's own field can be cleared before
    // the target's fields are.
    InitiateQueryFragment target = this.target;
    // A second call finds target already null and fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree; after this, any
    // code in the fragment that touches these fields reads null.
    target.progressbar = null;
    target.spnProspects = null;
    target.spnCategory = null;
    target.spnSubCategory = null;
    target.txtQuery = null;
    target.tipEmail = null;
    target.txtEmail = null;
    target.btnSubmit = null;
    target.scrollView = null;
    target.layRadioQuestion = null;
    target.txtRadioQuestion = null;
    target.rgQuestion = null;
    target.rbYes = null;
    target.rbNo = null;
    target.layFinancialYear = null;
    target.spnFinancialYear = null;
    target.layPaymentStatus = null;
    target.spnPaymentStatus = null;
    target.spnPaymentEffect = null;
    target.txtUTRNumber = null;
  }
}
