/*
 * Wraps a remote loan API, a local loan store and shared preferences, returning each outcome as a
 * DataResult. Most calls pass the remote result through getResult unchanged. applyFirstLoan and
 * getLoansAvailable also save the active loan's ID and application number in preferences and store
 * loans locally. getAvailableLoans reads that saved ID, so one of those two must have run first.
 */
package `in`.pelravex.lending.dashboard.i

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.database.entities.ApprovedLoan
import `in`.pelravex.lending.core.database.entities.loan.Loan
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.UserDetails
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.core.utils.getResult
import `in`.pelravex.lending.dashboard.network.ApplyLoanRequest
import `in`.pelravex.lending.dashboard.repository.LoanApi
import `in`.pelravex.lending.dashboard.repository.LoanLocalDataSource
import `in`.pelravex.lending.dashboard.network.BottomSheetLoanDetailsResponse
import `in`.pelravex.lending.dashboard.network.LoanAmountCalculationResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PelraVexDashboardRepository(
    private val localSource: LoanLocalDataSource,
    private val remoteSource: LoanApi,
    private val pref: LendingCorePref
) {

    /**
     * The remote call runs on the caller's context. Only on Success are the preferences written
     * and the loan inserted locally, on Dispatchers.IO. The same result is returned in every case.
     */
    suspend fun applyFirstLoan(applyRequest: ApplyLoanRequest): DataResult<Loan> {
        val loan = remoteSource.createLoan(applyRequest).getResult()
        withContext(Dispatchers.IO) {
            if (loan is DataResult.Success) {
                pref.activeLoanId = loan.data.loanApplicationID
                pref.activeLoanApplicationNumber = loan.data.loanApplicationNum
                localSource.insertLoan(loan.data)
            }
        }
        return loan
    }

    suspend fun clearLocalData(){
        // Hands this coroutine's continuation to the local source, which resumes it once the
        // dynamic KYC data is cleared.
        suspendCoroutineUninterceptedOrReturn<Unit> { localSource.clearDynamicKyc(it) }
    }

    suspend fun getCurrentModuleInfo(): DataResult<CurrentModuleInfo> {
        return remoteSource.getModuleInfo().getResult()
    }

    suspend fun getAvailableLoans(): DataResult<ApprovedLoan> {
        // Needs pref.activeLoanId to be set; if it is null, the !! throws before any request is
        // sent.
        val approvedLoans = remoteSource.getLoanOffer(pref.activeLoanId!!).getResult()

        return when (approvedLoans) {
            is DataResult.Failure -> DataResult.failure(approvedLoans.error)

            is DataResult.Progress -> DataResult.loading(approvedLoans.loading)

            is DataResult.Success -> {
                // Only the first approved loan is returned; an empty list reports that no offer is
                // available.
                val data = approvedLoans.data.firstOrNull()
                    ?: return DataResult.failure(Exception("No loan offer is available"))
                DataResult.success(data)
            }
        }
    }


    suspend fun getLoanSummary(): DataResult<BottomSheetLoanDetailsResponse> {
        return remoteSource.getLoanDetails().getResult()
    }

    suspend fun getLoanAmountCalculation(): DataResult<LoanAmountCalculationResponse> {
        return remoteSource.getCurrentEmi().getResult()
    }

    suspend fun getLoansAvailable(): DataResult<List<Loan>> {
        // The local list is read before the remote call so it can serve as the fallback.
        val localData = suspendCoroutineUninterceptedOrReturn<List<Loan>> { localSource.getLoans(it) }
        val remoteData = remoteSource.getLoans().getResult()
        when (remoteData) {
            is DataResult.Success -> {
                // The first remote loan becomes the active one. An empty list leaves the saved IDs
                // unchanged but is still stored and returned.
                if (remoteData.data.isNotEmpty()) {
                    pref.activeLoanId = remoteData.data[0].loanApplicationID
                    pref.activeLoanApplicationNumber = remoteData.data[0].loanApplicationNum
                }
                suspendCoroutineUninterceptedOrReturn<Unit> { localSource.insertAll(remoteData.data, it) }
                return DataResult.success(remoteData.data)
            }
            else -> {
                return DataResult.success(localData)
            }
        }
    }

    suspend fun getUserDetails(): DataResult<UserDetails> {
        return remoteSource.getEligibilityInfo().getResult()
    }
}
