/*
 * Gathers the e-sign flow's server calls and local caching behind suspend methods. Most of them
 * are keyed by the active loan id held in preferences. Most remote calls are passed to getResult,
 * whose value can be a DataResult. Remote methods that take a continuation as their last argument
 * are bridged through awaitSuspend. getSelectedBank can fill preferences and the local store from
 * the e-sign session before it reads the bank account. getApprovedLoans hands FetchDataHelper the
 * remote call, a save step and a local query, and returns its LiveData.
 */
package `in`.pelravex.lending.esign.datamanager

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.api.FetchDataHelper
import `in`.pelravex.lending.core.database.entities.ApprovedLoan
import `in`.pelravex.lending.core.database.entities.BankAccountView
import `in`.pelravex.lending.core.exception.LendingException
import `in`.pelravex.lending.core.models.BaseResponse
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.core.utils.getResult
import `in`.pelravex.lending.esign.api.ESignLoanRequest
import `in`.pelravex.lending.esign.api.LoanLocationRequest
import `in`.pelravex.lending.esign.api.SingleLoanResponse
import `in`.pelravex.lending.esign.data.LocalDataSource
import `in`.pelravex.lending.esign.data.RemoteDataSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketException

class PelraVexSignRepository(
    private val local: LocalDataSource,
    private val remote: RemoteDataSource,
    private val pref: LendingCorePref
) {
    /**
     * A null location turns each coordinate into the string "null", because toString is called on
     * the nullable value.
     */
    suspend fun uploadLocation(location: Location?) = getResult(
        remote.signDocument(
            ESignLoanRequest(pref.activeLoanId,
                location?.latitude.toString(),
                location?.longitude.toString(),
                location?.altitude.toString(),
                location?.accuracy.toString()
            )
        )
    )

    suspend fun fetchRemoteItem(mobile: String?, otp: Int) = getResult(
        remote.requestOtp(mobile, otp)
    )

    suspend fun setUserLoanLocation(
        lat: String?,
        long: String?,
        alt: String?,
        accuracy: String?,
        userLocation: String?
    ): DataResult<String> = try {

        // awaitSuspend suspends until the data source resumes the continuation passed as it, or
        // takes the value at once if the call returns one directly.
        val result = awaitSuspend<BaseResponse<Message>> {
            remote.submitSignRequest(
                LoanLocationRequest(
                    pref.activeLoanId!!,
                    lat, long, alt, accuracy, userLocation
                ), it
            )
        }
        // A status of false becomes a failure carrying the server's error. Otherwise the message
        // is returned, and it reads "null" when data or msg is absent.
        if (result.status) {
            DataResult.success(result.data?.msg.toString())
        } else {
            DataResult.failure(LendingException(result.error))
        }
    } catch (e: Exception) {
        // SocketException is itself an IOException. Every other exception, cancellation included,
        // propagates to the caller.
        when (e) {
            is HttpException, is SocketException, is IOException -> DataResult.failure(e)
            else -> throw e
        }
    }

    suspend fun fetchSignStatus(mediaId: String?, loanApplicationNumber: String?) =
        getResult(remote.uploadImage(mediaId, loanApplicationNumber))

    suspend fun fetchSignAgreement() = try {
        // The result is the agreement's raw byte stream, or null on HTTP or IO errors, so callers
        // must handle null.
        awaitSuspend<ResponseBody> { remote.downloadDocument(pref.activeLoanId, it) }.byteStream()
    } catch (e: Exception) {
        when (e) {
            is HttpException, is SocketException, is IOException -> null
            else -> throw e
        }
    }

    fun getActiveLoanApplicationNumber() = pref.activeLoanApplicationNumber

    suspend fun getApprovedLoans() =
        object : FetchDataHelper<ApprovedLoan, List<ApprovedLoan>>() {
            // The remote list is requested for the active loan id. saveCallResult stores it, and
            // loadFromDb reads the cached approved loan back.
            override fun createCall() = remote.fetchLoans(pref.activeLoanId)

            override fun saveCallResult(model: List<ApprovedLoan>) {
                local.saveLoans(model)
            }

            override fun loadFromDb() = local.getApprovedLoan()
        }.getAsLiveData()

    suspend fun getUserDetails() = getResult(remote.fetchUserDetails())

    /**
     * A bank id must either be stored already or come back from the session. Otherwise a LiveData
     * holding null is returned.
     */
    suspend fun getSelectedBank(): LiveData<BankAccountView?> {
        // No bank stored yet: take it from the e-sign session and cache it locally.
        if (pref.selectedBankId.isNullOrEmpty()) {
            // The session call is bridged with awaitSuspend, and the Call it yields is then passed
            // to getResult.
            getResult(
                awaitSuspend<Call<BaseResponse<SingleLoanResponse>>> { remote.fetchEsignSession(pref.activeLoanId!!, it) }
            ).apply {
                if (this is DataResult.Success) {
                    data.accountDetails.let {
                        // The application number is stored on any successful session, even when no
                        // bank details come back.
                        pref.activeLoanApplicationNumber = data.loanApplicationNum
                        // A bank id is recorded only when present, and its details are saved
                        // locally before the method moves on to the lookup below.
                        if (it?.userBankDetailsID != null) {
                            pref.selectedBankId = it.userBankDetailsID
                            awaitSuspend<Unit> { done -> local.saveUserBankDetails(it, done) }
                        }
                    }
                }
            }
        }
        // If the session failed or carried no bank id, the result is a LiveData already holding
        // null rather than a database query.
        val bankId = pref.selectedBankId ?: return MutableLiveData<BankAccountView?>(null)
        return local.getBankAccount(bankId)
    }

    /** a suspending call of the Java data source (its last parameter is the continuation) */
    private suspend fun <T> awaitSuspend(call: (Continuation<T>) -> Any?): T =
        suspendCoroutineUninterceptedOrReturn(call)

    /**
     * The status request sends both the active loan id and the stored auto-verify hash.
     */
    suspend fun fetchAutoVerifyResult() = getResult(
        remote.fetchStatus(pref.activeLoanId, pref.autoVerifyHash)
    )
}
