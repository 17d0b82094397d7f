/*
 * Top-level helpers that convert values for display. Date strings in the pattern yyyy-MM-dd
 * HH:mm:ss are reparsed into shorter forms, epoch millis are formatted, and amounts are shown as
 * Indian-region currency. Colors, Base64 text and JSON error bodies are also transformed. The
 * month helpers take an offset from the current local time and build a fresh Calendar on every
 * call, so they share no state.
 */
package `in`.pelravex.personalfinancemanager.core.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Base64
import android.widget.ImageView

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator

import com.bumptech.glide.Glide

import java.nio.charset.Charset
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.roundToInt

import org.json.JSONException
import org.json.JSONObject

/**
 * Utitlity functions
 */

fun String.monthTime(): String {
    // Each String extension parses this input pattern and throws ParseException on any other
    // shape. A March timestamp yields 03.
    val inFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    val outFormat = SimpleDateFormat("MM", Locale.US)
    val date = inFormat.parse(this)
    return outFormat.format(date)
}


// Upper-cased first character of the string; blank strings are returned unchanged
fun capitalize(str: String?) =
        str?.let { if (it.isNotBlank()) it.substring(0, 1).uppercase(Locale.US) else it }

/**
 * Truncates at the first dot without rounding: 12.75 gives 12, and .5 gives an empty string.
 */
fun String.noDecimal(): String {
    return if (contains(".")) {
        this.substring(0, this.indexOf("."))
    } else this
}

/**
 * Swallows IllegalArgumentException, which navigate throws when the action is not reachable from
 * the current destination, and only prints its message.
 */
fun NavController.safeNavigate(
        navDirections: NavDirections,
        extras: Navigator.Extras? = null
) {
    try {
        when (extras) {
            null -> navigate(navDirections)
            else -> navigate(navDirections, extras)
        }
    } catch (e: IllegalArgumentException) {
        println(e.message)
    }
}

/**
 * English-language, India-region currency format. NumberFormat.format accepts only numbers, so any
 * other type throws IllegalArgumentException.
 */
fun formatCurrency(amount: Any): String =
        NumberFormat
                .getCurrencyInstance(Locale(Locale.ENGLISH.language, "IN"))
                .format(amount)

/**
 * The typed overloads route through the Any version so that there is a single formatting path.
 */
fun formatCurrency(amount: Int) = formatCurrency(amount as Any)

fun formatCurrency(amount: Long) = formatCurrency(amount as Any)

fun formatCurrency(amount: Double) = formatCurrency(amount as Any)

/**
 * Produces the same pattern that the String date extensions parse, in the device's time zone.
 */
fun formatDateTime(dateTime: Long): String {
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            .format(dateTime)
}

/**
 * A new SimpleDateFormat is built on each call because instances are not thread-safe.
 */
fun String.dateMonthYear(): String {
    val inFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    val outFormat = SimpleDateFormat("dd MMM yyyy", Locale.US)
    val date = inFormat.parse(this)
    return outFormat.format(date)
}

fun String.dateTimeToMonthYear(): String {
    val inFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    val outFormat = SimpleDateFormat("MMM yyyy", Locale.US)
    val date = inFormat.parse(this)
    return outFormat.format(date)
}

fun String.dateMonth(): String {
    val inFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    val outFormat = SimpleDateFormat("dd MMM", Locale.US)
    val date = inFormat.parse(this)
    return outFormat.format(date)
}

fun String.dateMonthTime(): String {
    val inFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    val outFormat = SimpleDateFormat("dd MMM hh:mm a", Locale.US)
    val date = inFormat.parse(this)
    return outFormat.format(date)
}

fun formatDayMonth(dateTime: Long): String {
    return SimpleDateFormat("dd/MM", Locale.US)
        .format(dateTime)
}

/**
 * Only whole numbers pass toLong: 12.5 or 1,000 print a stack trace and return the fixed error
 * text.
 */
fun String.formatAmount(): String {
    return try {
        val parsed = formatCurrency(this.toLong())
        parsed
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        "Not a valid amount"
    }
}

/**
 * Alpha is kept, and each channel is scaled and rounded: 200 at 0.7 gives 140. Factors above 1
 * lighten the color, capped at 255.
 */
fun darkenColor(color: Int, factor: Float = 0.7f): Int {
    val a = Color.alpha(color)
    val r = (Color.red(color) * factor).roundToInt()
    val g = (Color.green(color) * factor).roundToInt()
    val b = (Color.blue(color) * factor).roundToInt()
    return Color.argb(a,
            r.coerceAtMost(255),
            g.coerceAtMost(255),
            b.coerceAtMost(255))
}

/**
 * Inverse of getBase64Encode: UTF-8 text goes through Base64 with no line breaks in both
 * directions.
 */
fun String.getBase64Decode(): String {
    return String(Base64.decode(this, Base64.NO_WRAP), Charset.forName("UTF-8"))
}

fun String.getBase64Encode(): String {
    return Base64.encodeToString(this.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP)
}

/**
 * Prefers the lowercase message key, then Message. A body that is not JSON is returned unchanged,
 * and null yields a fixed text.
 */
fun extractErrorMessage(body: String?): String {
    if (body != null) {
        var message: String = body
        try {
            val reader = JSONObject(body)
            if (reader.has("message")) message = reader.getString("message") else {
                if (reader.has("Message")) message = reader.getString("Message")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return message
    }
    return "Server Response is empty"

}

fun ImageView.loadImage(url: String?, placeholder: Drawable? = null) {
    Glide.with(this).load(url).placeholder(placeholder).into(this)
}

fun monthEndString(monthsAgo: Int): String {
    val cal = Calendar.getInstance()
    // Setting day 1 before moving the month keeps an overflowing day, such as the 31st going into
    // a 30-day month, from rolling into the next month. The lenient Calendar turns negative months
    // into earlier years, so January minus 1 becomes the previous December, and a negative offset
    // moves forward.
    cal.set(cal[Calendar.YEAR], cal[Calendar.MONTH] - monthsAgo, 1)
    // Takes the last day of the month now selected, such as 28 or 29 for February.
    cal[Calendar.DAY_OF_MONTH] = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
    cal[Calendar.HOUR_OF_DAY] = 23
    cal[Calendar.MINUTE] = 59
    cal[Calendar.SECOND] = 59
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    return format.format(cal.time)
}

fun monthEndMillis(monthsAgo: Int): Long {
    val cal = Calendar.getInstance()
    cal.set(cal[Calendar.YEAR], cal[Calendar.MONTH] - monthsAgo, 1)
    cal[Calendar.DAY_OF_MONTH] = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
    cal[Calendar.HOUR_OF_DAY] = 23
    cal[Calendar.MINUTE] = 59
    cal[Calendar.SECOND] = 59
    return cal.timeInMillis
}

/**
 * Full English month name; an offset of 0 gives the current month.
 */
fun monthName(monthsAgo: Int): String {
    val cal = Calendar.getInstance()
    cal.set(cal[Calendar.YEAR], cal[Calendar.MONTH] - monthsAgo, 1)
    val format = SimpleDateFormat("MMMM", Locale.US)
    return format.format(cal.time)
}

fun monthNameYear(monthsAgo: Int): String {
    val cal = Calendar.getInstance()
    cal.set(cal[Calendar.YEAR], cal[Calendar.MONTH] - monthsAgo, 1)
    val format = SimpleDateFormat("MMMM yyyy", Locale.US)
    return format.format(cal.time)
}

fun shortMonthYear(monthsAgo: Int): String {
    val cal = Calendar.getInstance()
    cal.set(cal[Calendar.YEAR], cal[Calendar.MONTH] - monthsAgo, 1)
    val format = SimpleDateFormat("MMM yyyy", Locale.US)
    return format.format(cal.time)
}

fun monthStartString(monthsAgo: Int): String {
    val cal = Calendar.getInstance()
    cal.set(cal[Calendar.YEAR], cal[Calendar.MONTH] - monthsAgo, 1)
    // Unlike the month-end helpers, this one pins 00:00:00 on day 1.
    cal[Calendar.DAY_OF_MONTH] = 1
    cal[Calendar.HOUR_OF_DAY] = 0
    cal[Calendar.MINUTE] = 0
    cal[Calendar.SECOND] = 0
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    return format.format(cal.time)
}

fun monthStartMillis(monthsAgo: Int): Long {
    val cal = Calendar.getInstance()
    cal.set(cal[Calendar.YEAR], cal[Calendar.MONTH] - monthsAgo, 1)
    cal[Calendar.DAY_OF_MONTH] = 1
    cal[Calendar.HOUR_OF_DAY] = 0
    cal[Calendar.MINUTE] = 0
    cal[Calendar.SECOND] = 0
    return cal.timeInMillis
}
