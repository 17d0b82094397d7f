/*
 * Gathers an API key, link ID, date range and bank name through a builder, checks them, and
 * returns a PelraVexBankConnect holding the result. build() rejects a blank key or a short link
 * ID, puts default dates in place of missing ones and checks each supplied date, then constructs
 * the object. It then writes the key, link ID and both dates to BankConnectPref on a background
 * coroutine. All dates are day/month/year strings.
 */
package `in`.pelravex.bankconnect

import android.content.Context
import androidx.annotation.Keep
import `in`.pelravex.bankconnect.prefs.BankConnectPref
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Keep
class PelraVexBankConnect private constructor(
    var apiKey: String,
    var linkId: String,
    var fromDate: String?,
    var toDate: String?,
    var bank: String?
) {
    @Keep
    class Builder(private val context: Context) {
        private var linkId: String? = null
        private var apiKey: String? = null
        private var fromDate: String? = null
        private var toDate: String? = null
        private var bank: String? = null

        fun linkId(id: String): Builder {
            linkId = id
            return this
        }

        fun apiKey(apiKey: String): Builder {
            this.apiKey = apiKey
            return this
        }

        fun fromDate(date: String): Builder {
            fromDate = date
            return this
        }

        fun toDate(date: String): Builder {
            toDate = date
            return this
        }

        fun bank(bank: String): Builder {
            this.bank = bank
            return this
        }

        fun build(): PelraVexBankConnect {
            if (apiKey.isNullOrBlank()) {
                throw RuntimeException("Api Key cannot be empty")
            }
            if (isLinkIdNotValid(linkId)) {
                throw RuntimeException("Link ID cannot be empty")
            }
            if (fromDate.isNullOrBlank()) {
                // The default is stored through the setter so the constructor below reads it from
                // the field, which is what lets the non-null assertions when saving succeed.
                fromDate(fetchDefaultFromDate())
            } else {
                validateDateFormat(fromDate!!)
            }
            if (toDate.isNullOrBlank()) {
                toDate(fetchDefaultEndDate())
            } else {
                validateDateFormat(toDate!!)
            }

            val pelraVexBankConnect = PelraVexBankConnect(
                apiKey!!,
                linkId!!,
                fromDate,
                toDate,
                bank
            )
            // The write runs on GlobalScope, so build returns without waiting for it to finish.
            savePreferences(
                pelraVexBankConnect.apiKey,
                pelraVexBankConnect.linkId,
                pelraVexBankConnect.fromDate!!,
                pelraVexBankConnect.toDate!!,
                pelraVexBankConnect.bank
            )
            return pelraVexBankConnect
        }

        private fun savePreferences(
            apiKey: String,
            linkId: String,
            fromDate: String,
            toDate: String,
            bank: String?
        ) {
            val bankConnectPref = BankConnectPref(context)
            GlobalScope.launch {
                bankConnectPref.setData(
                    apiKey = apiKey,
                    linkId = linkId,
                    fromDate = fromDate,
                    toDate = toDate
                )
            }
        }

        // Rejects dates in the future and today's date
        private fun validateDateFormat(fromDate: String) {
            // Parsing yields midnight of the given day, and an unparseable string makes parse
            // throw ParseException before either check runs.
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val sdate = sdf.parse(fromDate)
            // after(now) catches any later day, and formatting then reparsing now gives today's
            // midnight, so an exact match catches today itself; yesterday passes both checks.
            val invalidDate = (sdate.after(Date()) || sdate == sdf.parse(sdf.format(Date())))
            if (invalidDate) {
                throw RuntimeException("Date format passed is not valid.")
            }
        }

        private fun isLinkIdNotValid(linkId: String?): Boolean {
            // The elvis operator binds tighter than <, so a null ID counts as length 0 and is
            // invalid; a trimmed ID of seven characters is rejected and one of eight passes.
            return linkId?.trim()?.length ?: 0 < 8
        }

        private fun fetchDefaultFromDate(): String {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val calendar = GregorianCalendar()
            calendar.time = Date()
            // Subtracting three months keeps the day number, clamped to the last day of the target
            // month when that month is shorter.
            calendar.add(Calendar.MONTH, -3)
            return sdf.format(calendar.time)
        }

        private fun fetchDefaultEndDate(): String {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val calendar = GregorianCalendar()
            calendar.time = Date()
            // Yesterday is the latest day validateDateFormat accepts, so this default end date
            // meets the same rule a caller-supplied date must.
            calendar.add(Calendar.DATE, -1)
            return sdf.format(calendar.time)
        }
    }
}
