/*
 * Defines the network side of the penny drop flow. Every method returns a Retrofit Call wrapping a
 * BaseResponse, and nothing goes over the network until the caller executes that Call, which the
 * repository does through getResult.
 */
package in.pelravex.bankpennydrop.data;

import in.pelravex.bankpennydrop.api.AccountInfoResponse;
import in.pelravex.bankpennydrop.api.BankIfscResponse;
import in.pelravex.bankpennydrop.api.BankListResponse;
import in.pelravex.bankpennydrop.api.UserBankIdResponse;
import in.pelravex.bankpennydrop.api.UserBankRequest;
import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;

import retrofit2.Call;

public interface RemoteDataSource {
    Call<BaseResponse<AccountInfoResponse>> fetchBankDetails();

    Call<BaseResponse<BankIfscResponse>> fetchBankByIfsc(String ifsc);

    Call<BaseResponse<CurrentModuleInfo>> fetchModuleInfo();

    Call<BaseResponse<BankListResponse>> fetchBankList();

    Call<BaseResponse<UserBankIdResponse>> submitPennyDrop(UserBankRequest userBankRequest);
}
