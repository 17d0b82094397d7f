/*
 * Connects the ButterKnife-bound fields of UPISetMPinActivity to views in a given root, then
 * releases them. The constructor looks up each id in source and assigns it to the matching field.
 * The lookups that name a class also check the view type. unbind nulls every field and may be
 * called only once.
 */
package com.valteto.mobile.hfc.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

public class UPISetMPinActivity_ViewBinding implements Unbinder {
  private UPISetMPinActivity target;

  /**
   * ButterKnife's required lookups throw if an id is missing from source, so a layout without any
   * of these ids fails here rather than at later use.
   */
  public UPISetMPinActivity_ViewBinding(UPISetMPinActivity target, View source) {
    this.target = target;

    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", LinearLayout.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
    target.layout_session = Utils.findRequiredViewAsType(source, R.id.layout_session, "field 'layout_session'", RelativeLayout.class);
    target.txtIncorrectPin = Utils.findRequiredViewAsType(source, R.id.txt_incorrect_pin, "field 'txtIncorrectPin'", TextView.class);
    target.txtForgotMpin = Utils.findRequiredViewAsType(source, R.id.txt_forgot_mpin, "field 'txtForgotMpin'", TextView.class);
    target.txtDelete = Utils.findRequiredViewAsType(source, R.id.txt_delete, "field 'txtDelete'", TextView.class);
    target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layoutPassword'", LinearLayout.class);
    // The four PIN dot fields are typed as plain View, so these lookups have no type check.
    target.viewPasswordOne = Utils.findRequiredView(source, R.id.view_password_one, "field 'viewPasswordOne'");
    target.viewPasswordTwo = Utils.findRequiredView(source, R.id.view_password_two, "field 'viewPasswordTwo'");
    target.viewPasswordThree = Utils.findRequiredView(source, R.id.view_password_three, "field 'viewPasswordThree'");
    target.viewPasswordFour = Utils.findRequiredView(source, R.id.view_password_four, "field 'viewPasswordFour'");
    target.btnOne = Utils.findRequiredViewAsType(source, R.id.btn_one, "field 'btnOne'", Button.class);
    target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btnTwo'", Button.class);
    target.btnThree = Utils.findRequiredViewAsType(source, R.id.btn_three, "field 'btnThree'", Button.class);
    target.btnFour = Utils.findRequiredViewAsType(source, R.id.btn_four, "field 'btnFour'", Button.class);
    target.btnFive = Utils.findRequiredViewAsType(source, R.id.btn_five, "field 'btnFive'", Button.class);
    target.btnSix = Utils.findRequiredViewAsType(source, R.id.btn_six, "field 'btnSix'", Button.class);
    target.btnSeven = Utils.findRequiredViewAsType(source, R.id.btn_seven, "field 'btnSeven'", Button.class);
    target.btnEight = Utils.findRequiredViewAsType(source, R.id.btn_eight, "field 'btnEight'", Button.class);
    target.btnNine = Utils.findRequiredViewAsType(source, R.id.btn_nine, "field 'btnNine'", Button.class);
    target.btnZero = Utils.findRequiredViewAsType(source, R.id.btn_zero, "field 'btnZero'", Button.class);
  }

  /**
   * Clearing target first makes a second call throw instead of running again. The fields are
   * nulled so the activity no longer holds its views.
   */
  @Override
  public void unbind() {
    UPISetMPinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.txtEmpty = null;
    target.layout_session = null;
    target.txtIncorrectPin = null;
    target.txtForgotMpin = null;
    target.txtDelete = null;
    target.layoutPassword = null;
    target.viewPasswordOne = null;
    target.viewPasswordTwo = null;
    target.viewPasswordThree = null;
    target.viewPasswordFour = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.btnThree = null;
    target.btnFour = null;
    target.btnFive = null;
    target.btnSix = null;
    target.btnSeven = null;
    target.btnEight = null;
    target.btnNine = null;
    target.btnZero = null;
  }
}
