/*
 * Backs the GST business-info screen. Its repository and prefs are injected from the shared GST
 * component at construction. Each request method returns a LiveData whose builder calls the
 * repository once and emits the DataResult, and nothing runs until that LiveData is observed.
 * isValidPan checks the PAN format locally, without the repository.
 */
package `in`.pelravex.lending.gst.screens.businessinfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.gst.datamanager.GstRepository
import `in`.pelravex.lending.gst.di.GstComponentHolder
import `in`.pelravex.lending.gst.api.BusinessInfoResponse
import `in`.pelravex.lending.gst.api.BusinessPanVerifyResponse
import `in`.pelravex.lending.gst.api.UpdateBusinessInfoRequest
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

class BusinessInfoViewModel : ViewModel() {
    @Inject
    lateinit var repo: GstRepository

    @Inject
    lateinit var prefs: LendingCorePref

    var pan = ""

    var businessId = ""

    init {
        // Runs in init so repo and prefs are set before any method reads them; reading a lateinit
        // before this throws UninitializedPropertyAccessException.
        GstComponentHolder.getComponent().injectBusinessInfo(this)
    }

    fun fetchModuleState(): LiveData<DataResult<CurrentModuleInfo>> {
        // Runs on the IO dispatcher, while the other builders use the liveData default dispatcher.
        return liveData(Dispatchers.IO) {
            emit(repo.getCurrentModuleInfo())
        }
    }

    fun submitBusinessInfo(businessInfoRequest: UpdateBusinessInfoRequest): LiveData<DataResult<Message>> {
        return liveData {
            emit(repo.updateBusinessDetails(businessInfoRequest))
        }
    }


    fun isValidPan(pan: String): Boolean {
        // Indian PAN: five letters (fourth one is the holder type), four digits, one letter
        val pattern = "[A-Z]{3}[ABCFGHJLT]{1}[A-Z]{1}[0-9]{4}[A-Z]{1}".toRegex()
        // The infix matches needs the whole string to fit. For example, ABCPE1234F passes with P
        // in the holder set, while lowercase or padded input fails.
        return pan matches pattern
    }

    fun getBusinessInfo(): LiveData<DataResult<BusinessInfoResponse>> {
        return liveData {
            emit(repo.getBusinessDetails())
        }
    }

    fun verifyBusinessPan(pan: String): LiveData<DataResult<BusinessPanVerifyResponse>> {
        return liveData {
            emit(repo.verifyBusinessPAN(pan))
        }
    }
}
