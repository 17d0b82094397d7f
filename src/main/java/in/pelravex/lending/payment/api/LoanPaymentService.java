/*
 * Retrofit endpoint declarations for loan data: one call lists the user's loans and one fetches a
 * loan's payment timeline, each wrapped in BaseResponse.
 */
package in.pelravex.lending.payment.api;

import in.pelravex.lending.core.database.entities.loan.Loan;
import in.pelravex.lending.core.models.BaseResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LoanPaymentService {

    @GET("v1/loan/fetchUserLoan")
    public abstract Call<BaseResponse<List<Loan>>> fetchUserLoans();

    /**
     * The argument is sent as the loanApplicationID query parameter.
     */
    @GET("v1/loan/fetchLoanPaymentTimeLine")
    Call<BaseResponse<EmiDetailsResponse>> fetchLoanPaymentTimeline(@Query("loanApplicationID") String str);
}
