/*
 * Implements LoanApi by forwarding each call unchanged to a DashboardApi under a different method
 * name. It adds only not-null checks on the constructor argument, the active loan id and the loan
 * request, and it neither executes calls nor caches their results.
 */
package in.pelravex.lending.dashboard.repository;

import in.pelravex.lending.core.database.entities.ApprovedLoan;
import in.pelravex.lending.core.database.entities.loan.Loan;
import in.pelravex.lending.core.models.BaseResponse;
import in.pelravex.lending.core.models.CurrentModuleInfo;
import in.pelravex.lending.core.models.UserDetails;
import in.pelravex.lending.dashboard.network.ApplyLoanRequest;
import in.pelravex.lending.dashboard.network.BottomSheetLoanDetailsResponse;
import in.pelravex.lending.dashboard.network.DashboardApi;
import in.pelravex.lending.dashboard.network.LoanAmountCalculationResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class LoanApiImpl implements LoanApi {
  private final DashboardApi apiService;

  @Override
  public Call<BaseResponse<List<Loan>>> getLoans() {
    // Backed by fetchUserLoan; the other getters likewise map to getModules, getLoanCalc,
    // getUserData and getHookLoanDetails.
    return this.apiService.fetchUserLoan();
  }

  @Override
  public Call<BaseResponse<List<ApprovedLoan>>> getLoanOffer(String activeLoanId) {
    // A null id throws at once instead of reaching the service.
    Intrinsics.checkNotNullParameter(activeLoanId, "activeLoanId");
    return this.apiService.getLoanOffer(activeLoanId);
  }

  @Override
  public Call<BaseResponse<CurrentModuleInfo>> getModuleInfo() {
    return this.apiService.getModules();
  }

  @Override
  public Call<BaseResponse<LoanAmountCalculationResponse>> getCurrentEmi() {
    return this.apiService.getLoanCalc();
  }

  @Override
  public Call<BaseResponse<UserDetails>> getEligibilityInfo() {
    return this.apiService.getUserData();
  }

  @Override
  public Call<BaseResponse<BottomSheetLoanDetailsResponse>> getLoanDetails() {
    return this.apiService.getHookLoanDetails();
  }

  @Override
  public Call<BaseResponse<Loan>> createLoan(ApplyLoanRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    // Forwards to applyLoan; a null request has already failed at the check above.
    return this.apiService.applyLoan(request);
  }

  public LoanApiImpl(DashboardApi apiServicePelraVex) {
    // A null service fails here at construction rather than on the first call.
    Intrinsics.checkNotNullParameter(apiServicePelraVex, "apiServicePelraVex");
    this.apiService = apiServicePelraVex;
  }
}
