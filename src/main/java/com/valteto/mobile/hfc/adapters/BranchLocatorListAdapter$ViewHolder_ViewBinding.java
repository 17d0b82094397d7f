/*
 * Fills the four text views of a branch list row holder from the row view by id and clears them
 * again on unbind. Each lookup requires a view of that id that is a TextView, and the quoted field
 * name appears in the error if it is missing. unbind may run only once: it nulls the target first,
 * so a second call throws IllegalStateException.
 */
package com.valteto.mobile.hfc.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

public class BranchLocatorListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BranchLocatorListAdapter.ViewHolder target;

  public BranchLocatorListAdapter$ViewHolder_ViewBinding(BranchLocatorListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtBranchName = Utils.findRequiredViewAsType(source, R.id.txtBranchName, "field 'txtBranchName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.txtLoanType = Utils.findRequiredViewAsType(source, R.id.txtLoanType, "field 'txtLoanType'", TextView.class);
    target.txtContact = Utils.findRequiredViewAsType(source, R.id.txtContact, "field 'txtContact'", TextView.class);
  }

  @Override
  public void unbind() {
    BranchLocatorListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBranchName = null;
    target.txtAddress = null;
    target.txtLoanType = null;
    target.txtContact = null;
  }
}
