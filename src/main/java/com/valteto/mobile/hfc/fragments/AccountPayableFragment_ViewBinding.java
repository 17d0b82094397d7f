/*
 * Wires the views of an inflated layout into the fields of an AccountPayableFragment, and later
 * clears those fields again. The constructor looks up each view by its resource id in the given
 * root view and assigns it to the matching fragment field. unbind() then sets every one of those
 * fields back to null and drops the link to the fragment. It can run only once per binding: the
 * constructor must come first, and a second unbind() call throws.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

public class AccountPayableFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound; it is non-null from construction until the first unbind(), and
   * that null value is how a repeated unbind() is detected.
   */
  private AccountPayableFragment target;

  /**
   * The source view must already contain every listed id, since each lookup is required and the
   * fragment is left partly bound if one of them fails.
   */
  public AccountPayableFragment_ViewBinding(AccountPayableFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType searches source for the id and casts the result to the
    // given class; the quoted field text only names the field in the exception thrown when the
    // view is missing or has another type.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", LinearLayout.class);
    target.prospectSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_prospect, "field 'prospectSpinner'", Spinner.class);
    target.card_view_DueDate = Utils.findRequiredViewAsType(source, R.id.card_view_dueDate, "field 'card_view_DueDate'", CardView.class);
    target.txtDueDate = Utils.findRequiredViewAsType(source, R.id.txt_due_date, "field 'txtDueDate'", TextView.class);
    target.lblCharges = Utils.findRequiredViewAsType(source, R.id.lbl_charges, "field 'lblCharges'", TextView.class);
    target.layoutDues = Utils.findRequiredViewAsType(source, R.id.layout_dues, "field 'layoutDues'", RelativeLayout.class);
    target.txtPreEmi = Utils.findRequiredViewAsType(source, R.id.txt_pre_emi, "field 'txtPreEmi'", TextView.class);
    target.txtEmi = Utils.findRequiredViewAsType(source, R.id.txt_emi, "field 'txtEmi'", TextView.class);
    target.txtLateCharges = Utils.findRequiredViewAsType(source, R.id.txt_late_charges, "field 'txtLateCharges'", TextView.class);
    target.txtBounceCharges = Utils.findRequiredViewAsType(source, R.id.txt_bounce_charges, "field 'txtBounceCharges'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotal'", TextView.class);
    target.layoutPreEmi = Utils.findRequiredViewAsType(source, R.id.layout_pre_emi, "field 'layoutPreEmi'", RelativeLayout.class);
    target.layoutEmi = Utils.findRequiredViewAsType(source, R.id.layout_emi, "field 'layoutEmi'", RelativeLayout.class);
    target.layoutLateCharges = Utils.findRequiredViewAsType(source, R.id.layout_late_charges, "field 'layoutLateCharges'", RelativeLayout.class);
    target.layoutBounceCharges = Utils.findRequiredViewAsType(source, R.id.layout_bounce_charges, "field 'layoutBounceCharges'", RelativeLayout.class);
    target.layoutTotal = Utils.findRequiredViewAsType(source, R.id.layout_total, "field 'layoutTotal'", RelativeLayout.class);
    target.layoutExcessAmt = Utils.findRequiredViewAsType(source, R.id.layout_excess_amount, "field 'layoutExcessAmt'", RelativeLayout.class);
    target.txtExcessAmount = Utils.findRequiredViewAsType(source, R.id.txt_excess_amount, "field 'txtExcessAmount'", TextView.class);
    target.txtOverDue = Utils.findRequiredViewAsType(source, R.id.txt_over_due, "field 'txtOverDue'", TextView.class);
    target.txtEmiInt = Utils.findRequiredViewAsType(source, R.id.txt_emi_int, "field 'txtEmiInt'", TextView.class);
    // This is the only EditText among the bound views, so the layout must use an editable view
    // under txt_total_payable or the cast fails here.
    target.txtTotalPayable = Utils.findRequiredViewAsType(source, R.id.txt_total_payable, "field 'txtTotalPayable'", EditText.class);
    target.btnPayNow = Utils.findRequiredViewAsType(source, R.id.btn_pay_now, "field 'btnPayNow'", Button.class);
    target.layoutOverDue = Utils.findRequiredViewAsType(source, R.id.layout_overdue, "field 'layoutOverDue'", RelativeLayout.class);
    target.layoutEmiInt = Utils.findRequiredViewAsType(source, R.id.layout_emi_int, "field 'layoutEmiInt'", RelativeLayout.class);
    target.card_view_Charges = Utils.findRequiredViewAsType(source, R.id.card_view_Charges, "field 'card_view_Charges'", CardView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
  }

  /**
   * Severs the fragment from its views so they can be released, for example when the fragment's
   * view is destroyed, while the fragment object itself may live on.
   */
  @Override
  public void unbind() {
    AccountPayableFragment target = this.target;
    // Guards against a second call: the first call nulls this.target, so a repeat throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops referencing the fragment even if a later step
    // were to fail.
    this.target = null;

    // Each field set in the constructor is nulled here; a field added to the constructor must also
    // be added to this list, or it keeps its view alive after unbinding.
    target.progressbar = null;
    target.prospectSpinner = null;
    target.card_view_DueDate = null;
    target.txtDueDate = null;
    target.lblCharges = null;
    target.layoutDues = null;
    target.txtPreEmi = null;
    target.txtEmi = null;
    target.txtLateCharges = null;
    target.txtBounceCharges = null;
    target.txtTotal = null;
    target.layoutPreEmi = null;
    target.layoutEmi = null;
    target.layoutLateCharges = null;
    target.layoutBounceCharges = null;
    target.layoutTotal = null;
    target.layoutExcessAmt = null;
    target.txtExcessAmount = null;
    target.txtOverDue = null;
    target.txtEmiInt = null;
    target.txtTotalPayable = null;
    target.btnPayNow = null;
    target.layoutOverDue = null;
    target.layoutEmiInt = null;
    target.card_view_Charges = null;
    target.txtEmpty = null;
  }
}
