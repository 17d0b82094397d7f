/*
 * Looks up the four views that DownloadBorrowCopyFragment marks with @BindView by their ids,
 * assigns them to its fields, and clears them again on unbind. Each lookup is required, so a
 * layout missing any of these ids fails at bind time.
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

public class DownloadBorrowCopyFragment_ViewBinding implements Unbinder {
  private DownloadBorrowCopyFragment target;

  /**
   * Each found view is cast to the field's type, and the description string names the field in the
   * error message.
   */
  public DownloadBorrowCopyFragment_ViewBinding(DownloadBorrowCopyFragment target, View source) {
    this.target = target;

    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", LinearLayout.class);
    target.prospectSpinner = Utils.findRequiredViewAsType(source, R.id.prospect_spinner, "field 'prospectSpinner'", Spinner.class);
    target.btnDownloadSchedule = Utils.findRequiredViewAsType(source, R.id.btn_downloadschedule, "field 'btnDownloadSchedule'", Button.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txtEmpty, "field 'txtEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    DownloadBorrowCopyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.prospectSpinner = null;
    target.btnDownloadSchedule = null;
    target.txtEmpty = null;
  }
}
