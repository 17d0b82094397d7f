/*
 * Exposes two one-shot LiveData streams, each emitting a single repository result; the repository
 * is injected in init through the component holder before either can run.
 */
package `in`.pelravex.lending.gst.screens.warning.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.gst.di.GstComponentHolder
import `in`.pelravex.lending.gst.datamanager.GstRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

internal class WarningViewModel : ViewModel() {

    @Inject
    lateinit var repo: GstRepository

    init {
        GstComponentHolder.getComponent().injectWarning(this)
    }

    fun fetchModuleState(): LiveData<DataResult<CurrentModuleInfo>> = liveData(Dispatchers.IO) {
        emit(repo.getCurrentModuleInfo())
    }

    /**
     * Unlike fetchModuleState, this builder keeps the default liveData context, so the call starts
     * on the main dispatcher.
     */
    fun skipGstModule(): LiveData<DataResult<Message>> = liveData {
        emit(repo.skipGst())
    }
}
