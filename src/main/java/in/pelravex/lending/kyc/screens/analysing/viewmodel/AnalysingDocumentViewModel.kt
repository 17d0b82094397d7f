/*
 * Tracks where the user's loan journey stands while uploaded documents are analysed, by asking
 * KycRepository for the current module. fetchKycModuleStatus polls repeatedly and emits each
 * result, while fetchModuleData asks once. Both variables the polling uses live on the view model
 * and are never reset, so a second polling call sees whatever the first left behind.
 */
package `in`.pelravex.lending.kyc.screens.analysing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.kyc.di.ComponentHolder
import `in`.pelravex.lending.kyc.repository.KycRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

internal class AnalysingDocumentViewModel() : ViewModel() {

    @Inject
    lateinit var repo: KycRepository

    @Inject
    lateinit var lendingCorePref: LendingCorePref

    init {
        ComponentHolder.getComponent().injectAnalysingFragment(this)
    }

    // Polls the current module until it is neither KYC nor waiting, a request fails or the retries run out.
    fun fetchKycModuleStatus(): LiveData<DataResult<CurrentModuleInfo>> =
        liveData(Dispatchers.IO) {
            while (retryCount > 0 && !stopPolling) {
                val moduleStatusResponse = repo.getCurrentModuleInfo()
                if (moduleStatusResponse is DataResult.Success) {
                    retryCount--
                    val module = moduleStatusResponse.data.currentModule
                    // Stopping needs both parts: a module other than KYC still in WAIT, or KYC in
                    // any state, keeps the loop going.
                    stopPolling =
                        module.moduleName != ModuleNames.KYC.value && module.state != "WAIT"
                    emit(moduleStatusResponse)
                    // The pause also follows the result that sets stopPolling, so the loop ends
                    // about 3 seconds after it; twenty results that never stop it take about 60
                    // seconds before the timeout.
                    delay(3000)
                } else if (moduleStatusResponse is DataResult.Failure) {
                    retryCount--
                    stopPolling = true
                    emit(moduleStatusResponse)
                }
            }
            // A counter at zero, with polling never stopped by a result, adds a "TimeOut" failure after the last emitted result.
            if (retryCount == 0 && !stopPolling) {
                emit(DataResult.failure(Exception("TimeOut")))
            }
        }

    fun fetchModuleData(): LiveData<DataResult<CurrentModuleInfo>> =
        liveData(Dispatchers.IO) {
            emit(repo.getCurrentModuleInfo())
        }

    private var stopPolling = false
    private var retryCount = 20
}
