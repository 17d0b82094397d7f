package `in`.pelravex.lending.preloan.screens.viewcomponents

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.EditText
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

/**
 * A text field: its label, an edit text (numbers only for the "number" data type) whose text is
 * the field's value, and the error text.
 */
@Keep
class EditTextViewComponent(context: Context, val dataItem: Field) : LinearLayout(context), BaseDynamicComponent {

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

        val input = EditText(context)
        input.hint = dataItem.placeholder
        input.inputType = if (dataItem.dataType == "number") InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
        input.setText(dataItem.fieldValue.orEmpty())
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                dataItem.fieldValue = s?.toString()
            }
        })
        addView(input, LinearLayoutParams(LinearLayoutParams.MATCH_PARENT, LinearLayoutParams.WRAP_CONTENT))

        val txt = TextView(context)
        txt.text = dataItem.validation.errorText
        txt.tag = "text_validator"
        txt.setTextColor(resources.getColor(PreLoanColorIds.labelStringId, null))
        txt.visibility = View.GONE
        addView(txt)
    }

    override fun hideErrorView() {
        DynamicViewTagHelper.INSTANCE.getViewsByTag(this, "text_validator").firstOrNull()?.visibility = View.GONE
    }

    override fun showErrorView() {
        DynamicViewTagHelper.INSTANCE.getViewsByTag(this, "text_validator").firstOrNull()?.visibility = View.VISIBLE
    }

    override fun performValidation(): Boolean {
        val isCorrect = CustomViewValidationHelper.INSTANCE.checkValidation(dataItem.validation, dataItem.fieldValue)
        if (isCorrect) hideErrorView() else showErrorView()
        return isCorrect
    }
}
