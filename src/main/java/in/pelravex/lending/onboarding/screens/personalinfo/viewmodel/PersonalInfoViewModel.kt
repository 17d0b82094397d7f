/*
 * Backs the personal-info onboarding step by loading the user's saved details, submitting a name
 * and email with the stored auto-verify hash, and fetching the current module state. Each of these
 * is a LiveData that makes its repository call once when observed. The onboarding component fills
 * in the dependencies at construction, and an email can be checked locally before it is submitted.
 */
package `in`.pelravex.lending.onboarding.screens.personalinfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.onboarding.data.OnBoardingRepository
import `in`.pelravex.lending.onboarding.di.OnBoardingComponentHolder
import `in`.pelravex.lending.onboarding.network.PersonalInfoResponse
import `in`.pelravex.lending.onboarding.network.SubmitPersonalInfoRequest
import kotlinx.coroutines.Dispatchers
import java.util.regex.Pattern

internal class PersonalInfoViewModel : ViewModel() {

    init {
        // The fields below are lateinit and have no initializers, so the values injected here are
        // not overwritten when their declarations run.
        OnBoardingComponentHolder.getComponent().injectPersonalInfoState(this)
    }

    lateinit var repo: OnBoardingRepository
    lateinit var pref: LendingCorePref

    var pendingEmail: String? = null

    fun getUserInfo(): LiveData<DataResult<PersonalInfoResponse>> =
        liveData { emit(repo.getUserDetails()) }

    fun submitUserInfo(name: String, email: String): LiveData<DataResult<Message>> = liveData {
        emit(
            repo.submitUserDetails(
                SubmitPersonalInfoRequest(
                    email,
                    name,
                    pref.autoVerifyHash
                )
            )
        )
    }

    fun fetchModuleState() =
        liveData(Dispatchers.IO) {
            emit(repo.getCurrentModuleInfo())
        }

    fun isValidEmail(email: String): Boolean {
        val emailPattern = "^([a-zA-Z0-9_\\-.]+)@([a-zA-Z0-9_\\-.]+)\\.([a-zA-Z]{2,5})$"

        val pattern: Pattern = Pattern.compile(emailPattern)

        return pattern.toRegex().matches(email)
    }
}
