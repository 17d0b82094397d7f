/*
 * Wires BranchLocatorListFragment's list, search field, loan type spinner and clear button to
 * views found by id, naming each field so a missing or mistyped view can be reported, and nulls
 * them on unbind.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

public class BranchLocatorListFragment_ViewBinding implements Unbinder {
  private BranchLocatorListFragment target;

  public BranchLocatorListFragment_ViewBinding(BranchLocatorListFragment target, View source) {
    this.target = target;

    target.listViewBranch = Utils.findRequiredViewAsType(source, R.id.list_view_branch, "field 'listViewBranch'", ListView.class);
    target.autoCompleteListSearch = Utils.findRequiredViewAsType(source, R.id.auto_complete_list_search, "field 'autoCompleteListSearch'", AutoCompleteTextView.class);
    target.spinnerLoanType = Utils.findRequiredViewAsType(source, R.id.spinner_loan_type, "field 'spinnerLoanType'", Spinner.class);
    target.btnClearList = Utils.findRequiredViewAsType(source, R.id.btn_clear_list, "field 'btnClearList'", TextView.class);
  }

  @Override
  public void unbind() {
    BranchLocatorListFragment target = this.target;
    // The target is cleared on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewBranch = null;
    target.autoCompleteListSearch = null;
    target.spinnerLoanType = null;
    target.btnClearList = null;
  }
}
