/*
 * Binds the four views that InterestCertificatesFragment declares with @BindView from the inflated
 * layout, and nulls them again on unbind. Each id must exist with the stated type, and unbind may
 * run only once per binding object.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

public class InterestCertificatesFragment_ViewBinding implements Unbinder {
  private InterestCertificatesFragment target;

  public InterestCertificatesFragment_ViewBinding(InterestCertificatesFragment target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or the view is another type; the quoted text
    // names the field in that error.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", LinearLayout.class);
    target.prospectSpinner = Utils.findRequiredViewAsType(source, R.id.prospectSpinner, "field 'prospectSpinner'", Spinner.class);
    target.lvYears = Utils.findRequiredViewAsType(source, R.id.lvYears, "field 'lvYears'", ListView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txtEmpty, "field 'txtEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    InterestCertificatesFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.prospectSpinner = null;
    target.lvYears = null;
    target.txtEmpty = null;
  }
}
