/*
 * Implements local bank list storage on the shared app database by passing both reads and writes
 * to the same bank DAO.
 */
package in.pelravex.bankpennydrop.data;

import androidx.lifecycle.LiveData;

import in.pelravex.lending.core.database.AppDb;
import in.pelravex.lending.core.database.entities.BankData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LocalDataSourceImpl implements LocalDataSource {
    private final AppDb appDb;

    public LocalDataSourceImpl(AppDb appDb) {
        Intrinsics.checkNotNullParameter(appDb, "appDb");
        this.appDb = appDb;
    }

    @Override
    public void saveBankList(List<BankData> list) {
        // A null list fails here, under the parameter name bankList, before it reaches the
        // database.
        Intrinsics.checkNotNullParameter(list, "bankList");
        appDb.bankDao().insertBankList(list);
    }

    @Override
    public LiveData<List<BankData>> getBankList() {
        return appDb.bankDao().getBankList();
    }
}
