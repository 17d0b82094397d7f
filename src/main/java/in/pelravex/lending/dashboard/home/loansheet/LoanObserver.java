/*
 * Observes the loan offer result for the bottom sheet. A success hands its data to the sheet so
 * the offer views get filled in. A failure with a non-empty message is shown as a toast on the
 * fragment.
 */
package in.pelravex.lending.dashboard.home.loansheet;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.database.entities.ApprovedLoan;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class LoanObserver<T> implements Observer<DataResult<? extends T>> {
  final Fragment fragment;
  final PelraVexLoanOfferBottomSheet sheet;

  public LoanObserver(Fragment fragment, PelraVexLoanOfferBottomSheet sheet) {
    this.fragment = fragment;
    this.sheet = sheet;
  }

  @Override
  public final void onChanged(DataResult<? extends T> it) {
    if (it instanceof DataResult.Success) {
      // The success payload is cast to ApprovedLoan whatever T is, so a payload of any other type
      // throws ClassCastException here.
      ApprovedLoan data = (ApprovedLoan)((DataResult.Success)it).getData();
      PelraVexLoanOfferBottomSheet.showLoan(this.sheet, data);
    } else if (it instanceof DataResult.Failure) {
      DataResult.Failure<? extends T> failure = (DataResult.Failure<? extends T>)it;
      CharSequence message = failure.getError().getMessage();
      boolean isEmpty;
      // A null or empty error message shows nothing, and a result that is neither Success nor
      // Failure passes through without any effect.
      if (message != null) {
        if (message.length() == 0) {
          isEmpty = true;
        } else {
          isEmpty = false;
        }

        if (!isEmpty) {
          Fragment target = this.fragment;
          String errorMessage = failure.getError().getMessage();
          if (errorMessage == null) {
            Intrinsics.throwNpe();
          }
          ExtentionUtilsKt.showToast(target, errorMessage);
        }
      }
      failure.getError();
    }
  }
}
