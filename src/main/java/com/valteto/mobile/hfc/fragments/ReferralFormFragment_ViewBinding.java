/*
 * Binds the referral form's views into ReferralFormFragment's fields by id in ButterKnife's
 * binding pattern, and clears them again on unbind. The constructor fills all ten view fields from
 * the inflated layout. unbind can be called once; a second call throws.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteto.mobile.hfc.R;

public class ReferralFormFragment_ViewBinding implements Unbinder {
  private ReferralFormFragment target;

  /**
   * findRequiredViewAsType throws if a view is missing or has another type; the quoted field name
   * appears in that error message.
   */
  public ReferralFormFragment_ViewBinding(ReferralFormFragment target, View source) {
    this.target = target;

    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", LinearLayout.class);
    target.txtSeekbarLoanAmount = Utils.findRequiredViewAsType(source, R.id.lblSeekbarLoanAmount, "field 'txtSeekbarLoanAmount'", TextView.class);
    target.sliderLoanAmount = Utils.findRequiredViewAsType(source, R.id.sliderLoanAmount, "field 'sliderLoanAmount'", SeekBar.class);
    target.txtFirstName = Utils.findRequiredViewAsType(source, R.id.txtFirstName, "field 'txtFirstName'", EditText.class);
    target.txtLastName = Utils.findRequiredViewAsType(source, R.id.txtLastName, "field 'txtLastName'", EditText.class);
    target.txtMobNumber = Utils.findRequiredViewAsType(source, R.id.txtMobNumber, "field 'txtMobNumber'", EditText.class);
    target.iconContact = Utils.findRequiredViewAsType(source, R.id.iconContact, "field 'iconContact'", ImageView.class);
    target.checkBoxTandC = Utils.findRequiredViewAsType(source, R.id.checkBoxTandC, "field 'checkBoxTandC'", CheckBox.class);
    target.txtTandC = Utils.findRequiredViewAsType(source, R.id.txtTandC, "field 'txtTandC'", TextView.class);
    target.spnrLoanType = Utils.findRequiredViewAsType(source, R.id.spnrLoanType, "field 'spnrLoanType'", Spinner.class);
  }

  /**
   * target is cleared before the fields are nulled, so a repeated unbind fails at the check
   * instead of nulling twice.
   */
  @Override
  public void unbind() {
    ReferralFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so form code that touches them must not run
    // once the fragment is unbound.
    target.progressbar = null;
    target.txtSeekbarLoanAmount = null;
    target.sliderLoanAmount = null;
    target.txtFirstName = null;
    target.txtLastName = null;
    target.txtMobNumber = null;
    target.iconContact = null;
    target.checkBoxTandC = null;
    target.txtTandC = null;
    target.spnrLoanType = null;
  }
}
