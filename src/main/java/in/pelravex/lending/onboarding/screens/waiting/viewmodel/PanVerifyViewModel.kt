/*
 * Exposes module state, user details and a bureau-status poll, each as LiveData that runs a
 * repository call once observed. The repository is field-injected from the onboarding component in
 * init. The poll's retry budget and stop flag are instance fields, so they carry across every
 * getBureauStatus call on the same view model.
 */
package `in`.pelravex.lending.onboarding.screens.waiting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.UserDetails
import `in`.pelravex.lending.onboarding.data.OnBoardingRepository
import `in`.pelravex.lending.onboarding.di.OnBoardingComponentHolder
import `in`.pelravex.lending.onboarding.network.ExperianReport
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

internal class PanVerifyViewModel : ViewModel() {

    @Inject
    lateinit var repo: OnBoardingRepository

    private var failed = false

    init {
        OnBoardingComponentHolder.getComponent().injectWaiting(this)
    }

    /**
     * Shared budget of 20 fetches across all getBureauStatus calls; it is only decremented and
     * never reset.
     */
    private var retryCount = 20

    fun fetchModuleState(): LiveData<DataResult<CurrentModuleInfo>>
            = liveData(Dispatchers.IO) {
        emit(repo.getCurrentModuleInfo())
    }

    fun getUserData(): LiveData<DataResult<UserDetails>>
        = liveData {
            emit(repo.getUserData())
    }

    // Polls the bureau status every 3 seconds until it leaves "waiting", a request fails or the retries run out.
    fun getBureauStatus(userId: Int): LiveData<DataResult<ExperianReport>>
            = liveData(Dispatchers.IO) {
        if(retryCount > 0 && !failed) {
            var response = repo.fetchBureauStatus(userId)
            do {
                when {
                    response is DataResult.Success -> {
                        retryCount--
                        failed = response.data.status != "waiting"
                        emit(response)
                        delay(3000)
                    }
                    response is DataResult.Failure -> {
                        retryCount--
                        failed = true
                        emit(response)
                    }
                }

                if (retryCount > 0 && !failed)
                    response = repo.fetchBureauStatus(userId)
            }while (retryCount > 0 && !failed)
        }
        // Only reached with failed still false after 20 "waiting" successes drain retryCount,
        // about 60 seconds of polling, so a TimeOut failure is emitted.
        if(retryCount == 0 && !failed) {
            emit(DataResult.failure(Exception("TimeOut")))
        }
    }

}
