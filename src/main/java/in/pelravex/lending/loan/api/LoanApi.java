/*
 * Retrofit endpoint declarations for the loan flow: fetching offers for an application, attaching
 * an offer, uploading media, recording the user's location and reading the current module. Most
 * methods return a Call that the caller must execute or enqueue. setUserLoanLocation instead takes
 * a Continuation, so it is called as a suspend function.
 */
package in.pelravex.lending.loan.api;

import in.pelravex.lending.core.database.entities.ApprovedLoan;
import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.Message;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoanApi {
    /**
     * A leading slash resolves the path from the host root and ignores any path in the base URL.
     * Paths without one resolve relative to the base URL.
     */
    @GET("/v1/loan/getLoanOffer")
    Call<BaseResponse<List<ApprovedLoan>>> getLoanOffers(
            @Query("loanApplicationID") String loanApplicationID);

    @POST("v1/loan/addOfferToLoan")
    Call<BaseResponse<Message>> addOfferToLoan(@Body AddOfferToLoanRequest body);

    @POST("v1/services/uploadMedia")
    Call<BaseResponse<MediaId>> uploadMedia(@Body RequestBody body);

    @POST("/v1/loan/setUserLoanLocation")
    Object setUserLoanLocation(@Body LoanLocationRequest body, Continuation<? super BaseResponse<Message>> continuation);

    /**
     * The query parameter is fixed in the path, so every call sends the same value.
     */
    @GET("v1/user/getModules?sdkVersion=1.8.8")
    Call<BaseResponse<CurrentModuleInfo>> getModules();
}
