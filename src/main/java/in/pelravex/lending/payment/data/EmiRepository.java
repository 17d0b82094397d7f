/*
 * Describes local storage for EMI details and loans: EMI details are observed through LiveData and
 * saved directly, while reading and inserting loans are suspending calls that take a continuation.
 */
package in.pelravex.lending.payment.data;

import androidx.lifecycle.LiveData;

import in.pelravex.lending.core.database.entities.EmiDetails;
import in.pelravex.lending.core.database.entities.loan.Loan;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Local storage of EMI details and loans.
 */
public interface EmiRepository {

    LiveData<EmiDetails> getEmiDetails2();

    Object getLoans(Continuation<? super List<Loan>> continuation);

    void saveEmiDetails(EmiDetails emiList);

    Object insertLoans(List<Loan> loans, Continuation<? super Unit> continuation);

}
