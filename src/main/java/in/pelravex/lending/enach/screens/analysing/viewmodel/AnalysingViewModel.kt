/*
 * Supplies the current module info to a screen as LiveData: init fills the injected repository
 * from the shared NACH component, then each fetchModuleData call returns a new LiveData that emits
 * one result.
 */
package `in`.pelravex.lending.enach.screens.analysing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.enach.di.NachComponentHolder
import `in`.pelravex.lending.enach.g.EnachRepository
import `in`.pelravex.lending.enach.g.await
import javax.inject.Inject

class AnalysingViewModel : ViewModel() {

    @Inject
    lateinit var repo: EnachRepository

    /**
     * Injection must run here, before fetchModuleData, because reading the unset lateinit repo
     * would throw.
     */
    init {
        NachComponentHolder.getNachComponent().injectAnalysing(this)
    }

    fun fetchModuleData(): LiveData<DataResult<CurrentModuleInfo>> {
        return liveData {
            val data = repo.await { fetchCurrentModuleInfo(it) }
            emit(data)
        }
    }
}
