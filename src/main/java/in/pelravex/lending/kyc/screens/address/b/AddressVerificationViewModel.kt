/*
 * Exposes the address screen's KYC repository calls as LiveData: each method starts a liveData
 * block on the main dispatcher that emits the repository's single DataResult once observed.
 * Injection in init sets repo and pref before any method can use them.
 */
package `in`.pelravex.lending.kyc.screens.address.b

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.kyc.repository.KycRepository
import `in`.pelravex.lending.kyc.di.ComponentHolder
import `in`.pelravex.lending.kyc.i.DropDownItem
import `in`.pelravex.lending.kyc.i.KycAddressVerificationRequest2
import `in`.pelravex.lending.kyc.i.PelraVexPinCodeDetails
import kotlinx.coroutines.Dispatchers

internal class AddressVerificationViewModel : ViewModel() {
    init {
        ComponentHolder.getComponent().injectAddressFragment(this)
    }
    lateinit var repo: KycRepository
    lateinit var pref: LendingCorePref
    fun fetchAddressDetails(): LiveData<DataResult<KycAddressVerificationRequest2>> = liveData(Dispatchers.Main) {
        emit(repo.fetchKycProfile())
    }

    fun submitAddress(address: KycAddressVerificationRequest2): LiveData<DataResult<Message>> = liveData(Dispatchers.Main){
        emit(repo.submitKycDetails(address))
    }

    /**
     * The pin code is forwarded unchanged, with no format check here.
     */
    fun fetchPinCodeDetails(pinCode: String): LiveData<DataResult<PelraVexPinCodeDetails>> = liveData(Dispatchers.Main){
        emit(repo.fetchKycDetails(pinCode))
    }

    /**
     * parentKey defaults to null and is forwarded as-is together with key to the repository.
     */
    fun getDropDownItems(key: String, parentKey: String? = null): LiveData<DataResult<List<DropDownItem>>> = liveData(Dispatchers.Main){
        emit(repo.fetchKycDocuments(key, parentKey))
    }
}
