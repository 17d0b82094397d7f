/*
 * Gives the penny drop screens one entry point for bank data. It covers network calls for account
 * details, an IFSC lookup, module info and the penny drop submission, plus a bank list backed by
 * the local database. Each single-shot call takes a Retrofit Call from the remote source and
 * passes it, with the caller's Continuation, to getResult, which yields a DataResult. The bank
 * list instead wires the local and remote sources into a FetchDataHelper and returns that helper's
 * LiveData.
 */
package in.pelravex.bankpennydrop.data;

import androidx.lifecycle.LiveData;

import in.pelravex.bankpennydrop.api.AccountInfoResponse;
import in.pelravex.bankpennydrop.api.BankIfscResponse;
import in.pelravex.bankpennydrop.api.BankListResponse;
import in.pelravex.bankpennydrop.api.UserBankIdResponse;
import in.pelravex.bankpennydrop.api.UserBankRequest;
import in.pelravex.lending.core.api.DataResult;
import in.pelravex.lending.core.api.FetchDataHelper;
import in.pelravex.lending.core.database.entities.BankData;
import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.prefs.LendingCorePref;
import in.pelravex.lending.core.utils.ExtentionUtilsKt;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class BankRepository {
    private final LocalDataSource local;
    private final RemoteDataSource remote;

    public BankRepository(LocalDataSource localDataSource, RemoteDataSource remoteDataSource, LendingCorePref preferences) {
        Intrinsics.checkNotNullParameter(localDataSource, "local");
        Intrinsics.checkNotNullParameter(remoteDataSource, "remote");
        Intrinsics.checkNotNullParameter(preferences, "pref");
        this.local = localDataSource;
        this.remote = remoteDataSource;
    }

    /**
     * These methods follow Kotlin's suspend calling shape: the returned Object is either the
     * DataResult or the coroutine suspension marker, so callers must run inside a coroutine.
     */
    public Object submitPennyDrop(UserBankRequest userBankRequest, Continuation<? super DataResult<UserBankIdResponse>> continuation) {
        return ExtentionUtilsKt.getResult(remote.submitPennyDrop(userBankRequest), continuation);
    }

    public Object fetchBankByIfsc(String ifsc, Continuation<? super DataResult<BankIfscResponse>> continuation) {
        return ExtentionUtilsKt.getResult(remote.fetchBankByIfsc(ifsc), continuation);
    }

    public Object fetchBankDetails(Continuation<? super DataResult<AccountInfoResponse>> continuation) {
        return ExtentionUtilsKt.getResult(remote.fetchBankDetails(), continuation);
    }

    public Object fetchModuleInfo(Continuation<? super DataResult<CurrentModuleInfo>> continuation) {
        return ExtentionUtilsKt.getResult(remote.fetchModuleInfo(), continuation);
    }

    public Object getBankListLive(Continuation<? super LiveData<DataResult<List<BankData>>>> continuation) {
        // Serves the cached bank list and refreshes it from the network
        return new FetchDataHelper<List<BankData>, BankListResponse>() {
            @Override
            protected void saveCallResult(BankListResponse model) {
                Intrinsics.checkNotNullParameter(model, "model");
                // Writes the response's bank entries through the local source, which inserts them
                // as one list through the bank DAO.
                local.saveBankList(model.getBankData());
            }

            @Override
            protected Call<BaseResponse<BankListResponse>> createCall() {
                // Returns a new Retrofit Call each time the helper asks, because each service
                // method call builds a fresh Call.
                return remote.fetchBankList();
            }

            @Override
            protected LiveData<List<BankData>> loadFromDb() {
                // Reads the stored bank list as LiveData from the bank DAO.
                return local.getBankList();
            }
        }.getAsLiveData();
    }
}
