/*
 * Builds a labelled drop-down for one Field whose choices are an optional placeholder followed by
 * the field's options. init adds the label, the spinner and a hidden error text in that order, and
 * restores any saved value as the starting selection. Each selection writes the chosen string into
 * dataItem.fieldValue, or an empty string for the placeholder. performValidation checks that
 * string against the field's validation rules, then shows or hides the error text.
 */
package `in`.pelravex.lending.preloan.screens.viewcomponents

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams as LinearLayoutParams
import android.widget.TextView
import androidx.annotation.Keep
import `in`.pelravex.lending.core.utils.getPx
import `in`.pelravex.lending.preloan.LayoutResources
import `in`.pelravex.lending.preloan.PreLoanDrawableIds
import `in`.pelravex.lending.preloan.PreLoanColorIds
import `in`.pelravex.lending.preloan.PreLoanStringIds
import `in`.pelravex.lending.preloan.payload.Field
import `in`.pelravex.lending.preloan.screens.validator.CustomViewValidationHelper
import `in`.pelravex.lending.preloan.screens.validator.DynamicViewTagHelper

@Keep
class SpinnerViewComponent : LinearLayout, BaseDynamicComponent {
    /**
     * Set only by the Field constructor; the other constructors leave it unset and skip init, so
     * reading it after them throws.
     */
    lateinit var dataItem: Field

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, data: Field) : this(context) {
        dataItem = data
        init()
    }

    /**
     * Only the error TextView made in init carries "spinner_validator", so the show and hide
     * methods act on the first match and do nothing when none is found.
     */
    private fun getErrorTextView(): List<View> {
        return DynamicViewTagHelper.INSTANCE.getViewsByTag(this, "spinner_validator")
    }

    @SuppressLint("ResourceType")
    private fun init() {
        this.tag = "validator"
        orientation = VERTICAL
        //Label TextView
        val labelParams = LinearLayoutParams(LinearLayoutParams.MATCH_PARENT,
            LinearLayoutParams.WRAP_CONTENT)
        labelParams.setMargins(0, 16.getPx(), 0, 0)

        val label = TextView(context)
        label.layoutParams = labelParams
        // API 23 and up take the style id alone; older versions need the overload that also takes
        // a context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            label.setTextAppearance(PreLoanStringIds.themeStyleId)
        } else {
            label.setTextAppearance(label.context, PreLoanStringIds.themeStyleId)
        }
        label.text = dataItem.label
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        addView(label)

        val spinner = androidx.appcompat.widget.AppCompatSpinner(context)
        // The height is fixed by getPx(35) rather than wrapping its content.
        val lp = LinearLayoutParams(
                LinearLayoutParams.MATCH_PARENT,
                35.getPx()
        )
        lp.setMargins(0, 10.getPx(), 0, 0)
        spinner.layoutParams = lp

        // Placeholder "Select" with options ["Salaried", "Self-employed"] gives ["Select",
        // "Salaried", "Self-employed"]; with an empty placeholder the list is the options alone,
        // one position lower each.
        val items: MutableList<String> = mutableListOf<String>()
        if (dataItem.placeholder.isNotEmpty()) {
            items.add(dataItem.placeholder)
        }
        for (value: String in dataItem.options) {
            items.add(value)
        }


        spinner.adapter = ArrayAdapter<String>(context,
            LayoutResources.spinnerItemId, items)
        spinner.background = resources.getDrawable(PreLoanDrawableIds.iconId, null)

        // The spinner also reports its first selection here once laid out. With no saved value and
        // no placeholder, fieldValue therefore becomes the first option without any user action.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                pos: Int,
                id: Long
            ) {
                // Position 0 clears the value when it is the placeholder; without a placeholder
                // it is the first real option.
                dataItem.fieldValue = if (pos > 0 || dataItem.placeholder.isEmpty()) items[pos] else ""
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }

        // A saved value is matched by exact string; with the list above, "Self-employed" selects
        // position 2.
        val value = dataItem.fieldValue
        if (!value.isNullOrEmpty()) spinner.setSelection(items.indexOf(value))

        addView(spinner)

        //Error Text
        val txt = TextView(context)
        txt.text = dataItem.validation.errorText
        txt.tag = "spinner_validator"
        txt.setTextColor(resources.getColor(PreLoanColorIds.labelStringId))
        txt.visibility = View.GONE
        addView(txt)
    }

    override fun hideErrorView() {
        val txtView = getErrorTextView()
        if (txtView.isNotEmpty()) {
            (txtView[0] as TextView).visibility = View.GONE
        }
    }

    override fun showErrorView() {
        val txtView = getErrorTextView()
        if (txtView.isNotEmpty()) {
            (txtView[0] as TextView).visibility = View.VISIBLE
        }
    }

    /**
     * Validates the stored string, so while the placeholder is chosen the rules receive an empty
     * string.
     */
    override fun performValidation(): Boolean {
        val isCorrect = CustomViewValidationHelper.INSTANCE.checkValidation(dataItem.validation, dataItem.fieldValue)
        if (isCorrect) hideErrorView() else showErrorView()
        return isCorrect
    }
}
