/*
 * Wraps GST repository calls for the GSTIN list screen as LiveData that emits a single result once
 * the screen observes it. It also checks GSTIN format locally. The repository is injected when the
 * object is built, so it is set before any of these blocks run.
 */
package `in`.pelravex.lending.gst.screens.gstlist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.gst.datamanager.GstRepository
import `in`.pelravex.lending.gst.di.GstComponentHolder
import `in`.pelravex.lending.gst.api.GstInListResponse

import java.util.regex.Pattern

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class PelraVexGstListViewModel : ViewModel() {

    @Inject
    lateinit var repo: GstRepository

    @Inject
    lateinit var prefs: LendingCorePref

    init {
        GstComponentHolder.getComponent().injectGstListView(this)
    }

    /**
     * Only this call runs on Dispatchers.IO. The other builders use the liveData default context.
     */
    fun fetchModuleState(): LiveData<DataResult<CurrentModuleInfo>> = liveData(Dispatchers.IO) {
        emit(repo.getCurrentModuleInfo())
    }

    fun addNewGst(gstIn: String): LiveData<DataResult<Message>> = liveData {
        emit(repo.addGstNumber(gstIn))
    }

    fun getGstList(): LiveData<DataResult<GstInListResponse>> = liveData {
        emit(repo.getGstList())
    }

    // Checks the 15-character GSTIN layout: state code, PAN, entity number, 'Z', check character
    fun isValidGst(gst: String): Boolean {
        // The check ignores case and allows state codes 00 to 37. So "27AAACP1234F1Z5" and
        // "27aaacp1234f1z5" both pass, but "38AAACP1234F1Z5" fails.
        val gstPattern = Pattern.compile(
            "^([0-2][0-9]|[3][0-7])[A-Z]{3}[ABCFGHLJPTK][A-Z]\\d{4}[A-Z][A-Z0-9][Z][A-Z0-9]\$",
            Pattern.CASE_INSENSITIVE
        )
        return gstPattern.matcher(gst).matches()
    }

    fun nextGst(): LiveData<DataResult<Message>> = liveData {
        emit(repo.nextGst())
    }

}
