/*
 * Backs the OTP screen with a 90-second countdown that drives the displayed time and the resend
 * flag, a digit-only key filter, and two requests: one for the OTP and one to verify it along with
 * the device location. The countdown runs only after startTimer or restartTimer is called, and
 * onCleared cancels it. Both requests run on the IO dispatcher, and each emits a single
 * DataResult.
 */
package `in`.pelravex.lending.creditline.screens.otp.viewmodel

import android.annotation.SuppressLint
import android.location.Location
import android.os.CountDownTimer
import android.view.KeyEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.api.DataResult
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.creditline.data.CreditLineRepository
import `in`.pelravex.lending.creditline.di.CreditLineComponentHolder
import `in`.pelravex.lending.creditline.remote.WithdrawOtpResponse
import `in`.pelravex.lending.creditline.remote.WithdrawOtpVerifyResponse
import `in`.pelravex.lending.creditline.remote.WithdrawVerifyOtpRequest
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class OtpVerificationViewModel : ViewModel() {
  @Inject
  lateinit var repo: CreditLineRepository

  @Inject
  lateinit var pref: LendingCorePref

  init {
    CreditLineComponentHolder.getComponent().injectOtp(this)
  }

  /**
   * Set by the caller before verifyOtp; while it is null, each location field in the request
   * becomes the text "null".
   */
  var location: Location? = null
  val timerText = MutableLiveData<String>()
  /**
   * Starts at 3; nothing in this class changes it.
   */
  var attemptsLeft = 3
  private val canResendState = MutableLiveData<Boolean>()
  /**
   * Counts down 90 seconds with one tick per second; CountDownTimer fires the first tick as soon
   * as it starts.
   */
  private val timer = object : CountDownTimer(90000, 1000) {
    @SuppressLint("DefaultLocale")
    override fun onTick(millisUntilFinished: Long) {
      // Worked example: 75000 ms left gives 1 minute and 75 − 60 = 15 seconds, shown as "01:15";
      // subtracting the whole hours and whole minutes keeps each part within its unit.
      val s = String.format(
        "%02d:%02d",
        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
          TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        ),
        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
          - TimeUnit.MINUTES.toSeconds(
          TimeUnit.MILLISECONDS.toMinutes(
            millisUntilFinished
          )
        )
      )
      timerText.value = s
      // Becomes true once less than 60 seconds remain, about 30 seconds after start; onFinish does
      // not reset it.
      canResendState.value = millisUntilFinished < 60000
    }

    override fun onFinish() {
      // Pins the display at 00:00 when the countdown ends, whatever the last tick showed.
      timerText.value = "00:00"
    }
  }
  val canResend: LiveData<Boolean> = canResendState

  fun startTimer() {
    timer.start()
  }

  /**
   * Cancels the running countdown before starting again from 90 seconds.
   */
  fun restartTimer() {
    timer.cancel()
    timer.start()
  }

  private fun cancelTimer() = timer.cancel()

  fun requestOtp(): LiveData<DataResult<WithdrawOtpResponse>> =
    liveData(Dispatchers.IO) {
      // The hash is passed unchanged to the repository.
      val autoVerifyHash = pref.autoVerifyHash
      // The continuation goes straight to the repository, which either returns the OTP result at
      // once or resumes the block with it later.
      val result = suspendCoroutineUninterceptedOrReturn<DataResult<WithdrawOtpResponse>> {
        repo.getLoanSchedule(autoVerifyHash, it)
      }
      emit(result)
    }

  // Accepts only digit keys, from the main row or the numeric keypad
  fun isAllowedKeyCode(keyCode: Int): Boolean {
    // Any other key, such as delete or enter, returns false.
    return keyCode == KeyEvent.KEYCODE_NUMPAD_0
      || keyCode == KeyEvent.KEYCODE_0
      || keyCode == KeyEvent.KEYCODE_NUMPAD_1
      || keyCode == KeyEvent.KEYCODE_1
      || keyCode == KeyEvent.KEYCODE_NUMPAD_2
      || keyCode == KeyEvent.KEYCODE_2
      || keyCode == KeyEvent.KEYCODE_NUMPAD_3
      || keyCode == KeyEvent.KEYCODE_3
      || keyCode == KeyEvent.KEYCODE_NUMPAD_4
      || keyCode == KeyEvent.KEYCODE_4
      || keyCode == KeyEvent.KEYCODE_NUMPAD_5
      || keyCode == KeyEvent.KEYCODE_5
      || keyCode == KeyEvent.KEYCODE_NUMPAD_6
      || keyCode == KeyEvent.KEYCODE_6
      || keyCode == KeyEvent.KEYCODE_NUMPAD_7
      || keyCode == KeyEvent.KEYCODE_7
      || keyCode == KeyEvent.KEYCODE_NUMPAD_8
      || keyCode == KeyEvent.KEYCODE_8
      || keyCode == KeyEvent.KEYCODE_NUMPAD_9
      || keyCode == KeyEvent.KEYCODE_9
  }

  fun verifyOtp(
    otp: Int,
    templateID: String
  ): LiveData<DataResult<WithdrawOtpVerifyResponse>> =
    liveData(Dispatchers.IO) {
      // Converted to Double for the request; a missing transaction ID throws inside the block, and
      // no request is sent.
      val creditLineAmount = pref.creditLineAmount.toDouble()
      val creditLineTransactionId = pref.creditLineTransactionId!!
      val requestBody = WithdrawVerifyOtpRequest(
        location?.accuracy.toString(),
        creditLineAmount,
        location?.altitude.toString(),
        location?.latitude.toString(),
        location?.longitude.toString(),
        otp,
        templateID,
        creditLineTransactionId
      )
      // The repository resumes the block with the verification result, which is emitted once.
      val result = suspendCoroutineUninterceptedOrReturn<DataResult<WithdrawOtpVerifyResponse>> {
        repo.createOrder(requestBody, it)
      }
      emit(result)
    }

  override fun onCleared() {
    // Stops the countdown so it no longer posts to the LiveData after the ViewModel is gone.
    cancelTimer()
    super.onCleared()
  }
}
