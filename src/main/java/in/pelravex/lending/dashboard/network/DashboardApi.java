/*
 * Retrofit endpoints for the dashboard. Each method returns an unexecuted Call whose body is
 * wrapped in BaseResponse, so a caller must execute or enqueue it and then unwrap the payload.
 */
package in.pelravex.lending.dashboard.network;

import in.pelravex.lending.core.database.entities.ApprovedLoan;
import in.pelravex.lending.core.database.entities.loan.Loan;
import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.UserDetails;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DashboardApi {
    @GET("v1/user/getModules?sdkVersion=1.8.8")
    Call<BaseResponse<CurrentModuleInfo>> getModules();

    @GET("v1/user/getUserData")
    Call<BaseResponse<UserDetails>> getUserData();

    @GET("v1/loan/fetchUserLoan")
    Call<BaseResponse<List<Loan>>> fetchUserLoan();

    /**
     * Retrofit resolves a path that starts with a slash against the host root of the base URL,
     * dropping any path the base URL has. The slash-less paths above are appended to the base URL
     * instead.
     */
    @GET("/v1/loan/getCalc")
    Call<BaseResponse<LoanAmountCalculationResponse>> getLoanCalc();

    @GET("/v1/loan/getLoanOffer")
    Call<BaseResponse<List<ApprovedLoan>>> getLoanOffer(@Query("loanApplicationID")String loanApplicationID);

    @GET("/v1/user/getHookLoanDetails")
    Call<BaseResponse<BottomSheetLoanDetailsResponse>> getHookLoanDetails();

    @POST("v1/loan/applyLoan")
    Call<BaseResponse<Loan>> applyLoan(@Body ApplyLoanRequest applyLoanRequest);
}
