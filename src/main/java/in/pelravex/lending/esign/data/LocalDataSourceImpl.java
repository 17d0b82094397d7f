/*
 * Implements local storage over a shared AppDb by forwarding each call to either the approved-loan
 * DAO or the bank DAO. Reads hand back the DAO's LiveData unchanged, and loan saves are passed
 * straight through. Only the bank-details save does more: it follows the coroutine convention and
 * passes the suspension marker back up to the caller.
 */
package in.pelravex.lending.esign.data;

import androidx.lifecycle.LiveData;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.database.entities.ApprovedLoan;
import in.pelravex.lending.core.database.entities.BankAccountView;
import in.pelravex.lending.core.database.entities.UserBankDetails;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LocalDataSourceImpl implements LocalDataSource {

    private final AppDb db;

    public LocalDataSourceImpl(AppDb appDb) {
        Intrinsics.checkNotNullParameter(appDb, "appDb");
        db = appDb;
    }

    @Override
    public LiveData<ApprovedLoan> getApprovedLoan() {
        return db.approvedDao().getLoanData();
    }

    @Override
    public LiveData<BankAccountView> getBankAccount(String bankId) {
        Intrinsics.checkNotNullParameter(bankId, "bankId");
        return db.bankDao().getUserBank(bankId);
    }

    @Override
    public void saveLoans(List<ApprovedLoan> approvedLoan) {
        Intrinsics.checkNotNullParameter(approvedLoan, "approvedLoan");
        db.approvedDao().insertLoan(approvedLoan);
    }

    @Override
    public Object saveUserBankDetails(UserBankDetails details, Continuation<? super Unit> continuation) {
        Object insert = db.bankDao().insertUserBankDetail(details, continuation);
        // If the DAO insert suspended, the marker must be returned unchanged so the caller's
        // coroutine waits for the continuation; otherwise the insert finished without suspending
        // and Unit is the result.
        if (insert == IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return insert;
        return Unit.INSTANCE;
    }
}
