/*
 * Supports the manual review screen. The init block injects the repository and preferences through
 * ComponentHolder, so both fields are set before either method runs. One method marks the user's
 * KYC as processing in preferences, and the other asks the repository to confirm KYC.
 */
package `in`.pelravex.lending.kyc.screens.manualreview.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.kyc.di.ComponentHolder
import `in`.pelravex.lending.kyc.repository.KycRepository
import javax.inject.Inject

class PelraVexManualReviewViewModel : ViewModel() {

    @Inject
    lateinit var repo: KycRepository

    @Inject
    lateinit var pref: LendingCorePref

    init {
        ComponentHolder.getComponent().injectManualReviewFragment(this)
    }

    fun markUserKycProcessing() {
        pref.setUserKycProcessing(true)
    }

    /**
     * The builder starts the call when the LiveData gains an active observer and emits a single
     * result.
     */
    fun submitManualReviewRequest(): LiveData<DataResult<Message>> = liveData {
        emit(repo.confirmKyc())
    }
}
