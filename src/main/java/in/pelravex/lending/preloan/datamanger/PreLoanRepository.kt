/*
 * Stores a pre-loan form locally and calls the pre-loan API. Fields collected across screens are
 * merged into one stored form keyed by loan application id. That form is read back for the active
 * loan id kept in preferences and sent as one JSON object by submitPreloan. Each of the other
 * public suspend methods passes one remote call through getResult.
 */
package `in`.pelravex.lending.preloan.datamanger

import com.google.gson.Gson
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.database.entities.PreLoanFormJson
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.core.utils.getResult
import `in`.pelravex.lending.preloan.j.PreLoanLocalDataSource
import `in`.pelravex.lending.preloan.j.PreLoanRemoteApi
import `in`.pelravex.lending.preloan.network.KycAddressVerificationRequest
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class PreLoanRepository(
    private val localDataSource: PreLoanLocalDataSource,
    private val remoteDataSource: PreLoanRemoteApi,
    private val pref: LendingCorePref
) {

    /**
     * Merges the given payload over any stored form with the same id, so new keys are added and
     * repeated keys take the new value: stored {a=1, b=2} plus {b=3} saves {a=1, b=3}. The stored
     * form's own payload map is written into before saving. With no stored form the given one is
     * saved as it is. Always returns true.
     */
    suspend fun insertPreLoanFormData(loanForm: PreLoanFormJson): Boolean {
        getPreLoanForm(loanForm.loanApplicationID)?.let {
            val payload = it.payload
            payload.putAll(loanForm.payload)

            val preLoanFormJson = PreLoanFormJson(loanForm.loanApplicationID, payload)

            savePreLoanForm(preLoanFormJson)
        } ?: run {
            savePreLoanForm(loanForm)
        }
        return true
    }

    suspend fun verifyKycAddress(kycAddressVerificationRequest: KycAddressVerificationRequest) =
        getResult(remoteDataSource.verifyKycAddress(kycAddressVerificationRequest))

    suspend fun fetchLoanDetails(state: String, pinCode: String?) =
        getResult(remoteDataSource.getCityList(state, pinCode))

    suspend fun fetchLoanStatus(pinCode: String) =
        getResult(remoteDataSource.getPinCodeDetails(pinCode))

    suspend fun getPreLoanScreens() =
        getResult(remoteDataSource.getPreLoanUiFormats())

    suspend fun updateKycAddress(request: KycAddressVerificationRequest) =
        getResult(remoteDataSource.confirmKycAddress(request))

    suspend fun getCurrentModuleInfo() =
        getResult(remoteDataSource.getCurrentModuleInfo())

    suspend fun fetchPreLoanStatus() =
        getResult(remoteDataSource.getPreLoanProfile())

    suspend fun fetchPreLoanConfig() =
        getResult(remoteDataSource.getPreLoanStatus())

    /**
     * Throws if preferences hold no active loan id; otherwise returns null when nothing is stored
     * for that id.
     */
    suspend fun getActivePreLoanForm() = getPreLoanForm(pref.activeLoanId!!)

    // The local source is a Java interface written in suspend form (it takes the continuation).
    private suspend fun getPreLoanForm(id: String): PreLoanFormJson? =
        suspendCoroutineUninterceptedOrReturn { localDataSource.getPreLoanForm(id, it) }

    /**
     * The lambda hands the continuation to the Java call, and what that call returns (the
     * suspended marker or a finished value) becomes this function's result.
     */
    private suspend fun savePreLoanForm(form: PreLoanFormJson): Unit =
        suspendCoroutineUninterceptedOrReturn { localDataSource.savePreLoanForm(form, it) }

    suspend fun submitPreloan(): DataResult<Message> {
        val loanForm = getActivePreLoanForm() ?: return DataResult.failure(Throwable("Internal error"))
        // The id is put into the payload map so the server gets it alongside the form fields.
        loanForm.payload["loanApplicationID"] = pref.activeLoanId!!
        // Gson turns the map into a JSON object whose keys are the payload keys.
        val loanFormData = Gson().toJsonTree(loanForm.payload).asJsonObject
        // A null from getResult becomes the same failure as a missing form, so callers always get
        // a DataResult.
        return getResult(remoteDataSource.submitPreLoanForm(loanFormData))
            ?: DataResult.failure(Throwable("Internal error"))
    }

}
