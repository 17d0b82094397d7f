/*
 * Binds the thank-you dialog's refer-another button into ReferralThanksFragment's field and clears
 * it on unbind. A second unbind throws, because the target is cleared on the first call.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

public class ReferralThanksFragment_ViewBinding implements Unbinder {
  private ReferralThanksFragment target;

  public ReferralThanksFragment_ViewBinding(ReferralThanksFragment target, View source) {
    this.target = target;

    target.btn_referAnother = Utils.findRequiredViewAsType(source, R.id.btn_referAnother, "field 'btn_referAnother'", Button.class);
  }

  @Override
  public void unbind() {
    ReferralThanksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_referAnother = null;
  }
}
