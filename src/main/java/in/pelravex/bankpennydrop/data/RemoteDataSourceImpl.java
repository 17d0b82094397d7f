/*
 * Maps the remote data source contract onto the Retrofit-built BankPennyDropService one method at
 * a time. The names differ on the two sides: fetchBankByIfsc calls checkIfsc, submitPennyDrop
 * calls submitBankDetails, fetchBankDetails calls getAccountInfo, fetchModuleInfo calls getModules
 * and fetchBankList calls getBanks.
 */
package in.pelravex.bankpennydrop.data;

import in.pelravex.bankpennydrop.api.AccountInfoResponse;
import in.pelravex.bankpennydrop.api.BankIfscResponse;
import in.pelravex.bankpennydrop.api.BankListResponse;
import in.pelravex.bankpennydrop.api.BankPennyDropService;
import in.pelravex.bankpennydrop.api.UserBankIdResponse;
import in.pelravex.bankpennydrop.api.UserBankRequest;
import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class RemoteDataSourceImpl implements RemoteDataSource {
    private final BankPennyDropService service;

    public RemoteDataSourceImpl(BankPennyDropService service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
    }

    @Override
    public Call<BaseResponse<BankIfscResponse>> fetchBankByIfsc(String ifsc) {
        // A null IFSC code fails here, before Retrofit builds a request.
        Intrinsics.checkNotNullParameter(ifsc, "ifsc");
        return service.checkIfsc(ifsc);
    }

    @Override
    public Call<BaseResponse<UserBankIdResponse>> submitPennyDrop(UserBankRequest userBankRequest) {
        // The request object is passed unchanged as the service call's argument, after a non-null
        // check under the name request.
        Intrinsics.checkNotNullParameter(userBankRequest, "request");
        return service.submitBankDetails(userBankRequest);
    }

    @Override
    public Call<BaseResponse<AccountInfoResponse>> fetchBankDetails() {
        return service.getAccountInfo();
    }

    @Override
    public Call<BaseResponse<CurrentModuleInfo>> fetchModuleInfo() {
        return service.getModules();
    }

    @Override
    public Call<BaseResponse<BankListResponse>> fetchBankList() {
        return service.getBanks();
    }
}
