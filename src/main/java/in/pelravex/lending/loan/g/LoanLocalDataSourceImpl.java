/*
 * Implements local loan storage by forwarding both operations to the approved-loan DAO of the
 * injected Room database, and keeps no state besides that database.
 */
package in.pelravex.lending.loan.g;

import androidx.lifecycle.LiveData;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.database.entities.ApprovedLoan;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LoanLocalDataSourceImpl implements LoanLocalDataSource {

    private final AppDb appDb;

    public LoanLocalDataSourceImpl(AppDb appDb) {
        // A null database fails here, at construction, rather than later on the first DAO call.
        Intrinsics.checkParameterIsNotNull(appDb, "appDb");
        this.appDb = appDb;
    }

    @Override
    public LiveData<ApprovedLoan> getLoanData2() {
        return appDb.approvedDao().getLoanData();
    }

    @Override
    public void saveLoans(List<ApprovedLoan> approvedLoan) {
        Intrinsics.checkParameterIsNotNull(approvedLoan, "approvedLoan");
        // The list is handed to the DAO unchanged, and a null list is rejected by the check above
        // before it reaches the DAO.
        appDb.approvedDao().insertLoan(approvedLoan);
    }

}
