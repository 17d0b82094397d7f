/*
 * Supplies the address proof screen with the KYC profile fetched from KycRepository, after filling
 * its injected fields from the KYC component in init.
 */
package `in`.pelravex.lending.kyc.screens.addressproof.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.kyc.di.ComponentHolder
import `in`.pelravex.lending.kyc.i.KycAddressVerificationRequest2
import `in`.pelravex.lending.kyc.repository.KycRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

internal class AddressProofViewModel : ViewModel() {

    @Inject
    lateinit var repo: KycRepository

    @Inject
    lateinit var lendingCorePref: LendingCorePref

    init {
        ComponentHolder.getComponent().injectAddressProofFragment(this)
    }

    /**
     * Each call builds a new LiveData whose block runs on the IO dispatcher once it has an active
     * observer and emits one repository result, so every call repeats the fetch.
     */
    fun fetchAddressDetails(): LiveData<DataResult<KycAddressVerificationRequest2>> =
        liveData(Dispatchers.IO) {
            emit(repo.fetchKycProfile())
        }
}
