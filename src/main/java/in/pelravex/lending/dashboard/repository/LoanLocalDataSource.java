/*
 * Local store contract for loans. Reading loans, bulk insert and clearing the dynamic KYC data are
 * suspending and take a Continuation, while insertLoan is a plain blocking call.
 */
package in.pelravex.lending.dashboard.repository;

import in.pelravex.lending.core.database.entities.loan.Loan;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LoanLocalDataSource {
   Object getLoans(Continuation<? super List<Loan>> continuation);

   void insertLoan(Loan loan);

   Object insertAll(List<Loan> loans, Continuation<? super Unit> continuation);

   Object clearDynamicKyc(Continuation<? super Unit> continuation);
}
