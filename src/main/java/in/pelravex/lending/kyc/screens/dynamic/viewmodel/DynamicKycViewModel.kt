/*
 * Exposes KYC repository calls as LiveData and reads or sets the user's KYC-processing flag in
 * LendingCorePref, with dependencies injected when the view model is built.
 */
package `in`.pelravex.lending.kyc.screens.dynamic.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.database.entities.DynamicKycDocData
import `in`.pelravex.lending.core.database.entities.DynamicKycDocument
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.kyc.di.ComponentHolder
import `in`.pelravex.lending.kyc.repository.KycRepository

class DynamicKycViewModel : ViewModel() {

    lateinit var repository: KycRepository

    lateinit var pref: LendingCorePref


    /**
     * Init blocks run in declaration order, so this injection must stay above the block that reads
     * pref; reading an unassigned lateinit field throws.
     */
    init {
        ComponentHolder.getComponent().injectDynamicKycFragment(this)
    }


    var kycDocData: DynamicKycDocData? = null

    var kycDocument: DynamicKycDocument? = null

    /**
     * Read once at construction, so startKycProcessing changes the stored preference but not this
     * value.
     */
    val isUserKycProcessing: Boolean

    init {
        MutableLiveData<Any>()
        isUserKycProcessing = pref.userKycProcessing
    }

    /**
     * API call to to fetch required dynamic kyc
     */
    fun getDynamicKycDetails() =
        liveData { emit(repository.getDynamicKycDetails()) }

    /**
     * Marks the user's kyc as being processed
     */
    fun startKycProcessing() {
        pref.userKycProcessing = true
    }

    /**
     * API call to upload data of dynamic kyc
     */
    fun submitKycDocuments() = liveData {
        // reUploadKyc false sends submitKycMedia and true sends reUploadKycMedia; the call runs
        // only once the returned LiveData is observed.
        if (pref.reUploadKyc.not()) emit(repository.submitKycMedia())
        else emit(repository.reUploadKycMedia())
    }

}
