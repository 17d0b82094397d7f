package `in`.pelravex.lending.loan.g

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.database.entities.ApprovedLoan
import `in`.pelravex.lending.core.models.BaseResponse
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.core.utils.getResult
import `in`.pelravex.lending.loan.api.AddOfferToLoanRequest
import `in`.pelravex.lending.loan.api.LoanLocationRequest
import `in`.pelravex.lending.loan.api.MediaId
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The loan offer of the active application: fetched from the server into the approved_loan table
 * and observed from there; attaching an offer, the journey's current module, media uploads and
 * the user's location for the loan.
 */
class LoanRepository(
    private val local: LoanLocalDataSource,
    private val remote: LoanRemoteDataSource,
    private val pref: LendingCorePref
) {

    /** attaches the offer [offerId] to the active loan application */
    suspend fun fetchLoanMessage(offerId: String): DataResult<Message> =
        getResult(remote.postLoanRequest(AddOfferToLoanRequest(pref.activeLoanId!!, offerId)))

    /**
     * Stores the offers the server gives for the active application, then hands out the stored
     * offer; a refused fetch gives its failure instead.
     */
    suspend fun observeApprovedLoans(): LiveData<DataResult<ApprovedLoan>> =
        when (val result = getResult(remote.getApprovedLoans(pref.activeLoanId!!))) {
            is DataResult.Success -> {
                withContext(Dispatchers.IO) { local.saveLoans(result.data) }
                Transformations.map(local.getLoanData2()) { loan: ApprovedLoan? ->
                    if (loan != null) DataResult.success(loan)
                    else DataResult.failure(Exception("No loan offer is available"))
                }
            }
            is DataResult.Failure -> MutableLiveData(DataResult.failure(result.error))
            is DataResult.Progress -> MutableLiveData(DataResult.loading(result.loading))
        }

    suspend fun fetchModuleInfo(): DataResult<CurrentModuleInfo> =
        getResult(remote.getCurrentModuleInfo())

    /** uploads the file at [path] as media of [type] */
    suspend fun fetchLoanDetails(type: String, path: String): DataResult<MediaId> =
        getResult(remote.uploadFile(type, path))

    /** where the user is while the loan is taken */
    suspend fun setUserLoanLocation(
        latitude: String, longitude: String, height: String, accuracy: String, userLocation: String
    ): BaseResponse<Message> {
        val request = LoanLocationRequest(pref.activeLoanId!!, latitude, longitude, height, accuracy, userLocation)
        // The remote source is a Java interface written in suspend form (it takes the continuation).
        return suspendCoroutineUninterceptedOrReturn { remote.submitLoan(request, it) }
    }
}
