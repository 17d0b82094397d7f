/*
 * Calls the repository's dontRecognizePhone on the IO dispatcher and exposes its single result as
 * LiveData, with the repository field-injected from the onboarding component.
 */
package `in`.pelravex.lending.onboarding.screens.phoneverify.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.onboarding.data.OnBoardingRepository
import `in`.pelravex.lending.onboarding.di.OnBoardingComponentHolder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

internal class PhoneVerifyViewModel : ViewModel() {

    @Inject
    lateinit var repo: OnBoardingRepository

    init {
        OnBoardingComponentHolder.getComponent().injectPhoneVerifyState(this)
    }

    fun dontRecognizePhone(): LiveData<DataResult<Message>>?
            = liveData(Dispatchers.IO) {
        emit(repo.dontRecognizePhone())
    }
}
