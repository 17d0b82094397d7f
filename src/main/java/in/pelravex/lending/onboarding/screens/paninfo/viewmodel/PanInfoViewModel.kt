/*
 * Builds a PAN submission request from user input plus the current location, sends it and the
 * user-details fetch through the injected repository, and checks PAN strings locally. Callers set
 * location before calling submitUserPanInfo, because it is read only when the request is built.
 * Each fetch method returns a new liveData whose block emits one repository result.
 */
package `in`.pelravex.lending.onboarding.screens.paninfo.viewmodel

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.onboarding.di.OnBoardingComponentHolder
import `in`.pelravex.lending.onboarding.network.PersonalInfoResponse
import `in`.pelravex.lending.onboarding.network.SubmitPanInfoRequest
import `in`.pelravex.lending.onboarding.network.SubmitPanInfoResponse
import `in`.pelravex.lending.onboarding.data.OnBoardingRepository
import java.util.regex.Pattern
import javax.inject.Inject

class PanInfoViewModel: ViewModel() {

    @Inject
    lateinit var repo: OnBoardingRepository
    @Inject
    lateinit var lendingCorePref: LendingCorePref

    var location: Location? = null

    init {
        OnBoardingComponentHolder.getComponent().injectPanInfoState(this)
    }

    fun submitUserPanInfo(
        pan: String,
        dob: String,
        gender: Int,
        name: String?
    ): LiveData<DataResult<SubmitPanInfoResponse>> = liveData {

        // A null location turns this value and the altitude, latitude and longitude fields into
        // the string "null", because toString on a null receiver returns that text.
        val alt = location?.accuracy.toString()
        val api = SubmitPanInfoRequest(
            alt,
            dob,
            gender,
            location?.altitude.toString(),
            location?.latitude.toString(),
            location?.longitude.toString(),
            pan,
            name
        )
        emit(repo.submitUserPan(api))
    }

    fun getUserInfo(): LiveData<DataResult<PersonalInfoResponse>> = liveData {
        emit(repo.getUserDetails())
    }

    fun isValidPan(pan: String): Boolean {
        // The whole string must match five letters, four digits and one letter, in either case:
        // "abcde1234F" passes and "ABCDE1234" fails.
        val panPattern = Pattern.compile("[A-Za-z]{5}\\d{4}[A-Za-z]{1}")
        return (pan.matches(panPattern.toRegex()))
    }
}
