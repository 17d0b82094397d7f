/*
 * Gives the bureau score screen its data. In init, the ViewModel injects OnBoardingRepository from
 * the shared component. Each method returns a new LiveData that calls the repository once, when
 * the LiveData first gets an active observer.
 */
package `in`.pelravex.lending.onboarding.screens.bureauscore.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.UserDetails
import `in`.pelravex.lending.onboarding.data.OnBoardingRepository
import `in`.pelravex.lending.onboarding.di.OnBoardingComponentHolder

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class PelraVexBureauScoreViewModel : ViewModel() {

    @Inject
    lateinit var repo: OnBoardingRepository

    init {
        // Must run in init because repo is lateinit, and either fetch would throw if it were not
        // injected yet.
        OnBoardingComponentHolder.getComponent().injectBureauScoreState(this)
    }

    fun fetchModuleState(): LiveData<DataResult<CurrentModuleInfo>> {
        // The request runs on the IO dispatcher, and each call to fetchModuleState starts a
        // separate request.
        return liveData(Dispatchers.IO) {
            emit(repo.getCurrentModuleInfo())
        }
    }

    fun getUserData (): LiveData<DataResult<UserDetails>> {
        // With no dispatcher given, the block runs on the liveData default,
        // Dispatchers.Main.immediate.
        return liveData { emit(repo.getUserData()) }
    }
}
