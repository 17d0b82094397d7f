/*
 * View model for a phone OTP screen. A 90 second CountDownTimer posts "mm:ss" text to timerText
 * and a resend flag to resendEnabled on each tick. The repository calls are wrapped in liveData
 * builders, so each one runs when the returned LiveData is first observed. Dependencies are
 * injected in init, so they are set before any call.
 */
package `in`.pelravex.lending.esign.screens.otp.viewmodel

import android.location.Location
import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.models.UserDetails
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.esign.datamanager.PelraVexSignRepository
import `in`.pelravex.lending.esign.h.SignComponentProvider

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class PelraVexPhoneOtpViewModel : ViewModel() {

    @Inject
    lateinit var pref: LendingCorePref

    @Inject
    lateinit var repo: PelraVexSignRepository

    var location: Location? = null
    val timerText = MutableLiveData<String>()
    private val resendEnabledData = MutableLiveData<Boolean>()

    init {
        // Injection must happen at construction, because every liveData builder reads repo and an
        // unset lateinit throws on access.
        SignComponentProvider.getComponent().injectOtpActivity(this)
    }

    // 90 second countdown; resend becomes available once less than a minute is left
    private val timer = object : CountDownTimer(90000, 1000) {

        override fun onFinish() {
            // The resend flag keeps whatever value the last tick set.
            timerText.value = "00:00"
        }

        override fun onTick(millisUntilFinished: Long) {

            val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                    TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(
                            millisUntilFinished
                        )
                    )
            // Seconds are what is left after removing whole minutes, e.g. 75000 ms gives 1 minute
            // and 75 - 60 = 15 seconds, shown as "01:15".
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                    TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            millisUntilFinished
                        )
                    )
            val resultStr = String.format("%02d:%02d", minutes, seconds).toString()
            timerText.value = resultStr
            // At 75000 ms this is false; once a tick reports under 60000 ms it turns true.
            resendEnabledData.value = millisUntilFinished < 60000
        }
    }

    fun startTimer() {
        timer.start()
    }

    fun restartTimer() {
        // Cancelling first stops any pending ticks so the countdown begins again from 90 seconds.
        cancelTimer();
        timer.start()
    }

    private fun cancelTimer() {
        timer.cancel()
    }

    override fun onCleared() {
        // Stops ticks from posting to LiveData after the view model is cleared.
        cancelTimer()
        super.onCleared()
    }


    fun verifyOtp(phoneNumber: String, otp: String) = liveData(Dispatchers.IO) {
        val bankdetails =
            repo.fetchRemoteItem(phoneNumber,otp.toInt())
        emit(bankdetails)
    }

    // Checks the code against the fixed set of accepted values
    fun isValidCode(smsCode: Int) = smsCode == 144 || smsCode == 7 || smsCode == 145
            || smsCode == 8 || smsCode == 146 || smsCode == 9
            || smsCode == 147 || smsCode == 10 || smsCode == 148
            || smsCode == 11 || smsCode == 149 || smsCode == 12
            || smsCode == 150 || smsCode == 13 || smsCode == 151
            || smsCode == 14 || smsCode == 152 || smsCode == 15
            || smsCode == 153 || smsCode == 16

    fun eSignLoan() = liveData {
        // Sends whatever location holds at call time, which can be null if it was never assigned.
        val res = repo.uploadLocation(location)
        emit(res)
    }

    fun getUserMobile() : LiveData<DataResult<UserDetails>> = liveData {
        val res = repo.getUserDetails()
        emit(res)
    }

    fun performLogin() = liveData(Dispatchers.IO) {
        val res = repo.fetchAutoVerifyResult()
        emit(res)
    }
    /**
     * Callers get a read-only view, so only the timer can change the flag.
     */
    val resendEnabled : LiveData<Boolean>
    get() = resendEnabledData
}
