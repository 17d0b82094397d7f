/*
 * Implements LoanRemoteSource by delegating to a Retrofit LoanPaymentService: fetchLoans maps to
 * fetchUserLoans, and fetchLoanDetails to fetchLoanPaymentTimeline with the loan string passed
 * unchanged.
 */
package in.pelravex.lending.payment.data;

import in.pelravex.lending.core.database.entities.loan.Loan;
import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.payment.api.EmiDetailsResponse;
import in.pelravex.lending.payment.api.LoanPaymentService;

import java.util.List;

import retrofit2.Call;

/**
 *     This implements {@link LoanRemoteSource} to provide concrete implementation
 *     for retrofit call.
 **/
public final class RemoteLoanDataSource implements LoanRemoteSource {

    /**
     * This is retrofit service
     */
    private final LoanPaymentService service;

    public RemoteLoanDataSource(LoanPaymentService loanService) {
        this.service = loanService;
    }

    @Override
    public Call<BaseResponse<List<Loan>>> fetchLoans() {
        // Returns an unexecuted Retrofit Call; the caller decides whether to run it synchronously
        // or enqueue it.
        return service.fetchUserLoans();
    }

    @Override
    public Call<BaseResponse<EmiDetailsResponse>> fetchLoanDetails(String loan) {
        return service.fetchLoanPaymentTimeline(loan);
    }


}
