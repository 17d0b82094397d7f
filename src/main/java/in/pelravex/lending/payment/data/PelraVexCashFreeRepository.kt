/*
 * Builds the EMI and loan data the repayment screens show, from a remote loan source, a local EMI
 * store and the lending preferences. The preferences hold shared state: fetchEmiAmount and
 * getEmiDetails both read pref.activeLoanId, and getLoansAvailable is the method here that writes
 * it. So a loan list must be fetched before EMI data is requested, or those calls fail on a null
 * id. fetchEmiAmount condenses loan details into a summary, while getEmiDetails hands network,
 * save and database-read hooks to FetchDataHelper and returns its LiveData.
 */
package `in`.pelravex.lending.payment.data

import androidx.lifecycle.LiveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.api.FetchDataHelper
import `in`.pelravex.lending.core.database.entities.EmiDetails
import `in`.pelravex.lending.core.database.entities.loan.Loan
import `in`.pelravex.lending.core.models.BaseResponse
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.core.utils.getResult
import `in`.pelravex.lending.payment.api.EmiAmountDetail
import `in`.pelravex.lending.payment.api.EmiDetailsResponse
import retrofit2.Call
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class PelraVexCashFreeRepository(
    private val pref: LendingCorePref,
    private val remote: LoanRemoteSource,
    private val local: EmiRepository
) {

    suspend fun fetchEmiAmount(): DataResult<EmiAmountDetail> {
        // The `!!` throws NullPointerException if no active loan id has been stored yet, so
        // getLoansAvailable must have succeeded with a non-empty list first.
        return getResult(remote.fetchLoanDetails(pref.activeLoanId!!)).let { result ->
            when (result) {
                is DataResult.Success -> {
                    // Repayments with status 2 are counted against the tenure ("paid/total").
                    val emiList = result.data.emiList.filter { it.status == 2 }
                    val emi = result.data.upcoming
                    // For example, 3 entries with status 2 and a tenure of 12 give "3/12". When
                    // there is no upcoming EMI, the due date is null, and RepayFragment then hides
                    // the next-EMI row.
                    DataResult.success(
                        EmiAmountDetail(
                            result.data.amount,
                            "${emiList.size}/${result.data.tenure}",
                            result.data.lenderName,
                            emi?.formatDateString
                        )
                    )
                }
                is DataResult.Failure -> DataResult.failure(result.error)
                is DataResult.Progress -> DataResult.loading(result.loading)
            }
        }
    }

    /**
     * FetchDataHelper drives the three hooks below, so this method only defines how to call the
     * API, store the reply and read the cached row back.
     */
    suspend fun getEmiDetails(): LiveData<DataResult<EmiDetails>> =
        object : FetchDataHelper<EmiDetails, EmiDetailsResponse>() {
            override fun saveCallResult(model: EmiDetailsResponse) {
                // The saved row is keyed by the active loan id read at save time, not at call
                // time.
                local.saveEmiDetails(
                    EmiDetails(
                        pref.activeLoanId!!,
                        model.amount,
                        model.upcoming,
                        model.emiList
                    )
                )
            }

            // The read uses getEmiDetails2 on the local store, which is the source the returned
            // LiveData observes.
            override fun loadFromDb(): LiveData<EmiDetails> = local.getEmiDetails2()

            override fun createCall(): Call<BaseResponse<EmiDetailsResponse>> =
                remote.fetchLoanDetails(pref.activeLoanId!!)

        }.getAsLiveData()

    suspend fun getLoansAvailable(): DataResult<List<Loan>> {
        // The cached loans are read before the network call, because they are the fallback result
        // if the remote call fails. The callback-style local call is bridged into this suspend
        // function.
        val localData = suspendCoroutineUninterceptedOrReturn<List<Loan>> { local.getLoans(it) }
        val remoteResults = getResult(remote.fetchLoans())
        return when (remoteResults) {
            is DataResult.Success -> {
                if (remoteResults.data.isNotEmpty()) {
                    // The first loan in the remote list becomes the active loan. An empty list
                    // leaves any previously stored id and number in place.
                    pref.activeLoanId = remoteResults.data[0].loanApplicationID
                    pref.activeLoanApplicationNumber = remoteResults.data[0].loanApplicationNum
                }
                // The remote list is stored locally, so a later failed fetch can fall back to it.
                suspendCoroutineUninterceptedOrReturn<Unit> { local.insertLoans(remoteResults.data, it) }
                DataResult.success(remoteResults.data)
            }
            else -> {
                // Falls back to the cached loans when the remote call did not succeed.
                DataResult.success(localData)
            }
        }
    }
}
