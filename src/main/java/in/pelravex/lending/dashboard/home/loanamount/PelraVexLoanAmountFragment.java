/*
 * Lets the user pick a loan amount and tenure with two sliders, shows the resulting EMI, interest,
 * fee and total, and submits the choice. setListeners subscribes a CalculationObserver to the view
 * model's loan amount info. When that info arrives, the observer binds both sliders through the
 * static accessors and runs updateCalculation. Each slider change and the apply button read the
 * amount slider and the txtLoanTenure text, which holds the current tenure. Submitting goes
 * through observeCalculation, whose LoanObserver then hands off to ModuleNavigationObserver. Views
 * are fetched through a per-view cache that is cleared when the view is destroyed.
 */
package in.pelravex.lending.dashboard.home.loanamount;

import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import in.pelravex.lending.core.ui.PelraVexBaseFragment;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.dashboard.ColorIds;
import in.pelravex.lending.dashboard.DashboardIds;
import in.pelravex.lending.dashboard.DashboardLayouts;
import in.pelravex.lending.dashboard.home.loanamount.viewmodel.PelraVexLoanAmountViewModel;
import in.pelravex.lending.dashboard.network.LoanAmountCalculationResponse;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class PelraVexLoanAmountFragment extends PelraVexBaseFragment<PelraVexLoanAmountViewModel> {

    /**
     * The layout and the view model class are handed to the base fragment through getLayoutId and
     * getViewModelClass.
     */
    private final int layoutId = DashboardLayouts.fragmentLoanAmount;
    private final Class<PelraVexLoanAmountViewModel> viewModelClass = PelraVexLoanAmountViewModel.class;
    /**
     * Maps view ids to views already found in the current view; it is created lazily and emptied
     * when the view is destroyed.
     */
    private HashMap _$_findViewCache;

    /**
     * Recomputes every figure from the amount slider and the tenure text, then enables or disables
     * the apply button by the EMI cap. It reads txtLoanTenure with Integer.parseInt, so that view
     * must already hold a whole number. That number is written either by the fixed-tenure path of
     * CalculationObserver or by the tenure slider listener; blank or other text throws
     * NumberFormatException.
     */
    private final void updateCalculation() {
        View clLoanAmount = _$_findCachedViewById(DashboardIds.clLoanAmount);
        Intrinsics.checkExpressionValueIsNotNull(clLoanAmount, "clLoanAmount");
        // Both panels contain a slider with the same id, so the amount slider is searched inside
        // clLoanAmount rather than through the fragment-wide cache.
        Slider sbLoanInfo = clLoanAmount.findViewById(DashboardIds.sbLoanInfo);
        Intrinsics.checkExpressionValueIsNotNull(sbLoanInfo, "clLoanAmount.sbLoanInfo");
        float value = sbLoanInfo.getValue();

        TextView txtLoanTenure = (TextView) _$_findCachedViewById(DashboardIds.txtLoanTenure);
        Intrinsics.checkExpressionValueIsNotNull(txtLoanTenure, "txtLoanTenure");
        int tenure = Integer.parseInt(txtLoanTenure.getText().toString());

        int emi = getViewModel().calculateEmi(value, tenure);
        float interest = getViewModel().getMonthlyInterest();
        float total = getViewModel().netOfFees(value);

        TextView txtPrincipleAmount = (TextView) _$_findCachedViewById(DashboardIds.txtPrincipleAmount);
        Intrinsics.checkExpressionValueIsNotNull(txtPrincipleAmount, "txtPrincipleAmount");
        txtPrincipleAmount.setText(ExtentionUtilsKt.toAmountString(value));

        TextView txtInterest = (TextView) _$_findCachedViewById(DashboardIds.txtInterest);
        Intrinsics.checkExpressionValueIsNotNull(txtInterest, "txtInterest");
        // Interest is shown as the raw float with a percent sign; for example, 1.5 becomes "1.5%".
        txtInterest.setText(String.valueOf(interest) + "%");

        TextView txtTotal = (TextView) _$_findCachedViewById(DashboardIds.txtTotal);
        Intrinsics.checkExpressionValueIsNotNull(txtTotal, "txtTotal");
        // The total is rounded to the nearest whole amount before formatting; for example, 49812.6
        // becomes 49813.
        txtTotal.setText(ExtentionUtilsKt.toAmountString(MathKt.roundToInt(total)));

        TextView txtProcessingFee = (TextView) _$_findCachedViewById(DashboardIds.txtProcessingFee);
        Intrinsics.checkExpressionValueIsNotNull(txtProcessingFee, "txtProcessingFee");
        txtProcessingFee.setText(ExtentionUtilsKt.toAmountString(getViewModel().getProcessingFeeWithGst(value)));

        TextView txtLoanEMI = (TextView) _$_findCachedViewById(DashboardIds.txtLoanEMI);
        Intrinsics.checkExpressionValueIsNotNull(txtLoanEMI, "txtLoanEMI");
        txtLoanEMI.setText(ExtentionUtilsKt.toAmountString(emi));

        // A positive maximum EMI caps the amount/tenure combination the user may apply for
        if (getViewModel().getMaxEMI() > 0 && emi > getViewModel().getMaxEMI()) {
            // Over the cap, the EMI box is tinted with the error colour, the message states the
            // cap and the apply button is disabled. For example, a cap of 5000 with an EMI of 5200
            // blocks applying.
            ConstraintLayout clLoanEMI = (ConstraintLayout) _$_findCachedViewById(DashboardIds.clLoanEMI);
            Intrinsics.checkExpressionValueIsNotNull(clLoanEMI, "clLoanEMI");
            clLoanEMI
                    .setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), ColorIds.errorTint));
            TextView txtEmiError = (TextView) _$_findCachedViewById(DashboardIds.txtEmiError);
            Intrinsics.checkExpressionValueIsNotNull(txtEmiError, "txtEmiError");
            txtEmiError.setText("EMI cannot be greater than " + ExtentionUtilsKt.toAmountString(getViewModel().getMaxEMI()));
            TextView txtEmiError2 = (TextView) _$_findCachedViewById(DashboardIds.txtEmiError);
            Intrinsics.checkExpressionValueIsNotNull(txtEmiError2, "txtEmiError");
            txtEmiError2.setVisibility(View.VISIBLE);
            MaterialButton btnApplyForLoan = (MaterialButton) _$_findCachedViewById(DashboardIds.btnApplyForLoan);
            Intrinsics.checkExpressionValueIsNotNull(btnApplyForLoan, "btnApplyForLoan");
            btnApplyForLoan.setEnabled(false);
        } else {
            // Within the cap, or with no cap when getMaxEMI is 0 or less, the default tint
            // returns, the message hides and applying is allowed again, undoing any earlier
            // over-cap state.
            ConstraintLayout clLoanEMI = (ConstraintLayout) _$_findCachedViewById(DashboardIds.clLoanEMI);
            Intrinsics.checkExpressionValueIsNotNull(clLoanEMI, "clLoanEMI");
            clLoanEMI
                    .setBackgroundTintList(
                            ContextCompat.getColorStateList(requireContext(), ColorIds.defaultTint));
            TextView txtEmiError = (TextView) _$_findCachedViewById(DashboardIds.txtEmiError);
            Intrinsics.checkExpressionValueIsNotNull(txtEmiError, "txtEmiError");
            txtEmiError.setVisibility(View.GONE);
            MaterialButton btnApplyForLoan = (MaterialButton) _$_findCachedViewById(DashboardIds.btnApplyForLoan);
            Intrinsics.checkExpressionValueIsNotNull(btnApplyForLoan, "btnApplyForLoan");
            btnApplyForLoan.setEnabled(true);
        }
    }

    // Accessors used by the observers of this package
    public static final void refreshCalculation(PelraVexLoanAmountFragment fragment) {
        fragment.updateCalculation();
    }

    public static final void bindAmount(PelraVexLoanAmountFragment fragment, LoanAmountCalculationResponse response) {
        fragment.bindLoanAmount(response);
    }

    /**
     * A null amount and tenure are passed on unchanged to the view model's applyForLoan.
     */
    public static final void calculate(PelraVexLoanAmountFragment fragment, Float amount, Integer tenure) {
        fragment.observeCalculation(amount, tenure);
    }

    /**
     * Fills the amount panel from the response: its header, the maximum as both the current and
     * the upper label, the minimum as the lower label, and the slider position, step and range.
     */
    private final void bindLoanAmount(LoanAmountCalculationResponse it) {
        View clLoanAmount = _$_findCachedViewById(DashboardIds.clLoanAmount);
        Intrinsics.checkExpressionValueIsNotNull(clLoanAmount, "clLoanAmount");
        TextView lblLoanHeader = clLoanAmount.findViewById(DashboardIds.lblLoanHeader);
        Intrinsics.checkExpressionValueIsNotNull(lblLoanHeader, "clLoanAmount.lblLoanHeader");
        lblLoanHeader.setText("Loan Amount");
        View clLoanAmount2 = _$_findCachedViewById(DashboardIds.clLoanAmount);
        Intrinsics.checkExpressionValueIsNotNull(clLoanAmount2, "clLoanAmount");
        TextView txtLoanInfo = clLoanAmount2.findViewById(DashboardIds.txtLoanInfo);
        Intrinsics.checkExpressionValueIsNotNull(txtLoanInfo, "clLoanAmount.txtLoanInfo");
        txtLoanInfo.setText(ExtentionUtilsKt.toAmountString(it.getMaxAmount()));

        View clLoanAmount3 = _$_findCachedViewById(DashboardIds.clLoanAmount);
        Intrinsics.checkExpressionValueIsNotNull(clLoanAmount3, "clLoanAmount");
        TextView txtMinInfo = clLoanAmount3.findViewById(DashboardIds.txtMinInfo);
        Intrinsics.checkExpressionValueIsNotNull(txtMinInfo, "clLoanAmount.txtMinInfo");
        txtMinInfo.setText(ExtentionUtilsKt.toAmountString(it.getMinAmount()));

        View clLoanAmount4 = _$_findCachedViewById(DashboardIds.clLoanAmount);
        Intrinsics.checkExpressionValueIsNotNull(clLoanAmount4, "clLoanAmount");
        TextView txtMaxInfo = clLoanAmount4.findViewById(DashboardIds.txtMaxInfo);
        Intrinsics.checkExpressionValueIsNotNull(txtMaxInfo, "clLoanAmount.txtMaxInfo");
        txtMaxInfo.setText(ExtentionUtilsKt.toAmountString(it.getMaxAmount()));

        View clLoanAmount5 = _$_findCachedViewById(DashboardIds.clLoanAmount);
        Intrinsics.checkExpressionValueIsNotNull(clLoanAmount5, "clLoanAmount");
        Slider sbLoanInfo = clLoanAmount5.findViewById(DashboardIds.sbLoanInfo);
        Intrinsics.checkExpressionValueIsNotNull(sbLoanInfo, "clLoanAmount.sbLoanInfo");
        // The slider starts at the maximum amount. If this changes its value, the amount change
        // listener is notified with fromUser false, which rewrites txtLoanInfo and runs
        // updateCalculation.
        sbLoanInfo.setValue(it.getMaxAmount());

        View clLoanAmount6 = _$_findCachedViewById(DashboardIds.clLoanAmount);
        Intrinsics.checkExpressionValueIsNotNull(clLoanAmount6, "clLoanAmount");
        Slider sbLoanInfo2 = clLoanAmount6.findViewById(DashboardIds.sbLoanInfo);
        Intrinsics.checkExpressionValueIsNotNull(sbLoanInfo2, "clLoanAmount.sbLoanInfo");
        // Amounts move in steps of 500 counted from valueFrom. Material's Slider expects the span
        // from valueFrom to valueTo to be a whole number of steps; for example, 5000 to 50000
        // gives 90 steps.
        sbLoanInfo2.setStepSize(500.0f);

        View clLoanAmount7 = _$_findCachedViewById(DashboardIds.clLoanAmount);
        Intrinsics.checkExpressionValueIsNotNull(clLoanAmount7, "clLoanAmount");
        Slider sbLoanInfo7 = clLoanAmount7.findViewById(DashboardIds.sbLoanInfo);
        Intrinsics.checkExpressionValueIsNotNull(sbLoanInfo7, "clLoanAmount.sbLoanInfo");
        sbLoanInfo7.setValueTo(it.getMaxAmount());

        // valueFrom is set only on API 26 and above; on older versions the slider keeps the lower
        // bound from its layout.
        if (Build.VERSION.SDK_INT >= 26) {
            View clLoanAmount8 = _$_findCachedViewById(DashboardIds.clLoanAmount);
            Intrinsics.checkExpressionValueIsNotNull(clLoanAmount8, "clLoanAmount");
            Slider sbLoanInfo8 = clLoanAmount8.findViewById(DashboardIds.sbLoanInfo);
            Intrinsics.checkExpressionValueIsNotNull(sbLoanInfo8, "clLoanAmount.sbLoanInfo");
            sbLoanInfo8.setValueFrom((float) it.getMinAmount());
        }
    }

    /**
     * Submits the amount and tenure through the view model's applyForLoan and watches the returned
     * LiveData with a LoanObserver bound to this fragment's view lifecycle. The apply button calls
     * it with the slider values, and CalculationObserver calls it with nulls when the calculator
     * is disabled.
     */
    private final void observeCalculation(Float amount, Integer tenure) {
        PelraVexLoanAmountViewModel viewModel = getViewModel();
        ((PelraVexLoanAmountViewModel) viewModel).applyForLoan(
                amount,
                tenure
        ).observe(getViewLifecycleOwner(), new LoanObserver<>(this, this));
    }

    /**
     * Gives the observers access to the same view model instance this fragment uses.
     */
    public static final PelraVexLoanAmountViewModel viewModelOf(PelraVexLoanAmountFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void bindTenure(PelraVexLoanAmountFragment fragment, LoanAmountCalculationResponse response) {
        fragment.bindLoanTenure(response);
    }

    /**
     * Fills the tenure panel, which shares its child ids with the amount panel, so each child is
     * looked up inside clLoanTenure. It sets the header, the maximum in months as the current and
     * upper label, the minimum as the lower label, and a slider from minimum to maximum in
     * whole-month steps.
     */
    private final void bindLoanTenure(LoanAmountCalculationResponse it) {
        View clLoanTenure = _$_findCachedViewById(DashboardIds.clLoanTenure);
        Intrinsics.checkExpressionValueIsNotNull(clLoanTenure, "clLoanTenure");
        TextView lblLoanHeader = clLoanTenure.findViewById(DashboardIds.lblLoanHeader);
        Intrinsics.checkExpressionValueIsNotNull(lblLoanHeader, "clLoanTenure.lblLoanHeader");
        lblLoanHeader.setText("Loan Tenure");

        View clLoanTenure2 = _$_findCachedViewById(DashboardIds.clLoanTenure);
        Intrinsics.checkExpressionValueIsNotNull(clLoanTenure2, "clLoanTenure");
        TextView txtLoanInfo = clLoanTenure2.findViewById(DashboardIds.txtLoanInfo);
        Intrinsics.checkExpressionValueIsNotNull(txtLoanInfo, "clLoanTenure.txtLoanInfo");
        // Uses a fixed " months" suffix, while the slider listener builds its suffix with
        // pluralize.
        txtLoanInfo.setText(String.valueOf(it.getMaxTenure()) + " months");

        View clLoanTenure3 = _$_findCachedViewById(DashboardIds.clLoanTenure);
        Intrinsics.checkExpressionValueIsNotNull(clLoanTenure3, "clLoanTenure");
        Slider sbLoanInfo = clLoanTenure3.findViewById(DashboardIds.sbLoanInfo);
        Intrinsics.checkExpressionValueIsNotNull(sbLoanInfo, "clLoanTenure.sbLoanInfo");
        // The slider starts at the maximum tenure. If this changes its value, its listener writes
        // the rounded months into txtLoanTenure, which updateCalculation later parses.
        sbLoanInfo.setValue(it.getMaxTenure());

        View clLoanTenure4 = _$_findCachedViewById(DashboardIds.clLoanTenure);
        Intrinsics.checkExpressionValueIsNotNull(clLoanTenure4, "clLoanTenure");
        TextView txtMinInfo2 = clLoanTenure4.findViewById(DashboardIds.txtMinInfo);
        Intrinsics.checkExpressionValueIsNotNull(txtMinInfo2, "clLoanTenure.txtMinInfo");
        txtMinInfo2.setText(String.valueOf(it.getMinTenure()) + " months");

        View clLoanTenure5 = _$_findCachedViewById(DashboardIds.clLoanTenure);
        Intrinsics.checkExpressionValueIsNotNull(clLoanTenure5, "clLoanTenure");
        TextView txtMaxInfo = clLoanTenure5.findViewById(DashboardIds.txtMaxInfo);
        Intrinsics.checkExpressionValueIsNotNull(txtMaxInfo, "clLoanTenure.txtMaxInfo");
        txtMaxInfo.setText(String.valueOf(it.getMaxTenure()) + " months");

        View clLoanTenure6 = _$_findCachedViewById(DashboardIds.clLoanTenure);
        Intrinsics.checkExpressionValueIsNotNull(clLoanTenure6, "clLoanTenure");
        Slider sbLoanInfo6 = clLoanTenure6.findViewById(DashboardIds.sbLoanInfo);
        Intrinsics.checkExpressionValueIsNotNull(sbLoanInfo6, "clLoanTenure.sbLoanInfo");
        // A step of 1 keeps the tenure to whole months; for example, a range of 3 to 24 gives 21
        // steps.
        sbLoanInfo6.setStepSize(1.0f);

        View clLoanTenure7 = _$_findCachedViewById(DashboardIds.clLoanTenure);
        Intrinsics.checkExpressionValueIsNotNull(clLoanTenure7, "clLoanTenure");
        Slider sbLoanInfo7 = clLoanTenure7.findViewById(DashboardIds.sbLoanInfo);
        Intrinsics.checkExpressionValueIsNotNull(sbLoanInfo7, "clLoanTenure.sbLoanInfo");
        sbLoanInfo7.setValueTo((float) it.getMaxTenure());

        // As with the amount slider, the lower bound is applied only on API 26 and above.
        if (Build.VERSION.SDK_INT >= 26) {
            View clLoanTenure8 = _$_findCachedViewById(DashboardIds.clLoanTenure);
            Intrinsics.checkExpressionValueIsNotNull(clLoanTenure8, "clLoanTenure");
            Slider sbLoanInfo8 = clLoanTenure8.findViewById(DashboardIds.sbLoanInfo);
            Intrinsics.checkExpressionValueIsNotNull(sbLoanInfo8, "clLoanTenure.sbLoanInfo");
            sbLoanInfo8.setValueFrom((float) it.getMinTenure());
        }
    }

    /**
     * Forgets every cached view, so lookups made after a new view is created search the new
     * hierarchy.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns a view by id from the current fragment view and caches each lookup. It returns null
     * when the fragment has no view, without caching anything. A miss inside the view stores null,
     * which is searched again next time because a null entry looks the same as no entry.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public Class<PelraVexLoanAmountViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    /**
     * Sets the loading state before the calculation arrives: the progress bar is shown and the
     * calculator group is hidden. CalculationObserver reverses this on a success with the
     * calculator enabled.
     */
    @Override
    public void init() {
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(DashboardIds.progressBar);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
        progressBar.setVisibility(View.VISIBLE);
        Group group = (Group) _$_findCachedViewById(DashboardIds.group);
        Intrinsics.checkExpressionValueIsNotNull(group, "group");
        group.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy, so the cache is emptied to avoid
        // handing them out after the view is recreated.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void setListeners() {
        // Subscribes to the loan amount info for the view's lifetime; its success path binds both
        // sliders and shows the calculator.
        getViewModel().getLoanAmountInfo().observe(getViewLifecycleOwner(), new CalculationObserver<>(this, this));

        // The amount slider listener shows the new amount in txtLoanInfo and recalculates. It
        // fires for user drags and programmatic value changes alike, since fromUser is not
        // checked.
        View clLoanAmount = _$_findCachedViewById(DashboardIds.clLoanAmount);
        Intrinsics.checkExpressionValueIsNotNull(clLoanAmount, "clLoanAmount");
        ((Slider) clLoanAmount.findViewById(DashboardIds.sbLoanInfo))
                .addOnChangeListener(new Slider.OnChangeListener() {
                    @Override
                    public final void onValueChange(
                            Slider slider,
                            float value,
                            boolean fromUser
                    ) {
                        Intrinsics.checkParameterIsNotNull(slider, "<anonymous parameter 0>");
                        View clLoanAmount = _$_findCachedViewById(DashboardIds.clLoanAmount);
                        Intrinsics.checkExpressionValueIsNotNull(clLoanAmount, "clLoanAmount");
                        TextView txtLoanInfo = clLoanAmount.findViewById(DashboardIds.txtLoanInfo);
                        Intrinsics.checkExpressionValueIsNotNull(txtLoanInfo, "clLoanAmount.txtLoanInfo");
                        txtLoanInfo.setText(ExtentionUtilsKt.toAmountString(value));

                        PelraVexLoanAmountFragment.this.updateCalculation();
                    }
                });
        // The tenure slider listener rounds the value to whole months, shows it with its unit, and
        // copies the number into txtLoanTenure before recalculating. For example, 12.0 shows as 12
        // with its unit and writes "12".
        View clLoanTenure = _$_findCachedViewById(DashboardIds.clLoanTenure);
        Intrinsics.checkExpressionValueIsNotNull(clLoanTenure, "clLoanTenure");
        ((Slider) clLoanTenure.findViewById(DashboardIds.sbLoanInfo)).addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public final void onValueChange(
                    Slider slider,
                    float value,
                    boolean fromUser) {
                Intrinsics.checkParameterIsNotNull(slider, "<anonymous parameter 0>");
                // pluralize receives the rounded count, so the unit agrees with the number
                // displayed.
                String monthString = ExtentionUtilsKt.pluralize("month", MathKt.roundToInt(value));
                View clLoanTenure = _$_findCachedViewById(DashboardIds.clLoanTenure);
                Intrinsics.checkExpressionValueIsNotNull(clLoanTenure, "clLoanTenure");
                TextView txtLoanInfo = clLoanTenure.findViewById(DashboardIds.txtLoanInfo);
                Intrinsics.checkExpressionValueIsNotNull(txtLoanInfo, "clLoanTenure.txtLoanInfo");
                txtLoanInfo.setText(String.valueOf(MathKt.roundToInt(value)) + " " + monthString);

                TextView txtLoanTenure = (TextView) _$_findCachedViewById(DashboardIds.txtLoanTenure);
                Intrinsics.checkExpressionValueIsNotNull(txtLoanTenure, "txtLoanTenure");
                // Written before updateCalculation, so the recalculation parses the new tenure.
                txtLoanTenure.setText(String.valueOf(MathKt.roundToInt(value)));

                PelraVexLoanAmountFragment.this.updateCalculation();
            }
        });

        ((MaterialButton) this._$_findCachedViewById(DashboardIds.btnApplyForLoan)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Apply reads the same two inputs as updateCalculation, the amount slider value
                // and the parsed txtLoanTenure, and submits them.
                View clLoanAmount = _$_findCachedViewById(DashboardIds.clLoanAmount);
                Intrinsics.checkExpressionValueIsNotNull(clLoanAmount, "clLoanAmount");
                Slider sbLoanInfo = clLoanAmount.findViewById(DashboardIds.sbLoanInfo);
                Intrinsics.checkExpressionValueIsNotNull(sbLoanInfo, "clLoanAmount.sbLoanInfo");
                float v = sbLoanInfo.getValue();

                TextView txtLoanTenure = (TextView) _$_findCachedViewById(DashboardIds.txtLoanTenure);
                Intrinsics.checkExpressionValueIsNotNull(txtLoanTenure, "txtLoanTenure");
                int tenure = Integer.parseInt(txtLoanTenure.getText().toString());

                // The float and the int are boxed into the Float and Integer parameters, so this
                // path never sends nulls.
                PelraVexLoanAmountFragment.this.observeCalculation(v, tenure);
            }
        });
    }
}
