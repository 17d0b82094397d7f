package `in`.pelravex.personalfinancemanager.core.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Telephony
import android.telephony.SmsMessage
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import `in`.pelravex.personalfinancemanager.core.init.appContext
import `in`.pelravex.personalfinancemanager.core.init.AppServices
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.regex.Pattern

internal class IncomingSmsReceiver : BroadcastReceiver() {

    private val analyticsLazy = lazy { FirebaseAnalytics.getInstance(appContext) }

    override fun onReceive(context: Context, intent: Intent) {

        // Only SMS_RECEIVED broadcasts are handled; anything else is ignored.
        if (intent.action != Telephony.Sms.Intents.SMS_RECEIVED_ACTION) return

        val incomingSMS = intent.extras ?: return
        val pdus = incomingSMS["pdus"] as Array<*>?
        if (pdus != null) {
            var address: String? = null
            val messageStringBuilder = StringBuilder()
            var messageTimestamp = 0L
            // A long SMS arrives as several PDUs. Bodies are joined in order, while address and
            // timestamp come from the last part that parsed.
            pdus.forEach { pdu ->
                val message = SmsMessage.createFromPdu(pdu as ByteArray)
                if (message != null) {
                    address = message.originatingAddress
                    messageStringBuilder.append(message.messageBody)
                    messageTimestamp = message.timestampMillis
                }
            }
            val messageString = messageStringBuilder.toString()
            // Messages whose sender cannot be reduced to an id are dropped.
            val senderId = parseSenderId(address)
            if (senderId != null) {
                parseBalanceMessage(senderId, messageString, messageTimestamp)
            } else {
                if (debugLog) { Log.d(TAG, "Sender Id cannot be parsed $address") }
            }
        }
    }

    /**
     * Reduces an SMS originating address to its sender id, or returns null if it does not look like one.
     */
    private fun parseSenderId(sender: String?): String? {
        var currentSender: String? = null
        if (sender != null) {
            // Whitespace is removed first, so the trailing \s* in the patterns never matches
            // anything.
            val sn = sender.replace("\\s+".toRegex(), "")

            if (sn.matches("(?i)[A-Z]{2}-?[!,A-Za-z0-9]{3,8}\\s*".toRegex())
                || sn.matches("(?i)[0-9]{3,9}\\s*".toRegex())
                || sn.matches("(?i)[A-Z]{0,8}\\s*".toRegex())
            ) {
                // Examples: "AB-XYZBNK" gives "XYZBNK". "ABXYZBNK" (eight letters) drops the
                // two-letter prefix and gives "XYZBNK". "56767" is kept as is. A number with '+',
                // more than one dash, or an empty string gives null.
                val parts = sn.split("-")
                if (parts.size == 2) {
                    currentSender = parts[1]
                }
                if (parts.size == 1 && sn.matches("(?i)[!,A-Z0-9]{3,9}\\s*".toRegex())) {
                    currentSender = if (sn.matches("(?i)[A-Z]{8}\\s*".toRegex())) {
                        parts[0].substring(2)
                    } else {
                        parts[0]
                    }
                }
            }
        }
        return currentSender
    }

    /**
     * Looks for an amount next to the word "bal" in the received message.
     */
    private fun parseBalanceMessage(sender: String, message: String, messageTimestamp: Long) {

        // Here the amount must follow "bal"; the fallback below accepts an amount before it. Group
        // 1 keeps commas, including the fullwidth comma.
        val matcherBalance =
            Pattern.compile(".*bal.*?(?:Rs\\.?|INR|I@NR|Rs:|Rs:-)(?:\\s*\\.*)((?:[-\\+]?(?:(?:[0-9,\uff0c]+(?:\\.[0-9]+)?)|(?:\\.[0-9]+)))).*",
                Pattern.CASE_INSENSITIVE
            ).matcher(message)
        if (matcherBalance.find()) {
            processMatch(sender, matcherBalance.group(1))
        } else {
            val matcherInvertBalance =
                Pattern.compile(".*?(?:Rs\\.?|INR|I@NR|Rs:|Rs:-)(?:\\s*\\.*)((?:[-\\+]?(?:(?:[0-9,\uff0c]+(?:\\.[0-9]+)?)|(?:\\.[0-9]+)))).*?bal.*",
                    Pattern.CASE_INSENSITIVE
                ).matcher(message)
            if (matcherInvertBalance.find()) {
                processMatch(sender, matcherInvertBalance.group(1))
            }
            else {
                if (debugLog) { Log.d(TAG, "$sender did not match with balance pattern. Message: $message") }
                // With no match, the same event name is logged without parameters.
                analyticsLazy.value.logEvent("pfm_broadcast_match_account_number", null)
            }
        }
    }

    /**
     * Analytics gets the captured amount even when it is null; only non-null amounts are saved.
     */
    private fun processMatch(sender: String, balance: String?) {
        logAccountNumber(balance)
        if (balance != null) {
            saveAccountNumber(sender, balance)
        }
    }

    private fun logAccountNumber(accountNumber: String?) {
        if (debugLog) { Log.d(TAG, "Account Number: $accountNumber") }
        val params = Bundle().apply {
            putString("broadcast_extra_account_number", accountNumber)
        }
        analyticsLazy.value.logEvent("pfm_broadcast_match_account_number", params)
    }

    /**
     * accountNumber receives the parsed sender id. The lookup runs in GlobalScope, outside the
     * receiver's lifetime.
     */
    private fun saveAccountNumber(accountNumber: String, balance: String) {
        GlobalScope.launch {
            // Nothing is saved when the sender is unknown or a DAO is unavailable.
            val company = AppServices.dao?.findAccountNumber(accountNumber)
            if (debugLog) { Log.d(TAG, "For $accountNumber company name is $company") }
            if (company != null) {
                // the amount keeps its grouping commas ("48,250.75"), which are no part of the number
                AppServices.cacheDao?.setAccountNumber(company, balance.replace(",", "").replace("\uff0c", "").toDoubleOrNull())
            }
        }
    }

    companion object {
        private val debugLog = false
        private val TAG = IncomingSmsReceiver::class.java.simpleName
    }

}
