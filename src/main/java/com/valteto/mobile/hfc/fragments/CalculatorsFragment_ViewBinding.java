/*
 * Connects each view field of a CalculatorsFragment to the view with the matching id in the
 * inflated layout, and clears those fields again on unbind. Each lookup goes through
 * findRequiredViewAsType, which fails with the given field description if a view is missing or has
 * the wrong type. Unbinding works only once: it nulls the target and every field, and a second
 * call throws.
 */
package com.valteto.mobile.hfc.fragments;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.valteto.mobile.hfc.R;

public class CalculatorsFragment_ViewBinding
  implements Unbinder
{
  /**
   * Set to null once unbind has run; a null here is what makes a repeated unbind throw.
   */
  private CalculatorsFragment target;
  
  public CalculatorsFragment_ViewBinding(CalculatorsFragment target, View source)
  {
    this.target = target;
    target.txtDisplayEMIAmount = Utils.findRequiredViewAsType(source, R.id.txt_display_emi_amount, "field 'txtDisplayEMIAmount'", TextView.class);
    target.txtSeekbarLoanAmount = Utils.findRequiredViewAsType(source, R.id.txt_seekbar_loan_amount, "field 'txtSeekbarLoanAmount'", TextView.class);
    target.txtSeekbarInterestRate = Utils.findRequiredViewAsType(source, R.id.txt_seekbar_interest_rate, "field 'txtSeekbarInterestRate'", TextView.class);
    target.txtSeekbarLoanTenure = Utils.findRequiredViewAsType(source, R.id.txt_seekbar_loan_tenure, "field 'txtSeekbarLoanTenure'", TextView.class);
    target.sliderLoanAmount = Utils.findRequiredViewAsType(source, R.id.slider_loan_amount, "field 'sliderLoanAmount'", SeekBar.class);
    target.sliderInterestRate = Utils.findRequiredViewAsType(source, R.id.slider_interest_rate, "field 'sliderInterestRate'", SeekBar.class);
    target.sliderLoanTenure = Utils.findRequiredViewAsType(source, R.id.slider_loan_tenure, "field 'sliderLoanTenure'", SeekBar.class);
    target.chartEMI = Utils.findRequiredViewAsType(source, R.id.chart_emi, "field 'chartEMI'", CombinedChart.class);
  }
  
  @Override
  public void unbind()
  {
    CalculatorsFragment target = this.target;
    if (target != null)
    {
      // The target is cleared before its fields, so the reference is already gone by the time the
      // views are released.
      this.target = null;
      target.txtDisplayEMIAmount = null;
      target.txtSeekbarLoanAmount = null;
      target.txtSeekbarInterestRate = null;
      target.txtSeekbarLoanTenure = null;
      target.sliderLoanAmount = null;
      target.sliderInterestRate = null;
      target.sliderLoanTenure = null;
      target.chartEMI = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
