/*
 * Builds a labelled Material slider for one Field and keeps the field's string value in step with
 * it. The Field constructor stores the item and runs init, which adds three children in order: the
 * label, the slider whose range and step come from the options list, and a hidden error text.
 * Slider moves write the value back into dataItem.fieldValue. performValidation checks that string
 * and toggles the error text.
 */
package `in`.pelravex.lending.preloan.screens.viewcomponents

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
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

@Keep
class SliderViewComponent : LinearLayout, BaseDynamicComponent {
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
     * Only the error TextView made in init carries "slider_validator", so the show and hide
     * methods act on the first match and do nothing when none is found.
     */
    private fun getErrorTextView(): List<View> {
        return DynamicViewTagHelper.INSTANCE.getViewsByTag(this, "slider_validator")
    }

    @SuppressLint("ResourceType")
    private fun init() {
        this.tag = "validator"
        orientation = VERTICAL
        val labelParams = LinearLayoutParams(LinearLayoutParams.MATCH_PARENT, LinearLayoutParams.WRAP_CONTENT)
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
        // Set after the text appearance so the 12sp size overrides whatever size the style
        // carries.
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        addView(label)

        val slider = com.google.android.material.slider.Slider(context)
        val lp = LinearLayoutParams(
                LinearLayoutParams.MATCH_PARENT,
                LinearLayoutParams.WRAP_CONTENT
        )
        lp.setMargins(0, 4.getPx(), 0, 0)
        slider.layoutParams = lp

        val value = dataItem.options

        // Options hold minimum, maximum and step as strings in that order: ["1000", "50000",
        // "500"] gives a 1000 to 50000 slider moving in steps of 500.
        slider.valueFrom = (value[0] as String).toFloat()
        slider.valueTo = (value[1] as String).toFloat()
        slider.stepSize = (value[2] as String).toFloat()

        // A missing or empty value starts the slider at 0, or at the minimum when that is above
        // 0, so the parse below always gets a number inside the range set above.
        if (dataItem.fieldValue.isNullOrEmpty()) dataItem.fieldValue = if (slider.valueFrom > 0f) slider.valueFrom.toInt().toString() else "0"

        slider.value = dataItem.fieldValue!!.toFloat().coerceAtLeast(slider.valueFrom)

        // Added after the starting value is set, so only later changes reach it, whether made by
        // the user or by code; 2500.0 is stored as "2500".
        slider.addOnChangeListener { slider, value, fromUser ->
            dataItem.fieldValue = value.toInt().toString()
        }

        addView(slider)

        val txt = TextView(context)
        txt.text = dataItem.validation.errorText
        txt.tag = "slider_validator"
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
     * Checks the stored string, not the slider's float, against the rules, and leaves the error
     * text shown or hidden to match before returning the result.
     */
    override fun performValidation(): Boolean {
        val isCorrect = CustomViewValidationHelper.INSTANCE.checkValidation(dataItem.validation, dataItem.fieldValue)
        if (isCorrect) hideErrorView() else showErrorView()
        return isCorrect
    }
}
