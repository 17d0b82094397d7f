/*
 * Declares the Retrofit endpoints for the bank-verification flow. Each method returns an
 * unexecuted Call whose payload is wrapped in BaseResponse, and each path is resolved against the
 * Retrofit base URL.
 */
package in.pelravex.bankpennydrop.api;

import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BankPennyDropService {
    /**
     * The query parameter is written into the path itself, so every call sends the same value.
     */
    @GET("v1/user/getModules?sdkVersion=1.8.8")
    Call<BaseResponse<CurrentModuleInfo>> getModules();

    @GET("v1/user/accountInfo")
    Call<BaseResponse<AccountInfoResponse>> getAccountInfo();

    @GET("v1/master/getBanks")
    Call<BaseResponse<BankListResponse>> getBanks();

    /**
     * The request object becomes the body through the converter configured on Retrofit.
     */
    @POST("v1/user/submitBankDetails")
    Call<BaseResponse<UserBankIdResponse>> submitBankDetails(@Body UserBankRequest data);

    /**
     * The argument is appended as the "ifsc" query parameter.
     */
    @GET("v1/master/checkIFSC")
    Call<BaseResponse<BankIfscResponse>> checkIfsc(@Query("ifsc") String ifsc);
}
