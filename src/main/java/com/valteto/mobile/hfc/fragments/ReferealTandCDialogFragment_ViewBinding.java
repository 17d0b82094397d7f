/*
 * Assigns the close icon and description text of a ReferealTandCDialogFragment from a root view,
 * throwing if either is missing or of another class, and nulls both on unbind. No listeners are
 * attached here.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReferealTandCDialogFragment_ViewBinding implements Unbinder {
  private ReferealTandCDialogFragment target;

  public ReferealTandCDialogFragment_ViewBinding(ReferealTandCDialogFragment target, View source) {
    this.target = target;

    target.btn_cross = Utils.findRequiredViewAsType(source, 2131362196, "field 'btn_cross'", ImageView.class);
    target.txtTandCDescription = Utils.findRequiredViewAsType(source, 2131364052, "field 'txtTandCDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    ReferealTandCDialogFragment target = this.target;
    // unbind works once; a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_cross = null;
    target.txtTandCDescription = null;
  }
}
