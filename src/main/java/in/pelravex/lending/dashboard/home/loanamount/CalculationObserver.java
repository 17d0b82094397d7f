/*
 * Reacts to the loan amount calculation result that the loan amount fragment observes. On a
 * success with the calculator enabled, it stores the response in the view model, sets up either
 * the tenure slider or a fixed tenure, binds the amount slider and recalculates. It then swaps the
 * progress bar for the content group. With the calculator disabled, it submits straight away with
 * no amount or tenure. On failure, it shows the error message as a toast when there is one.
 */
package in.pelravex.lending.dashboard.home.loanamount;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;
import in.pelravex.lending.dashboard.DashboardIds;
import in.pelravex.lending.dashboard.network.LoanAmountCalculationResponse;

import kotlin.jvm.internal.Intrinsics;

public final class CalculationObserver<T> implements Observer<DataResult<? extends T>> {
    final Fragment fragment;
    final PelraVexLoanAmountFragment loanFragment;

    public CalculationObserver(Fragment fragment, PelraVexLoanAmountFragment loanFragment) {
        this.fragment = fragment;
        this.loanFragment = loanFragment;
    }

    @Override
    public final void onChanged(DataResult<? extends T> dataResult) {
        if (dataResult instanceof DataResult.Success) {
            // Success data is cast directly, so this observer only fits a source whose payload is
            // a LoanAmountCalculationResponse.
            LoanAmountCalculationResponse it = (LoanAmountCalculationResponse) ((DataResult.Success) dataResult).getData();
            if (it.getShowCalc()) {
                PelraVexLoanAmountFragment.viewModelOf(loanFragment).setLoanAmountCalculationData(it);
                // A fixed tenure hides its slider and only keeps the value for the calculation
                if (it.getMinTenure() != it.getMaxTenure()) {
                    View clLoanTenure = loanFragment._$_findCachedViewById(DashboardIds.clLoanTenure);
                    Intrinsics.checkExpressionValueIsNotNull(clLoanTenure, "clLoanTenure");
                    clLoanTenure.setVisibility(View.VISIBLE);
                    PelraVexLoanAmountFragment.bindTenure(loanFragment, it);
                } else {
                    View clLoanTenure = loanFragment._$_findCachedViewById(DashboardIds.clLoanTenure);
                    Intrinsics.checkExpressionValueIsNotNull(clLoanTenure, "clLoanTenure");
                    clLoanTenure.setVisibility(View.GONE);
                    TextView txtLoanTenure = (TextView) loanFragment._$_findCachedViewById(DashboardIds.txtLoanTenure);
                    Intrinsics.checkExpressionValueIsNotNull(txtLoanTenure, "txtLoanTenure");
                    // txtLoanTenure holds the tenure that updateCalculation and the apply button
                    // parse, so a fixed tenure of 3 months writes "3" here.
                    txtLoanTenure.setText(String.valueOf(it.getMaxTenure()));
                }

                // Tenure is bound before the amount because changing the amount slider can notify
                // its change listener, which runs updateCalculation and parses txtLoanTenure.
                PelraVexLoanAmountFragment.bindAmount(loanFragment, it);
                // Computes the figures for the values just bound, whether or not the slider
                // listeners already did.
                PelraVexLoanAmountFragment.refreshCalculation(loanFragment);

                ProgressBar progressBar = (ProgressBar) loanFragment._$_findCachedViewById(DashboardIds.progressBar);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                // Reverses the loading state that init sets: the progress bar goes away and the
                // calculator group appears.
                progressBar.setVisibility(View.GONE);

                Group group = (Group) loanFragment._$_findCachedViewById(DashboardIds.group);
                Intrinsics.checkExpressionValueIsNotNull(group, "group");
                group.setVisibility(View.VISIBLE);
            } else {
                // Without the calculator, the request is sent with a null amount and tenure, and
                // nothing here hides the progress bar.
                PelraVexLoanAmountFragment.calculate(
                        loanFragment,
                        null,
                        null
                );
            }
        } else if (dataResult instanceof DataResult.Failure) {
            DataResult.Failure failureData = (DataResult.Failure) dataResult;
            CharSequence msg = failureData.getError().getMessage();
            // A null or empty error message produces no toast.
            if (msg != null && msg.length() != 0) {
                String it = failureData.getError().getMessage();
                if (it == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                ExtentionUtilsKt.showToast(fragment, it);
            }

            failureData.getError();
        }
    }
}
