/*
 * Contract for the loan module's network calls: module info, approved loan offers for a user,
 * media upload, loan location submission and adding an offer to a loan.
 */
package in.pelravex.lending.loan.g;

import in.pelravex.lending.core.database.entities.ApprovedLoan;
import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.Message;
import in.pelravex.lending.loan.api.AddOfferToLoanRequest;
import in.pelravex.lending.loan.api.LoanLocationRequest;
import in.pelravex.lending.loan.api.MediaId;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Call;

public interface LoanRemoteDataSource {
    Call<BaseResponse<CurrentModuleInfo>> getCurrentModuleInfo();
    Call<BaseResponse<List<ApprovedLoan>>> getApprovedLoans(String userID);
    Call<BaseResponse<MediaId>> uploadFile(String mediaType, String filePath);
    /**
     * This is the Java form of a Kotlin suspend function: it takes the caller's Continuation and
     * returns Object, which is either the result or the coroutine suspension marker.
     */
    Object submitLoan(LoanLocationRequest requestBody, Continuation<? super BaseResponse<Message>> continuation);
    Call<BaseResponse<Message>> postLoanRequest(AddOfferToLoanRequest loanRequest);
}
