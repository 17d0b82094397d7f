/*
 * Handles the result of submitting a loan amount and tenure. On success, it starts observing the
 * view model's module info with a ModuleNavigationObserver and passes itself in, so that observer
 * can reach the loan fragment. On failure, it shows the error message as a toast when one is
 * present.
 */
package in.pelravex.lending.dashboard.home.loanamount;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.database.entities.loan.Loan;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class LoanObserver<T> implements Observer<DataResult<? extends T>> {
    final Fragment fragment;
    final PelraVexLoanAmountFragment loanFragment;

    public LoanObserver(Fragment fragment, PelraVexLoanAmountFragment loanFragment) {
        this.fragment = fragment;
        this.loanFragment = loanFragment;
    }

    @Override
    public final void onChanged(DataResult<? extends T> dataResult) {
        if (dataResult instanceof DataResult.Success) {
            Loan loan = (Loan) ((DataResult.Success) dataResult).getData();

            // Observation ends with the fragment's view lifecycle rather than with the fragment
            // itself.
            PelraVexLoanAmountFragment.viewModelOf(loanFragment).getModuleInfo().observe(
                    loanFragment.getViewLifecycleOwner(),
                    new ModuleNavigationObserver<>(loanFragment, this)
            );

        } else if (dataResult instanceof DataResult.Failure) {
            DataResult.Failure failure = (DataResult.Failure) dataResult;
            CharSequence message = failure.getError().getMessage();
            // A null or empty message is skipped without any toast.
            if (message != null && message.length() != 0) {
                String it = failure.getError().getMessage();
                if (it == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                ExtentionUtilsKt.showToast(fragment, it);
            }

            failure.getError();
        }

    }
}
