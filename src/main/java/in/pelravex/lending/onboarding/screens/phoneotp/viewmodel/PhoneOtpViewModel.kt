/*
 * Drives the phone OTP step: verifying the bureau OTP, requesting a resend and fetching the module
 * state, each as a one-shot LiveData whose repository call runs on the IO dispatcher. A 90-second
 * countdown publishes mm:ss text to timerText and toggles resendEnabledLive as time runs down. The
 * screen calls startTimer first and restartTimer after a resend, and onCleared cancels the
 * countdown. The onboarding component injects the dependencies at construction.
 */
package `in`.pelravex.lending.onboarding.screens.phoneotp.viewmodel

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.KeyEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.onboarding.data.OnBoardingRepository
import `in`.pelravex.lending.onboarding.di.OnBoardingComponentHolder
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.TimeUnit

@SuppressLint("DefaultLocale")
internal class PhoneOtpViewModel : ViewModel() {

    init {
        OnBoardingComponentHolder.getComponent().injectPhoneOtpState(this)
    }

    lateinit var repo: OnBoardingRepository
    lateinit var pref: LendingCorePref

    val timerText = MutableLiveData<String>()
    private val resendEnabled = MutableLiveData<Boolean>()
    /**
     * Counts down 90 seconds with one tick per second; onFinish only sets the text, so
     * resendEnabled keeps the value from the last tick.
     */
    private val timer = object : CountDownTimer(90 * 1000L, 1000L) {
        override fun onFinish() {
            timerText.value = "00:00"
        }

        @SuppressLint("DefaultLocale")
        override fun onTick(milli: Long) {
            // Minutes and seconds are each reduced by the whole larger units: for 75000 ms,
            // minutes are 1 - 0 = 1 and seconds are 75 - 60 = 15, giving "01:15".
            val text = String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milli) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(
                        milli
                    )
                ),
                TimeUnit.MILLISECONDS.toSeconds(milli) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(
                        milli
                    )
                )
            )
            timerText.value = text
            // Resend unlocks once fewer than 60 seconds remain, about 30 seconds into the
            // countdown; at 75000 ms it is still false, and at 59000 ms it becomes true.
            resendEnabled.value = milli < 60 * 1000
        }
    }

    val resendEnabledLive: LiveData<Boolean> = resendEnabled

    private fun cancelTimer() = timer.cancel()

    fun verifyOtp(otp: String, consentText: String, consentGiven: Boolean) =
        liveData(Dispatchers.IO) {
            emit(repo.bureauOTPVerify(otp, consentText, consentGiven))
        }

    fun requestResendOtp() =
        liveData(Dispatchers.IO) {
            emit(repo.bureauOTPResend())
        }

    fun fetchModuleState() =
        liveData(Dispatchers.IO) {
            emit(repo.getCurrentModuleInfo())
        }

    fun restartTimer() {
        // Cancelling first stops any running countdown so that it starts again from the full 90
        // seconds.
        timer.cancel()
        timer.start()
    }

    fun startTimer() {
        timer.start()
    }

    // True for the digit keys 0-9, on the numpad and on the main row.
    fun isDigitKey(code: Int): Boolean {
        return when (code) {
            KeyEvent.KEYCODE_NUMPAD_0, KeyEvent.KEYCODE_0,
            KeyEvent.KEYCODE_NUMPAD_1, KeyEvent.KEYCODE_1,
            KeyEvent.KEYCODE_NUMPAD_2, KeyEvent.KEYCODE_2,
            KeyEvent.KEYCODE_NUMPAD_3, KeyEvent.KEYCODE_3,
            KeyEvent.KEYCODE_NUMPAD_4, KeyEvent.KEYCODE_4,
            KeyEvent.KEYCODE_NUMPAD_5, KeyEvent.KEYCODE_5,
            KeyEvent.KEYCODE_NUMPAD_6, KeyEvent.KEYCODE_6,
            KeyEvent.KEYCODE_NUMPAD_7, KeyEvent.KEYCODE_7,
            KeyEvent.KEYCODE_NUMPAD_8, KeyEvent.KEYCODE_8,
            KeyEvent.KEYCODE_NUMPAD_9, KeyEvent.KEYCODE_9 -> true
            else -> false
        }
    }

    override fun onCleared() {
        // Stops the countdown so that no further ticks write to the LiveData after the view model
        // is cleared.
        cancelTimer()
        super.onCleared()
    }
}
