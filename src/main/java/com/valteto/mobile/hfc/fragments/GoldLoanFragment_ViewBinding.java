/*
 * Assigns GoldLoanFragment's progressbar and rvGoldLoan fields from the inflated view by id,
 * failing at bind time if either id is missing, and nulls both on unbind.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

public class GoldLoanFragment_ViewBinding implements Unbinder {
  private GoldLoanFragment target;

  public GoldLoanFragment_ViewBinding(GoldLoanFragment target, View source) {
    this.target = target;

    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", LinearLayout.class);
    target.rvGoldLoan = Utils.findRequiredViewAsType(source, R.id.rv_goldloan, "field 'rvGoldLoan'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoldLoanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.rvGoldLoan = null;
  }
}
