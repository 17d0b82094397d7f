package in.pelravex.lending.payment.data;

import in.pelravex.lending.core.database.entities.loan.Loan;
import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.payment.api.EmiDetailsResponse;

import java.util.List;

import retrofit2.Call;

/**
 *     This is base remote source to fetch loan details. The implementation of this
 *     interface in {@link RemoteLoanDataSource} provide the concrete implementation for loans.
 **/
public interface LoanRemoteSource {

    /**
     * Each method returns an unexecuted Retrofit Call. The caller must execute or enqueue it, and
     * a Call runs at most once.
     */
    Call<BaseResponse<List<Loan>>> fetchLoans();

    Call<BaseResponse<EmiDetailsResponse>> fetchLoanDetails(String loan);
}
