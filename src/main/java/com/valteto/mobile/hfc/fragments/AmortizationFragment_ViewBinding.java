/*
 * Wires AmortizationFragment's four view fields to views looked up by id in the inflated layout,
 * naming each field so a missing or mistyped view can be reported, and sets them back to null on
 * unbind.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

public class AmortizationFragment_ViewBinding implements Unbinder {
  private AmortizationFragment target;

  public AmortizationFragment_ViewBinding(AmortizationFragment target, View source) {
    this.target = target;

    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", LinearLayout.class);
    target.prospectSpinner = Utils.findRequiredViewAsType(source, R.id.prospect_spinner, "field 'prospectSpinner'", Spinner.class);
    target.btnDownloadSchedule = Utils.findRequiredViewAsType(source, R.id.btn_download_schedule, "field 'btnDownloadSchedule'", Button.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    AmortizationFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.prospectSpinner = null;
    target.btnDownloadSchedule = null;
    target.txtEmpty = null;
  }
}
