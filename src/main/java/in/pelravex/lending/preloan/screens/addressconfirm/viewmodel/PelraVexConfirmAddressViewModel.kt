/*
 * Gives the address-confirm step access to the pre-loan repository, turning each call into a
 * LiveData that runs the request once observed and emits one DataResult. Injection happens in
 * init, so repo and pref are set before any other member is used.
 */
package `in`.pelravex.lending.preloan.screens.addressconfirm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.preloan.datamanger.PreLoanRepository
import `in`.pelravex.lending.preloan.di.PreLoanComponentHolder
import `in`.pelravex.lending.preloan.network.KycAddressVerificationRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

internal class PelraVexConfirmAddressViewModel : ViewModel() {

    @Inject lateinit var repo: PreLoanRepository
    @Inject lateinit var pref: LendingCorePref

    init {
        PreLoanComponentHolder.getComponent().injectAddressConfirmStep(this)
    }

    /**
     * Kotlin runs initializers in declaration order, so this must stay below the init block, or
     * pref would be read before injection.
     */
    val activeLoanId = pref.getActiveLoanId()

    /**
     * Each call builds a fresh LiveData and runs the request again. It uses liveData's default
     * dispatcher, not IO.
     */
    fun fetchModuleData(): LiveData<DataResult<CurrentModuleInfo>> =
        liveData { emit(repo.getCurrentModuleInfo()) }

    fun submitAddress(address: KycAddressVerificationRequest): LiveData<DataResult<Message>> =
        liveData(Dispatchers.IO) {
            val data = repo.verifyKycAddress(address)
            emit(data)
        }

    /**
     * Same request type as submitAddress, but sent to updateKycAddress instead of
     * verifyKycAddress.
     */
    fun submitBusinessAddress(address: KycAddressVerificationRequest): LiveData<DataResult<Message>> =
        liveData(Dispatchers.IO) {
            val data = repo.updateKycAddress(address)
            emit(data)
        }
}
