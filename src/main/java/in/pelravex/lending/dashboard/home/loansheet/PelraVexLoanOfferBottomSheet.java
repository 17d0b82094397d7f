/*
 * Shows a loan offer in a bottom sheet dialog. Once the activity exists, it shows a progress bar,
 * subscribes to the view model's loan offer data and writes fixed titles into the detail rows.
 * When a result arrives, LoanObserver calls showLoan, which hides the progress bar and fills in
 * amounts, rate, tenure and fees from the ApprovedLoan. The tax and pre EMI rows are hidden when
 * their amounts are not positive. Views are found through an id cache that is emptied when the
 * view is destroyed, so later lookups do not return views from an earlier inflation.
 */
package in.pelravex.lending.dashboard.home.loansheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.pelravex.lending.core.database.entities.ApprovedLoan;
import in.pelravex.lending.core.database.entities.EmiDetailsEntity;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.dashboard.ColorIds;
import in.pelravex.lending.dashboard.DashboardIds;
import in.pelravex.lending.dashboard.DashboardLayouts;
import in.pelravex.lending.dashboard.DashboardStringIds;
import in.pelravex.lending.dashboard.DashboardStyleIds;
import in.pelravex.lending.dashboard.home.bottomsheet.adapter.DocumentAdapter;
import in.pelravex.lending.dashboard.home.loansheet.viewmodel.PelraVexLoanOfferViewModel;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PelraVexLoanOfferBottomSheet extends BottomSheetDialogFragment {
  /**
   * Holds the view model, created on the first getViewModel call through a ViewModelProvider
   * scoped to this fragment, so repeated calls return the same instance.
   */
  private final Lazy viewModel;

  /**
   * Maps view ids to views found in the current fragment view; it stays null until the first
   * lookup.
   */
  private HashMap _$_findViewCache;

  public PelraVexLoanOfferBottomSheet() {
    new DocumentAdapter();
    final class ViewModelInitializer extends Lambda<PelraVexLoanOfferViewModel> implements Function0<PelraVexLoanOfferViewModel> {
      ViewModelInitializer() {
        super(0);
      }

      @Override
      public final PelraVexLoanOfferViewModel invoke() {
        // Deferred to first use because a fragment that is not yet attached has no view model
        // store to give the provider.
        return (PelraVexLoanOfferViewModel)(new ViewModelProvider(PelraVexLoanOfferBottomSheet.this)).get(PelraVexLoanOfferViewModel.class);
      }
    }

    this.viewModel = LazyKt.lazy((Function0)(new ViewModelInitializer()));
  }

  private final PelraVexLoanOfferViewModel getViewModel() {
    Lazy lazyValue = this.viewModel;
    return (PelraVexLoanOfferViewModel)lazyValue.getValue();
  }

  private final void observeLoan() {
    ProgressBar progressBar = (ProgressBar)this._$_findCachedViewById(DashboardIds.progressBar);
    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
    // Only bindLoan hides the progress bar again, so a failure result leaves it visible.
    progressBar.setVisibility(View.VISIBLE);
    // Observing with the view lifecycle owner stops delivery and removes the observer once the
    // view is destroyed. getViewLifecycleOwner also throws if no view exists yet, so this must run
    // after onCreateView.
    this.getViewModel().getLoanOfferData().observe(this.getViewLifecycleOwner(), new LoanObserver<>(this, this));
  }

  // Lets the observer reach the private binder.
  public static final void showLoan(PelraVexLoanOfferBottomSheet sheet, ApprovedLoan loan) {
    sheet.bindLoan(loan);
  }

  /**
   * Needs a live view: every lookup goes through the cache, and a null result makes the following
   * not-null check throw.
   */
  private final void bindLoan(ApprovedLoan loan) {
    ProgressBar progressBar = (ProgressBar)this._$_findCachedViewById(DashboardIds.progressBar);
    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
    progressBar.setVisibility(View.GONE);
    TextView loanAmountView = (TextView)this._$_findCachedViewById(DashboardIds.txtLoanAmount);
    Intrinsics.checkNotNullExpressionValue(loanAmountView, "txtLoanAmount");
    loanAmountView.setText((CharSequence)loan.getAmountString());

    TextView lenderDescView = (TextView)this._$_findCachedViewById(DashboardIds.lblLoanDesc);
    Intrinsics.checkNotNullExpressionValue(lenderDescView, "lblLoanDesc");
    // The lender name fills the first format argument of the subtitle string resource.
    lenderDescView.setText((CharSequence)this.getResources().getString(DashboardStringIds.subtitle, new Object[]{loan.getLenderName()}));

    TextView disbursedAmountView = (TextView)this._$_findCachedViewById(DashboardIds.txtDisbursedAmt);
    Intrinsics.checkNotNullExpressionValue(disbursedAmountView, "txtDisbursedAmt");
    disbursedAmountView.setText((CharSequence)loan.getTotalString());

    float fee = loan.getProcessFee();
    float zero = 0f;
    // The taxes row is shown only for a strictly positive processing fee. A fee of 0 hides it, and
    // so does NaN, because any comparison with NaN is false.
    if (fee > zero) {
      View view = this._$_findCachedViewById(DashboardIds.rowTaxes);
      Intrinsics.checkNotNullExpressionValue(view, "rowTaxes");
      view.setVisibility(View.VISIBLE);
    } else {
      View view = this._$_findCachedViewById(DashboardIds.rowTaxes);
      Intrinsics.checkNotNullExpressionValue(view, "rowTaxes");
      view.setVisibility(View.GONE);
    }
    View view = this._$_findCachedViewById(DashboardIds.rowInterestRate);
    Intrinsics.checkNotNullExpressionValue(view, "rowInterestRate");
    TextView textView = (TextView)view.findViewById(DashboardIds.txtValue);
    Intrinsics.checkNotNullExpressionValue(textView, "rowInterestRate.txtValue");
    // String concatenation prints the interest as stored; for example, an interest of 2.5 gives
    // "2.5% per month".
    textView.setText((CharSequence)("" + loan.getInterest() + "% per month"));

    view = this._$_findCachedViewById(DashboardIds.rowTenure);
    Intrinsics.checkNotNullExpressionValue(view, "rowTenure");
    textView = (TextView)view.findViewById(DashboardIds.txtValue);
    Intrinsics.checkNotNullExpressionValue(textView, "rowTenure.txtValue");
    StringBuilder tenureText = new StringBuilder();
    // For example, a tenure of 12 gives "12 months".
    textView.setText((CharSequence)tenureText.append(loan.getTenure()).append(" months").toString());

    View row = this._$_findCachedViewById(DashboardIds.rowProcessingFee);
    Intrinsics.checkNotNullExpressionValue(row, "rowProcessingFee");
    TextView textView2 = (TextView)row.findViewById(DashboardIds.txtValue);
    Intrinsics.checkNotNullExpressionValue(textView2, "rowProcessingFee.txtValue");
    textView2.setText((CharSequence)loan.getProcessFeeString());

    row = this._$_findCachedViewById(DashboardIds.rowAdvanceEmi);
    Intrinsics.checkNotNullExpressionValue(row, "rowAdvanceEmi");
    textView2 = (TextView)row.findViewById(DashboardIds.txtValue);
    Intrinsics.checkNotNullExpressionValue(textView2, "rowAdvanceEmi.txtValue");
    textView2.setText((CharSequence)loan.getAdvanceEMIAmountString());

    // The fee variable is reused here to hold the numeric pre EMI amount, which decides
    // visibility, not the formatted string set above.
    fee = loan.getAdvanceEMIAmount();
    row = this._$_findCachedViewById(DashboardIds.rowAdvanceEmi);
    Intrinsics.checkNotNullExpressionValue(row, "rowAdvanceEmi");
    // The same strict test as for the fee applies: an amount of 0 hides the pre EMI row.
    if (fee > zero) {
      row.setVisibility(View.VISIBLE);
    } else {
      row.setVisibility(View.GONE);
    }

    row = this._$_findCachedViewById(DashboardIds.rowTaxes);
    Intrinsics.checkNotNullExpressionValue(row, "rowTaxes");
    textView2 = (TextView)row.findViewById(DashboardIds.txtValue);
    Intrinsics.checkNotNullExpressionValue(textView2, "rowTaxes.txtValue");
    // The GST text is written whether or not the taxes row was hidden earlier.
    textView2.setText((CharSequence)loan.getGstString());

    View viewById = this._$_findCachedViewById(DashboardIds.rowEMi);
    Intrinsics.checkNotNullExpressionValue(viewById, "rowEMi");
    TextView textView3 = (TextView)viewById.findViewById(DashboardIds.txtValue);
    Intrinsics.checkNotNullExpressionValue(textView3, "rowEMi.txtValue");
    // The monthly EMI comes only from the first entry of the EMI details list, so an empty list
    // throws IndexOutOfBoundsException. The amount is formatted by toAmountString.
    textView3.setText((CharSequence)ExtentionUtilsKt.toAmountString(((EmiDetailsEntity)loan.getEmiDetailsEntity().get(0)).getAmount()));

    TextView textView4 = (TextView)this._$_findCachedViewById(DashboardIds.txtTotalAmount);
    Intrinsics.checkNotNullExpressionValue(textView4, "txtTotalAmount");
    textView4.setText((CharSequence)loan.getTotalEmiString());
  }

  /**
   * Writes fixed English titles into each detail row. Every row uses the same lblTitle and
   * txtValue child ids, so each lookup goes through its row view rather than the fragment root.
   */
  private final void applyRowLabels() {
    View row = this._$_findCachedViewById(DashboardIds.rowInterestRate);
    Intrinsics.checkNotNullExpressionValue(row, "rowInterestRate");
    TextView textView = (TextView)row.findViewById(DashboardIds.lblTitle);
    Intrinsics.checkNotNullExpressionValue(textView, "rowInterestRate.lblTitle");
    textView.setText((CharSequence)"Interest Rate");

    row = this._$_findCachedViewById(DashboardIds.rowTaxes);
    Intrinsics.checkNotNullExpressionValue(row, "rowTaxes");
    textView = (TextView)row.findViewById(DashboardIds.lblTitle);
    Intrinsics.checkNotNullExpressionValue(textView, "rowTaxes.lblTitle");
    textView.setText((CharSequence)"GST on Processing Fee");

    row = this._$_findCachedViewById(DashboardIds.rowProcessingFee);
    Intrinsics.checkNotNullExpressionValue(row, "rowProcessingFee");
    textView = (TextView)row.findViewById(DashboardIds.lblTitle);
    Intrinsics.checkNotNullExpressionValue(textView, "rowProcessingFee.lblTitle");
    textView.setText((CharSequence)"Processing Fee");

    row = this._$_findCachedViewById(DashboardIds.rowAdvanceEmi);
    Intrinsics.checkNotNullExpressionValue(row, "rowAdvanceEmi");
    textView = (TextView)row.findViewById(DashboardIds.lblTitle);
    Intrinsics.checkNotNullExpressionValue(textView, "rowAdvanceEmi.lblTitle");
    textView.setText((CharSequence)"Pre EMI");

    row = this._$_findCachedViewById(DashboardIds.rowEMi);
    Intrinsics.checkNotNullExpressionValue(row, "rowEMi");
    textView = (TextView)row.findViewById(DashboardIds.lblTitle);
    Intrinsics.checkNotNullExpressionValue(textView, "rowEMi.lblTitle");
    textView.setText((CharSequence)"Monthly EMI");

    // Only the EMI and tenure rows get the highlight colour on both title and value; the other
    // rows keep their layout colours.
    row = this._$_findCachedViewById(DashboardIds.rowEMi);
    Intrinsics.checkNotNullExpressionValue(row, "rowEMi");
    ((TextView)row.findViewById(DashboardIds.lblTitle)).setTextColor(this.getResources().getColor(ColorIds.highlightText));
    row = this._$_findCachedViewById(DashboardIds.rowEMi);
    Intrinsics.checkNotNullExpressionValue(row, "rowEMi");
    ((TextView)row.findViewById(DashboardIds.txtValue)).setTextColor(this.getResources().getColor(ColorIds.highlightText));

    row = this._$_findCachedViewById(DashboardIds.rowTenure);
    Intrinsics.checkNotNullExpressionValue(row, "rowTenure");
    textView = (TextView)row.findViewById(DashboardIds.lblTitle);
    Intrinsics.checkNotNullExpressionValue(textView, "rowTenure.lblTitle");
    textView.setText((CharSequence)"Loan Tenure");

    row = this._$_findCachedViewById(DashboardIds.rowTenure);
    Intrinsics.checkNotNullExpressionValue(row, "rowTenure");
    ((TextView)row.findViewById(DashboardIds.lblTitle)).setTextColor(this.getResources().getColor(ColorIds.highlightText));
    row = this._$_findCachedViewById(DashboardIds.rowTenure);
    Intrinsics.checkNotNullExpressionValue(row, "rowTenure");
    ((TextView)row.findViewById(DashboardIds.txtValue)).setTextColor(this.getResources().getColor(ColorIds.highlightText));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false because the dialog fragment adds the returned view to its dialog
    // itself.
    return inflater.inflate(DashboardLayouts.loanOfferSheet, container, false);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStyle must run before the dialog is created, which is why it sits in onCreate; it removes
    // the frame and applies the dialog theme.
    this.setStyle(STYLE_NO_FRAME, DashboardStyleIds.dialogStyle);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Dialog dialog = this.getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (attributes != null) {
          // Sets the window's enter and exit animation. Each step is null-checked, so a missing
          // dialog, window or attributes just skips this.
          attributes.windowAnimations = DashboardStyleIds.dialogAnimation;
        }
      }
    }
    // Runs here, after onCreateView, because getViewLifecycleOwner and the view lookups need the
    // view to exist.
    this.observeLoan();
    this.applyRowLabels();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops references to views of the destroyed layout, so a recreated view is looked up fresh.
    this._$_clearFindViewByIdCache();
  }

  // Looks up views by id and caches them.
  public View _$_findCachedViewById(int id) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    Integer key = id;
    View view = (View)this._$_findViewCache.get(key);
    // A cached null also counts as a miss, so an id absent from the layout is searched again on
    // every call.
    if (view == null) {
      view = this.getView();
      // Before the view exists, or after it is destroyed, the method returns null and caches
      // nothing.
      if (view == null) {
        return null;
      } else {
        View view2 = view.findViewById(id);
        HashMap cache = this._$_findViewCache;
        // Stores the result under its id, even when findViewById found nothing.
        cache.put(key, view2);
        return view2;
      }
    } else {
      return view;
    }
  }

  public void _$_clearFindViewByIdCache() {
    HashMap cache = this._$_findViewCache;
    if (cache != null) {
      cache.clear();
    }
  }
}
