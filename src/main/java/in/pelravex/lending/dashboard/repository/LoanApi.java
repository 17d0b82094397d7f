/*
 * Declares the dashboard's remote calls: loans, the loan offer for an active loan id, module info,
 * current EMI, eligibility, loan details and loan creation. Each returns a Retrofit Call wrapping
 * a BaseResponse, so nothing is sent until the caller executes or enqueues it.
 */
package in.pelravex.lending.dashboard.repository;

import in.pelravex.lending.core.database.entities.ApprovedLoan;
import in.pelravex.lending.core.database.entities.loan.Loan;
import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.UserDetails;
import in.pelravex.lending.dashboard.network.ApplyLoanRequest;
import in.pelravex.lending.dashboard.network.BottomSheetLoanDetailsResponse;
import in.pelravex.lending.dashboard.network.LoanAmountCalculationResponse;

import java.util.List;

import retrofit2.Call;

/*
    This interface provides Api calls used by the dashboard module
 */
public interface LoanApi {
   Call<BaseResponse<List<Loan>>> getLoans();

   Call<BaseResponse<List<ApprovedLoan>>> getLoanOffer(String activeLoanId);

   Call<BaseResponse<CurrentModuleInfo>> getModuleInfo();

   Call<BaseResponse<LoanAmountCalculationResponse>> getCurrentEmi();

   Call<BaseResponse<UserDetails>> getEligibilityInfo();

   Call<BaseResponse<BottomSheetLoanDetailsResponse>> getLoanDetails();

   Call<BaseResponse<Loan>> createLoan(ApplyLoanRequest request);
}
