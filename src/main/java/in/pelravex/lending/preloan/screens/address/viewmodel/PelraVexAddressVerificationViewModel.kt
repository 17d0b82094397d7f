/*
 * Exposes the address step's PreLoanRepository calls to the screen as LiveData. Each method builds
 * a new liveData block that emits a single repository result when the LiveData gains an active
 * observer, so every call sends a fresh request. Every call except fetchModuleData runs on
 * Dispatchers.IO. Injection happens in init, and the loan id is read from prefs only after it.
 */
package `in`.pelravex.lending.preloan.screens.address.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.preloan.datamanger.PreLoanRepository
import `in`.pelravex.lending.preloan.di.PreLoanComponentHolder
import `in`.pelravex.lending.preloan.network.DropDownItem
import `in`.pelravex.lending.preloan.network.PelraVexPinCodeDetails
import `in`.pelravex.lending.preloan.network.KycAddressVerificationRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

internal class PelraVexAddressVerificationViewModel : ViewModel() {

    val activeLoanId: String?

    @Inject
    lateinit var repo: PreLoanRepository

    @Inject
    lateinit var pref: LendingCorePref

    init {
        // This must run before the next line, because pref is lateinit and reading it uninjected
        // throws.
        PreLoanComponentHolder.getComponent().injectAddressStep(this)
        // The loan id is read once at construction, so later changes to the preference are not
        // seen here.
        activeLoanId = pref.activeLoanId
    }

    /**
     * No dispatcher is given, so this block runs in the builder's default context, not IO.
     */
    fun fetchModuleData(): LiveData<DataResult<CurrentModuleInfo>> = liveData {
        emit(repo.getCurrentModuleInfo())
    }

    fun submitAddress(address: KycAddressVerificationRequest): LiveData<DataResult<Message>> =
        liveData(Dispatchers.IO) {
            emit(repo.verifyKycAddress(address))
        }

    fun fetchPinCodeDetails(pinCode: String): LiveData<DataResult<PelraVexPinCodeDetails>> =
        liveData(Dispatchers.IO) {
            emit(repo.fetchLoanStatus(pinCode))
        }

    /**
     * subKey defaults to null and is passed to the repository unchanged.
     */
    fun getDropDownItems(key: String, subKey: String? = null)
            : LiveData<DataResult<List<DropDownItem>>> = liveData(Dispatchers.IO) {
        emit(repo.fetchLoanDetails(key, subKey))
    }

    /**
     * This takes the same request type as submitAddress but sends it through updateKycAddress.
     */
    fun submitBusinessAddress(address: KycAddressVerificationRequest)
            : LiveData<DataResult<Message>> = liveData(Dispatchers.IO) {
        emit(repo.updateKycAddress(address))
    }
}
