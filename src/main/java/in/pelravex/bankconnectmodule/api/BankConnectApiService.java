/*
 * Declares the Retrofit endpoints for the bank connect flow: reading the current module info, the
 * bank connect date range and the bank connect status, and posting completion. Each method returns
 * an unexecuted Call whose body is wrapped in BaseResponse.
 */
package in.pelravex.bankconnectmodule.api;

import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.Message;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface BankConnectApiService {
    @GET("v1/user/getModules?sdkVersion=1.8.8")
    Call<BaseResponse<CurrentModuleInfo>> getModules();

    @GET("/v1/user/bcRange")
    Call<BaseResponse<BankConnectRangeResponse>> getBankConnectRange();


    @GET("/v1/user/bcStatus")
    Call<BaseResponse<BankConnectStatusResponse>> getBankConnectStatus();

    @POST("v1/user/bankConnectCompleted")
    Call<BaseResponse<Message>> completeBankConnect(@Body BankConnectCompleteRequest request);
}
