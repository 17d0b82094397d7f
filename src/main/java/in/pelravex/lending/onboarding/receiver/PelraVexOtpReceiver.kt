/*
 * Receives SMS Retriever broadcasts and, on a successful retrieval, strips a fixed
 * verification-message prefix from the SMS text. It then sends the first remaining line through
 * LocalBroadcastManager under "intent-action-otp-received", with the text in
 * "bundle-extra-otp-message". Other actions, a missing status and any non-success status such as a
 * timeout are ignored.
 */
package `in`.pelravex.lending.onboarding.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class PelraVexOtpReceiver : BroadcastReceiver() {

    private fun sendOtpBroadcast(context: Context, message: String) {
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent("intent-action-otp-received").apply {
                putExtra("bundle-extra-otp-message", message)
            })
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            // The nullable cast leaves status null when the intent has no extras, so the let below
            // is skipped.
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
            status?.statusCode?.let {
                when (it) {
                    CommonStatusCodes.SUCCESS -> {
                        extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { message ->
                            // Strip the message prefix and keep the first line as the OTP
                            val otpMessage =
                                (message as String).replace("<#> Your Acme Credit verification code is ", "")
                            // For example, the text "<prefix>482913\nAbC12xyz" becomes "482913".
                            // If the prefix is absent, replace changes nothing and the whole first
                            // line is sent.
                            sendOtpBroadcast(
                                context,
                                otpMessage.split("\n".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()[0]
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
