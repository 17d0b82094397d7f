/*
 * Implements the local loan store on the app database, passing each call to the loan DAO or, for
 * clearing, to the dynamic KYC DAO. The suspending methods forward their continuation, so a DAO
 * that suspends hands the suspension marker straight back to the caller.
 */
package in.pelravex.lending.dashboard.repository;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.database.entities.loan.Loan;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LoanLocalDataSourceImpl implements LoanLocalDataSource {
  private final AppDb appDb;

  @Override
  public Object getLoans(Continuation<? super List<Loan>> continuation) {
    return this.appDb.loanDao().getLoanData(continuation);
  }

  @Override
  public void insertLoan(Loan loan) {
    Intrinsics.checkNotNullParameter(loan, "loan");
    // Runs on the calling thread and takes no continuation.
    this.appDb.loanDao().insertLoanData(loan);
  }

  @Override
  public Object insertAll(List<Loan> loans, Continuation<? super Unit> continuation) {
    Object result = this.appDb.loanDao().insertAll(loans, continuation);
    // If the DAO suspended, the marker is passed up so the coroutine resumes later; otherwise the
    // call has finished and Unit is returned as the completed result.
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  @Override
  public Object clearDynamicKyc(Continuation<? super Unit> continuation) {
    // Empties the whole dynamic KYC table, not just rows tied to a loan; the return value follows
    // the same marker-or-Unit rule as insertAll.
    Object result = this.appDb.dynamicKycDao().nukeDynamicKycTable(continuation);
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public LoanLocalDataSourceImpl(AppDb appDb) {
    Intrinsics.checkNotNullParameter(appDb, "appDb");
    this.appDb = appDb;
  }
}
