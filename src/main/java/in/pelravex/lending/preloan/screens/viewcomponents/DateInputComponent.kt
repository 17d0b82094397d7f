package `in`.pelravex.lending.preloan.screens.viewcomponents

import android.app.DatePickerDialog
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams as LinearLayoutParams
import android.widget.TextView
import androidx.annotation.Keep
import `in`.pelravex.lending.core.utils.getPx
import `in`.pelravex.lending.preloan.PreLoanColorIds
import `in`.pelravex.lending.preloan.PreLoanStringIds
import `in`.pelravex.lending.preloan.payload.Field
import `in`.pelravex.lending.preloan.screens.validator.CustomViewValidationHelper
import `in`.pelravex.lending.preloan.screens.validator.DynamicViewTagHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A date field: its label, the chosen date (a tap opens a date picker; the value is kept as
 * yyyy-MM-dd) and the error text.
 */
@Keep
class DateInputComponent(context: Context, val dataItem: Field) : LinearLayout(context), BaseDynamicComponent {
    private val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    init {
        tag = "validator"
        orientation = VERTICAL
        val label = TextView(context)
        label.layoutParams = LinearLayoutParams(LinearLayoutParams.MATCH_PARENT, LinearLayoutParams.WRAP_CONTENT)
            .apply { setMargins(0, 16.getPx(), 0, 0) }
        label.setTextAppearance(PreLoanStringIds.themeStyleId)
        label.text = dataItem.label
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        addView(label)

        val date = TextView(context)
        date.hint = dataItem.placeholder
        date.text = dataItem.fieldValue.orEmpty()
        date.setPadding(0, 10.getPx(), 0, 10.getPx())
        date.setOnClickListener { pickDate(date) }
        addView(date, LinearLayoutParams(LinearLayoutParams.MATCH_PARENT, LinearLayoutParams.WRAP_CONTENT))

        val txt = TextView(context)
        txt.text = dataItem.validation.errorText
        txt.tag = "date_validator"
        txt.setTextColor(resources.getColor(PreLoanColorIds.labelStringId, null))
        txt.visibility = View.GONE
        addView(txt)
    }

    private fun pickDate(date: TextView) {
        val calendar = Calendar.getInstance()
        dataItem.fieldValue?.let { value -> runCatching { format.parse(value) }.getOrNull()?.let { calendar.time = it } }
        DatePickerDialog(context, { _, year, month, day ->
            calendar.set(year, month, day)
            dataItem.fieldValue = format.format(calendar.time)
            date.text = dataItem.fieldValue
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    override fun hideErrorView() {
        DynamicViewTagHelper.INSTANCE.getViewsByTag(this, "date_validator").firstOrNull()?.visibility = View.GONE
    }

    override fun showErrorView() {
        DynamicViewTagHelper.INSTANCE.getViewsByTag(this, "date_validator").firstOrNull()?.visibility = View.VISIBLE
    }

    override fun performValidation(): Boolean {
        val isCorrect = CustomViewValidationHelper.INSTANCE.checkValidation(dataItem.validation, dataItem.fieldValue)
        if (isCorrect) hideErrorView() else showErrorView()
        return isCorrect
    }
}
