/*
 * Calculates a monthly loan instalment from three sliders (loan amount, yearly interest rate and
 * tenure in years) and charts its yearly breakdown. While a slider is dragged, its progress
 * callback only updates one field and its label. When the touch ends, updateEmiAmount shows the
 * rounded instalment and buildSchedule refills the shared entry and label lists. buildSchedule
 * then calls setupChart, which draws stacked principal and interest bars under a
 * remaining-principal line from those lists. initDefaults makes the same two calls once with the
 * default inputs, so the amount and chart are filled before any slider is touched.
 */
package com.valteto.mobile.hfc.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.activities.CalculatorsActivity;
import com.valteto.mobile.hfc.activities.HomeActivity;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.mobile.hfc.utils.CleverTapUtils;
import com.valteto.mobile.hfc.utils.Utils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class CalculatorsFragment
  extends BaseFragment
{
  /**
   * Rebuilt from fresh line and bar data on every setupChart call.
   */
  CombinedData combinedData;
  @BindView(2131362279)
  CombinedChart chartEMI;
  /**
   * The loan amount is loanSteps times this value; with the defaults, 4 * 50000 gives 200000.
   */
  int loanStep = 50000;
  /**
   * One point per chart slot, holding the balance still owed at that slot; read by createLineData.
   */
  ArrayList<Entry> principalEntries = new ArrayList();
  ArrayList<Entry> lineEntries = new ArrayList();
  /**
   * One stacked bar per slot, with values in the order principal paid then interest paid, matching
   * the stack labels and colours in createBarData.
   */
  ArrayList<BarEntry> barEntries = new ArrayList();
  /**
   * X-axis captions indexed by slot and read by ChartYearFormatter; slot 0 is "0" and later slots
   * hold calendar years.
   */
  ArrayList<String> xLabels = new ArrayList();
  public double interestRate = 10.0D;
  /**
   * Slider progress for the amount, not the amount itself; see loanStep.
   */
  public long loanSteps = 4L;
  public int tenureYears = 5;
  @BindView(2131363948)
  TextView txtDisplayEMIAmount;
  @BindView(2131364042)
  TextView txtSeekbarLoanAmount;
  @BindView(2131364041)
  TextView txtSeekbarInterestRate;
  @BindView(2131364043)
  TextView txtSeekbarLoanTenure;
  @BindView(2131363640)
  SeekBar sliderLoanAmount;
  @BindView(2131363639)
  SeekBar sliderInterestRate;
  @BindView(2131363641)
  SeekBar sliderLoanTenure;
  
  public CalculatorsFragment() {}
  
  /**
   * Wraps barEntries as a single stacked data set, so it must run after buildSchedule has filled
   * the list. With slots one unit apart, a bar width of 0.45 leaves a gap between bars.
   */
  private BarData createBarData()
  {
    BarDataSet dataSet = new BarDataSet(barEntries, "");
    dataSet.setStackLabels(new String[] { "Principal", "Interest" });
    dataSet.setColors(new int[] { getActivity().getResources().getColor(2131099778), getActivity().getResources().getColor(2131099777) });
    dataSet.setDrawValues(false);
    BarData barData = new BarData();
    barData.setBarWidth(0.45F);
    barData.addDataSet(dataSet);
    dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
    return barData;
  }
  
  /**
   * Wraps principalEntries as a smoothed line with a dot at each slot, plotted on the same left
   * axis as the bars so both share one scale.
   */
  private LineData createLineData()
  {
    LineData lineData = new LineData();
    LineDataSet dataSet = new LineDataSet(principalEntries, "Remaining Principal");
    dataSet.setColor(getActivity().getResources().getColor(2131099776));
    dataSet.setLineWidth(1.0F);
    dataSet.setDrawCircles(true);
    dataSet.setCircleColor(getActivity().getResources().getColor(2131099776));
    dataSet.setCircleRadius(3.0F);
    dataSet.setFillColor(getActivity().getResources().getColor(2131099776));
    dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    dataSet.setDrawValues(false);
    dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
    lineData.addDataSet(dataSet);
    return lineData;
  }
  
  // Builds the yearly principal/interest bars and the remaining-principal line
  public void buildSchedule(double loanAmount, int years, double annualRate)
  {
    // A zero rate or a zero tenure would make the formula's denominator 1 - 1 = 0, so such inputs
    // take the fallback branch, which draws a single zero point.
    if ((loanAmount > 0.0D) && (years > 0) && (annualRate > 0.0D)) {
      try
      {
        principalEntries.clear();
        lineEntries.clear();
        barEntries.clear();
        xLabels.clear();
        // Calendar field 1 is YEAR and field 2 is the 0-based MONTH; the first bar therefore
        // covers only the months left in the current year.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(1);
        int month = calendar.get(2);
        int months = years * 12;
        double monthlyRate = annualRate / 100.0D / 12.0D;
        // Same formula as updateEmiAmount, but left unrounded for the schedule.
        double emi = loanAmount * monthlyRate / (1.0D - Math.pow(monthlyRate + 1.0D, -months));
        // Slot 0 is the starting point: the full balance on the line and an empty bar.
        principalEntries.add(new Entry(0.0F, (float)loanAmount));
        barEntries.add(new BarEntry(0.0F, new float[] { 0.0F, 0.0F }));
        xLabels.add(0, "0");
        int yearIndex = 0;
        double yearInterest = 0.0D;
        double yearPrincipal = 0.0D;
        for (int monthIndex = 0; monthIndex < months; monthIndex++)
        {
          // This month's interest is the current balance times the monthly rate, and the rest of
          // the instalment repays principal; the balance is reduced only afterwards, below.
          double principalPart = emi - loanAmount * monthlyRate;
          // A year is flushed just before a 13th month would be counted. Example: starting in
          // October (month 9) with 60 months, months 9 to 11 accumulate; on the fourth pass month
          // is 12, so slot 1 gets those three months under the current year and counting restarts
          // at January.
          if (month >= 12)
          {
            // a year is complete: record its totals and the remaining principal
            yearIndex++;
            float x = yearIndex;
            // The balance stored here is what is left after the months just totalled.
            principalEntries.add(new Entry(x, (float)loanAmount));
            barEntries.add(new BarEntry(x, new float[] { (float)yearPrincipal, (float)yearInterest }));
            xLabels.add(yearIndex, String.valueOf(year));
            // The next flushed bar is labelled with the following calendar year.
            year++;
            yearInterest = 0.0D;
            month = 0;
            yearPrincipal = 0.0D;
          }
          // this month's instalment counts in the year it falls in
          yearInterest += emi - principalPart;
          month++;
          loanAmount -= principalPart;
          yearPrincipal += principalPart;
        }
        // Closing point one slot after the last recorded year: the last calendar year's totals,
        // with the principal paid off.
        int lastIndex = yearIndex + 1;
        principalEntries.add(new Entry((float)lastIndex, 0.0F));
        barEntries.add(new BarEntry((float)lastIndex, new float[] { (float)yearPrincipal, (float)yearInterest }));
        xLabels.add(lastIndex, String.valueOf(year));
      }
      catch (Exception e)
      {
        // On any failure, the lists are reset to the same single zero point as for invalid input,
        // so setupChart still gets one bar, one point and one label.
        principalEntries.clear();
        barEntries.clear();
        xLabels.clear();
        principalEntries.add(new Entry(0.0F, 0.0F));
        barEntries.add(new BarEntry(0.0F, new float[] { 0.0F, 0.0F }));
        xLabels.add(0, String.valueOf(0));
      }
    } else {
      principalEntries.clear();
      barEntries.clear();
      xLabels.clear();
      principalEntries.add(new Entry(0.0F, 0.0F));
      barEntries.add(new BarEntry(0.0F, new float[] { 0.0F, 0.0F }));
      xLabels.add(0, String.valueOf(0));
    }
    // Runs on both branches, so the chart always shows the lists just written.
    setupChart();
  }
  
  public void setupChart()
  {
    this.chartEMI.setDescription(this.chartEMI.getDescription());
    this.chartEMI.setBackgroundColor(-1);
    this.chartEMI.setDrawGridBackground(false);
    this.chartEMI.setDrawBarShadow(false);
    this.chartEMI.setHighlightFullBarEnabled(false);
    // Bars are drawn first so the principal line stays visible on top of them.
    this.chartEMI.setDrawOrder(new CombinedChart.DrawOrder[] { CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE });
    Legend legend = this.chartEMI.getLegend();
    legend.setWordWrapEnabled(true);
    legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
    // The right axis keeps a zero minimum but shows no labels; values are read off the left axis.
    YAxis yAxis = this.chartEMI.getAxisRight();
    yAxis.setDrawGridLines(false);
    yAxis.setAxisMinValue(0.0F);
    yAxis.setDrawLabels(false);
    yAxis = this.chartEMI.getAxisLeft();
    yAxis.setDrawGridLines(true);
    yAxis.setAxisMinValue(0.0F);
    yAxis.setValueFormatter(new NumberFormatter());
    XAxis xAxis = this.chartEMI.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    // Together with a granularity of 1, labels fall only on whole slots, which ChartYearFormatter
    // maps to xLabels.
    xAxis.setAxisMinValue(0.0F);
    xAxis.setGranularity(1.0F);
    xAxis.setValueFormatter(new ChartYearFormatter());
    this.combinedData = new CombinedData();
    this.combinedData.setData(createLineData());
    this.combinedData.setData(createBarData());
    // The extra 0.25 leaves room for the last bar, which reaches 0.225 past its slot because bars
    // are 0.45 wide and centred.
    xAxis.setAxisMaxValue(this.combinedData.getXMax() + 0.25F);
    this.chartEMI.setPinchZoom(false);
    // With touch off, the chart is a static picture that changes only when buildSchedule runs.
    this.chartEMI.setTouchEnabled(false);
    this.chartEMI.setData(this.combinedData);
    this.chartEMI.invalidate();
  }
  
  public void updateEmiAmount(double loanAmount, int years, double annualRate)
  {
    // Same guard as in buildSchedule; invalid inputs show a zero amount instead of dividing by
    // zero.
    if ((loanAmount > 0.0D) && (years > 0) && (annualRate > 0.0D))
    {
      // EMI = P * r / (1 - (1 + r)^-n), with r the monthly rate and n the number of months
      double monthlyRate = annualRate / 100.0D / 12.0D;
      double emi = loanAmount * monthlyRate / (1.0D - Math.pow(monthlyRate + 1.0D, -(years * 12)));
      // Rounded to a whole number before formatting: with the defaults, 200000 at 10% over 60
      // months gives about 4249.41, shown as 4249.
      this.txtDisplayEMIAmount.setText(String.valueOf(Utils.formatRupees(Double.parseDouble(String.valueOf(Math.round(emi))))));
    }
    else
    {
      this.txtDisplayEMIAmount.setText("₹ 0");
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_calculators, container, false);
    // Views must be bound here, because initDefaults and setListeners use them as soon as
    // onViewCreated runs.
    ButterKnife.bind(this, view);
    ((HFCApplication)getActivity().getApplicationContext()).getAppComponent().inject(this);
    return view;
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // initDefaults draws the first result before any listener is attached, so the screen is filled
    // without a slider event.
    initDefaults();
    setListeners();
  }
  
  protected void initDefaults()
  {
    AnalyticsTracker.getInstance().trackScreen(getString(R.string.analytics_screen_name_emi_calculator));
    CleverTapUtils.Companion.pushScreenVisited(getActivity(), CleverTapUtils.EventValues.EMI_CALCULATOR);
    // The host depends on login state: a logged-in user must be inside HomeActivity and anyone
    // else inside CalculatorsActivity, or the cast fails.
    if (this.preferences.isLoggedIn()) {
      ((HomeActivity)getActivity()).setToolbarTitle(15);
    } else {
      ((CalculatorsActivity)getActivity()).toolbar.setTitle(getResources().getString(R.string.fragment_calucltors_title));
    }
    // The label shows the derived amount, 4 * 50000 = 200000 with the defaults.
    this.txtSeekbarLoanAmount.setText(String.valueOf(Utils.formatRupees(Double.parseDouble(String.valueOf(this.loanSteps * this.loanStep)))));
    this.txtSeekbarInterestRate.setText(String.valueOf(this.interestRate) + " (% p.a.)");
    this.txtSeekbarLoanTenure.setText(String.valueOf(this.tenureYears) + " Year(s)");
    updateEmiAmount(this.loanSteps * this.loanStep, this.tenureYears, this.interestRate);
    buildSchedule(this.loanSteps * this.loanStep, this.tenureYears, this.interestRate);
  }
  
  @Override
  protected void setListeners()
  {
    this.sliderLoanAmount.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
    {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
      {
        // Only the field and label change during a drag; the amount and chart are recalculated
        // once, when the touch ends.
        loanSteps = progress;
        txtSeekbarLoanAmount.setText(String.valueOf(Utils.formatRupees(Double.parseDouble(String.valueOf(loanSteps * loanStep)))));
      }
      
      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {}
      
      @Override
      public void onStopTrackingTouch(SeekBar seekBar)
      {
        // Each stop handler passes all three current fields, so a change to one input is combined
        // with the latest values of the other two.
        updateEmiAmount(loanSteps * loanStep, tenureYears, interestRate);
        buildSchedule(loanSteps * loanStep, tenureYears, interestRate);
      }
    });
    this.sliderInterestRate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
    {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
      {
        // Progress counts half-percent steps; for example, progress 21 gives 10.5.
        interestRate = toInterestRate(progress);
        txtSeekbarInterestRate.setText(String.valueOf(interestRate) + " (% p.a.)");
      }
      
      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {}
      
      @Override
      public void onStopTrackingTouch(SeekBar seekBar)
      {
        updateEmiAmount(loanSteps * loanStep, tenureYears, interestRate);
        buildSchedule(loanSteps * loanStep, tenureYears, interestRate);
      }
    });
    this.sliderLoanTenure.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
    {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
      {
        // Progress is used directly as years, so progress 0 gives a tenure of 0, which both
        // calculations treat as invalid.
        tenureYears = progress;
        txtSeekbarLoanTenure.setText(String.valueOf(tenureYears) + " Year(s)");
      }
      
      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {}
      
      @Override
      public void onStopTrackingTouch(SeekBar seekBar)
      {
        updateEmiAmount(loanSteps * loanStep, tenureYears, interestRate);
        buildSchedule(loanSteps * loanStep, tenureYears, interestRate);
      }
    });
  }
  
  // Each slider step is half a percent
  public double toInterestRate(int progress)
  {
    return progress * 0.5D;
  }
  
  /**
   * Formats left-axis labels: each value is rounded to a whole number and grouped by the default
   * locale's number format.
   */
  private static class NumberFormatter
    implements IAxisValueFormatter
  {
    @Override
    public String getFormattedValue(float value, AxisBase axis)
    {
      return NumberFormat.getNumberInstance().format(Math.round(value));
    }
  }
  
  /**
   * An inner class so it can read the fragment's xLabels. The modulo keeps any index inside the
   * list; for example, with 7 labels, the value 7 maps back to "0".
   */
  private class ChartYearFormatter
    implements IAxisValueFormatter
  {
    @Override
    public String getFormattedValue(float value, AxisBase axis)
    {
      return xLabels.get((int)value % xLabels.size());
    }
  }
}
