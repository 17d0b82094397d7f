/*
 * Holds the manual-spend screen's date and time picking and its selected account.
 * getDatePickerDialog builds a picker that runs from monthStartMillis(6) up to now. Confirming a
 * date posts its millis to showTimePickerLiveData, and an observer can pass that value to
 * showTimePicker. The chosen hour and minute then set selectedTimeInMillis and post a formatted
 * string to showDateEditTextLiveData. The account fields are plain vars that changeAccountSelected
 * overwrites together.
 */
package `in`.pelravex.personalfinancemanager.core.ui.spend.create

import android.app.TimePickerDialog
import android.content.Context
import android.os.Parcel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout

import `in`.pelravex.personalfinancemanager.core.utils.monthStartMillis

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class ManualSpendViewModel : ViewModel() {

    /**
     * Computed once when the view model is created, so the picker's earliest month stays fixed for
     * the view model's lifetime.
     */
    private val calendarStartTime = monthStartMillis(6)

    private val showTimePickerMutableLiveData = MutableLiveData<Long>()
    val showTimePickerLiveData: LiveData<Long> get() = showTimePickerMutableLiveData

    private val showDateEditTextMutableLiveData = MutableLiveData<String>()
    val showDateEditTextLiveData: LiveData<String> get() = showDateEditTextMutableLiveData

    var accountHash: String? = null
    var checkedChipName: String? = null
    var previousAccountPosition: Int? = null
    var selectedTimeInMillis: Long? = null

    fun changeAccountSelected(
        checkedChipName: String?,
        accountHash: String?,
        previousAccountPosition: Int?
    ) {
        this.checkedChipName = checkedChipName
        this.accountHash = accountHash
        this.previousAccountPosition = previousAccountPosition
    }

    /**
     * Debit wins when both flags are true. With neither checked the call throws, so callers must
     * make sure one is checked first.
     */
    fun getType(isDebit: Boolean, isCredit: Boolean): String {
        return when {
            isDebit -> "debit"
            isCredit -> "credit"
            else -> throw IllegalArgumentException("Neither Credit nor Debit is checked")
        }
    }

    fun getDatePickerDialog(): MaterialDatePicker<Long> {
        return getDatePickerDialog(System.currentTimeMillis()).also { setDatePickerListener(it) }
    }

    fun resetError(vararg textInputLayouts: TextInputLayout) {
        textInputLayouts.forEach {
            it.error = null
            it.isErrorEnabled = false
        }
    }

    /**
     * The dialog opens at the current hour and minute in 12-hour mode; dateMillis is only carried
     * into the listener.
     */
    fun showTimePicker(context: Context, dateMillis: Long) {
        with(Calendar.getInstance()) {
            TimePickerDialog(
                context,
                getTimePickerListener(dateMillis),
                get(Calendar.HOUR_OF_DAY),
                get(Calendar.MINUTE),
                false
            ).show()
        }
    }

    private fun getTimePickerListener(dateMillis: Long) = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
        showDateEditTextMutableLiveData.value = getDateText(dateMillis, hour, minute)
    }

    private fun getDateText(dateMillis: Long, hour: Int, minute: Int) : String? {
        // dateMillis is the picker's UTC start-of-day value. Picking 14:30 adds 50,400,000 +
        // 1,800,000 = 52,200,000 ms to it.
        selectedTimeInMillis = dateMillis +
                TimeUnit.HOURS.toMillis(hour.toLong()) +
                TimeUnit.MINUTES.toMillis(minute.toLong())
        // Shift by the negated zone offset at the picked time before formatting
        var offset = TimeZone.getDefault().getOffset(selectedTimeInMillis ?: Date().time)
        // SimpleDateFormat renders in the default zone, so subtracting the offset cancels it and
        // the text shows the picked wall-clock time. At UTC+5:30, 19,800,000 becomes -19,800,000.
        // selectedTimeInMillis itself keeps the unshifted value.
        offset *= -1
        val serverDateFormat = SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.US)
        val updatedMillis = selectedTimeInMillis?.plus(offset)
        return updatedMillis?.let {
            val dateFormat = serverDateFormat.format(Date(it))
            dateFormat
        }
    }

    private fun setDatePickerListener(picker: MaterialDatePicker<Long>) {
        picker.addOnPositiveButtonClickListener {
            // it is the confirmed day's millis; posting it starts the time-picking step.
            showTimePickerMutableLiveData.value = it
        }
    }

    private fun getDatePickerDialog(currentTimeMillis: Long): MaterialDatePicker<Long> {
        // Any date up to now passes, so today stays selectable and later days are
        // disabled.
        val upperLimitValidator = DateValidatorPointBackward.before(currentTimeMillis)
        return MaterialDatePicker.Builder.datePicker().apply {
            setCalendarConstraints(
                CalendarConstraints.Builder()
                    .setStart(calendarStartTime)
                    .setEnd(currentTimeMillis)
                    .setValidator(upperLimitValidator)
                    .build()
            )
            // Preselecting today means a confirm without tapping a day still yields a date.
            setSelection(currentTimeMillis)
        }.build()
    }
}
