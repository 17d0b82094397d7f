package `in`.pelravex.lending.enach.screens.otp.OtpViewModels

import android.os.CountDownTimer
import android.view.KeyEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.enach.di.NachComponentHolder
import `in`.pelravex.lending.enach.g.EnachRepository
import `in`.pelravex.lending.enach.g.await
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The Neo-bank mandate OTP: the OTP was sent when the mandate was chosen; this keeps the resend
 * countdown, sends it again and verifies what the user typed.
 */
class OtpViewModel : ViewModel() {
    @Inject
    lateinit var repo: EnachRepository

    @Inject
    lateinit var prefs: LendingCorePref

    init {
        NachComponentHolder.getNachComponent().injectOtp(this)
    }

    /** the time left, "mm:ss" */
    val resetTextLive = MutableLiveData<String>()

    /** whether the OTP may be sent again: once 30 of its 90 seconds have passed */
    val resendTimerLive = MutableLiveData<Boolean>()

    /** the answer to the last request to send the OTP again */
    val requestOtpLive = MutableLiveData<DataResult<Message>>()

    private val timer = object : CountDownTimer(90000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            resetTextLive.value = String.format("%02d:%02d", millisUntilFinished / 60000, millisUntilFinished / 1000 % 60)
            resendTimerLive.value = millisUntilFinished < 60000
        }

        override fun onFinish() {
            resetTextLive.value = "00:00"
            resendTimerLive.value = true
        }
    }

    fun initialRequests() {
        resendTimerLive.value = false
        timer.cancel()
        timer.start()
    }

    fun requestOtpAgain() {
        initialRequests()
        viewModelScope.launch { requestOtpLive.value = repo.await { submitMandate(it) } }
    }

    /** a digit key, from the keyboard row or the number pad */
    fun isValidKey(keyCode: Int) = keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 ||
        keyCode in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9

    fun submitOtp(otp: String): LiveData<DataResult<Message>> = liveData {
        emit(repo.await { createMandate(otp, it) })
    }

    override fun onCleared() {
        timer.cancel()
        super.onCleared()
    }
}
