/*
 * Supplies LiveData for the common wait screen: one emits the current module info once, the other
 * polls the repository's wait status and emits each Success or Failure. The retry budget and the
 * finished flag live on the instance, so every call to fetchWaitStatus shares them and none resets
 * them.
 */
package `in`.pelravex.lending.onboarding.screens.commonwait

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.onboarding.data.OnBoardingRepository
import `in`.pelravex.lending.onboarding.di.OnBoardingComponentHolder
import `in`.pelravex.lending.onboarding.network.CommonWaitStateResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

class CommonWaitViewModel : ViewModel() {
    init {
        // Injection runs in init, so repository is set before any liveData block can use it.
        OnBoardingComponentHolder.getComponent().injectCommonWaitState(this)

    }

    @Inject
    lateinit var repository: OnBoardingRepository

    /**
     * If all 20 tries return "waiting", 20 Success results are emitted about 3 seconds apart, and
     * the TimeOut failure follows the last delay.
     */
    private var retriesLeft=20
    private var finished=false


    fun fetchModuleState(): LiveData<DataResult<CurrentModuleInfo>> = liveData(Dispatchers.Main) {
        emit(repository.getCurrentModuleInfo())
    }

    // Polls every 3 seconds until the status leaves "waiting", a request fails or the retries run out.
    fun fetchWaitStatus(): LiveData<DataResult<CommonWaitStateResponse>> = liveData (Dispatchers.Main){
        while(retriesLeft>0 && !finished){
            val waitStatus=repository.waitStatus()
            when (waitStatus){
                is DataResult.Success->{
                    retriesLeft--
                    finished=(waitStatus.data.status!="waiting")
                    emit(waitStatus)
                    delay(3000)

                }
                is DataResult.Failure->{
                    // A failure ends polling at once, skips the delay, and keeps the TimeOut from
                    // being emitted.
                    retriesLeft--
                    finished=true
                    emit(waitStatus)
                }
                else -> {}
            }


        }
        // Reaching zero without a final result means every try was used, so a TimeOut failure follows the last result.
        if(retriesLeft==0 && !finished){
            emit(DataResult.failure(Exception("TimeOut")))

        }
    }

}
