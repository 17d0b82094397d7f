/*
 * Connects the fragment's seven view fields to views looked up by ID in the inflated layout, and
 * cuts those links again on unbind.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

public class AccountStatementFragment_ViewBinding implements Unbinder {
  private AccountStatementFragment target;

  /**
   * Each lookup is required and typed, so a missing ID or a view of a different class fails here
   * instead of leaving the field null.
   */
  public AccountStatementFragment_ViewBinding(AccountStatementFragment target, View source) {
    this.target = target;

    target.progressbar = Utils.findRequiredViewAsType(source, R.id.pb_prospect_detail, "field 'progressbar'", LinearLayout.class);
    target.prospectSpinner = Utils.findRequiredViewAsType(source, R.id.ad_account_spinner, "field 'prospectSpinner'", Spinner.class);
    target.recyleView = Utils.findRequiredViewAsType(source, R.id.ad_account_statement_list, "field 'recyleView'", RecyclerView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.ad_account_statement_txtempty, "field 'txtEmpty'", TextView.class);
    target.txtviewPayment = Utils.findRequiredViewAsType(source, R.id.ad_account_statement_txtview_payment, "field 'txtviewPayment'", TextView.class);
    target.layout_excess_amount = Utils.findRequiredViewAsType(source, R.id.layout_excess_amount, "field 'layout_excess_amount'", RelativeLayout.class);
    target.txtExcessAmount = Utils.findRequiredViewAsType(source, R.id.ad_excess_amount_txt_excess_amount, "field 'txtExcessAmount'", TextView.class);
  }

  /**
   * Nulls the target reference and every bound field so the fragment no longer holds its views. A
   * second call finds target already null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    AccountStatementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.prospectSpinner = null;
    target.recyleView = null;
    target.txtEmpty = null;
    target.txtviewPayment = null;
    target.layout_excess_amount = null;
    target.txtExcessAmount = null;
  }
}
