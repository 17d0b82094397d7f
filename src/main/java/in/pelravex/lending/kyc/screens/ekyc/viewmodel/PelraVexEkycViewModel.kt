/*
 * Supplies the eKYC screen with a KYC fetch: its dependencies are injected when it is constructed,
 * and each call to fetchEKycUrl returns a new LiveData that runs repo.fetchKycStatus() on the IO
 * dispatcher once it is observed, then emits the single DataResult.
 */
package `in`.pelravex.lending.kyc.screens.ekyc.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.kyc.di.ComponentHolder
import `in`.pelravex.lending.kyc.i.EKycUrlResponse
import `in`.pelravex.lending.kyc.repository.KycRepository
import kotlinx.coroutines.Dispatchers

class PelraVexEkycViewModel: ViewModel() {

    lateinit var repo: KycRepository
    lateinit var pref: LendingCorePref

    init {
        // This runs in init so that repo and pref are set before any fetch can read them, since a
        // lateinit read before injection throws.
        ComponentHolder.getComponent().injectEkycFragment(this)
    }

    fun fetchEKycUrl(): LiveData<DataResult<EKycUrlResponse>> = liveData(Dispatchers.IO) {
        emit(repo.fetchKycStatus())
    }
}
