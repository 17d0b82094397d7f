/*
 * A view model that injects its preferences and repository when it is built, can wipe local
 * preferences for a new customer while carrying five identity and auth values across the wipe,
 * stores the chosen loan type, and exposes the current module and user details as LiveData built
 * fresh on each call.
 */
package `in`.pelravex.lending.onboarding.screens.intro.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.DeviceMatchFeature
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.onboarding.data.OnBoardingRepository
import `in`.pelravex.lending.onboarding.di.OnBoardingComponentHolder
import `in`.pelravex.lending.onboarding.network.PersonalInfoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GettingStartedViewModel: ViewModel() {

    lateinit var pref: LendingCorePref
    lateinit var repo: OnBoardingRepository
    var moduleNames: ModuleNames
    var deviceMatchFeature: DeviceMatchFeature? = null

    init {
        // pref and repo are lateinit and read by every method below but assigned nowhere in this
        // class, so they must be set before any of those methods runs; reading either earlier
        // throws.
        OnBoardingComponentHolder.getComponent().injectIntroState(this)
        this.moduleNames = ModuleNames.EMPTY
    }

    fun checkAndClearLocalData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // For a new customer, wipe stored data but keep identity and auth values
                if (pref.newCustomerId) {
                    // These values must be read before clearPreference and written back after it,
                    // since reading them afterwards would return cleared values.
                    val lendingId = pref.lendingCustomerId
                    val version = pref.sdkLastVersion
                    val token = pref.userToken
                    val apiKey = pref.apiKey
                    val mobileNumber = pref.lendingMobileNumber
                    pref.clearPreference()
                    pref.lendingCustomerId = lendingId
                    pref.sdkLastVersion = version
                    pref.userToken = token
                    pref.apiKey = apiKey
                    pref.lendingMobileNumber = mobileNumber
                }
            }
        }
    }

    fun setLoanType(loanType: String) {
        pref.lendingLoanType = loanType
    }

    /**
     * Each call returns a new LiveData whose block runs the repository call on IO once it gets an
     * active observer, so two calls mean two requests.
     */
    fun fetchModuleState(): LiveData<DataResult<CurrentModuleInfo>> = liveData(Dispatchers.IO) {
        emit(repo.getCurrentModuleInfo())
    }


    /**
     * Unlike fetchModuleState, no dispatcher is passed, so the block runs in liveData's default
     * context instead of IO.
     */
    fun getUserDetails(): LiveData<DataResult<PersonalInfoResponse>> = liveData {
        emit(repo.getUserDetails())
    }
}
