/*
 * Implements EmiRepository over the Room AppDb it is given, forwarding EMI-detail calls to
 * emiDetailsDao and loan calls to loanDao. The suspending methods pass the caller's continuation
 * straight through to the DAO.
 */
package in.pelravex.lending.payment.data;

import androidx.lifecycle.LiveData;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.database.entities.EmiDetails;
import in.pelravex.lending.core.database.entities.loan.Loan;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 *     This is a data source for EMI details
 */
public final class LocalEmiDataSource implements EmiRepository {

    /**
     * This is the [AppDb] reference which is use to access the database.
     */
    private final AppDb appDb;

    public LocalEmiDataSource(AppDb appDb) {
        this.appDb = appDb;
    }

    @Override
    public LiveData<EmiDetails> getEmiDetails2() {
        return appDb.emiDetailsDao().getEmiDetails();
    }

    @Override
    public Object getLoans(Continuation<? super List<Loan>> continuation) {
        return appDb.loanDao().getLoanData(continuation);
    }

    @Override
    public void saveEmiDetails(EmiDetails emiList) {
        appDb.emiDetailsDao().insertEmiDetails(emiList);
    }

    @Override
    public Object insertLoans(List<Loan> loans, Continuation<? super Unit> continuation) {
        final Object insertAll = appDb.loanDao().insertAll(loans, continuation);
        // The suspended marker is passed on unchanged so the caller suspends; any other DAO result
        // means the insert finished and is replaced by Unit, the value of a completed call.
        return (insertAll == IntrinsicsKt.getCOROUTINE_SUSPENDED()) ? insertAll : Unit.INSTANCE;
    }

}
