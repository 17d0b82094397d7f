package `in`.pelravex.lending.preloan.screens.viewcomponents

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams as LinearLayoutParams
import android.widget.TextView
import androidx.annotation.Keep
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import `in`.pelravex.lending.core.utils.getPx
import `in`.pelravex.lending.preloan.PreLoanColorIds
import `in`.pelravex.lending.preloan.PreLoanStringIds
import `in`.pelravex.lending.preloan.payload.Field
import `in`.pelravex.lending.preloan.screens.validator.CustomViewValidationHelper
import `in`.pelravex.lending.preloan.screens.validator.DynamicViewTagHelper

/**
 * A choice of one option: its label, one chip per option (the checked chip's text is the value)
 * and the error text.
 */
@Keep
class ChipSetComponent(context: Context, val dataItem: Field) : LinearLayout(context), BaseDynamicComponent {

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

        val group = ChipGroup(context)
        group.isSingleSelection = true
        for (option in dataItem.options) {
            val chip = Chip(context)
            chip.id = View.generateViewId()
            chip.text = option
            chip.isCheckable = true
            group.addView(chip)
            if (option == dataItem.fieldValue) chip.isChecked = true
        }
        group.setOnCheckedChangeListener { g, checkedId ->
            dataItem.fieldValue = g.findViewById<Chip>(checkedId)?.text?.toString() ?: ""
        }
        addView(group, LinearLayoutParams(LinearLayoutParams.MATCH_PARENT, LinearLayoutParams.WRAP_CONTENT))

        val txt = TextView(context)
        txt.text = dataItem.validation.errorText
        txt.tag = "chip_validator"
        txt.setTextColor(resources.getColor(PreLoanColorIds.labelStringId, null))
        txt.visibility = View.GONE
        addView(txt)
    }

    override fun hideErrorView() {
        DynamicViewTagHelper.INSTANCE.getViewsByTag(this, "chip_validator").firstOrNull()?.visibility = View.GONE
    }

    override fun showErrorView() {
        DynamicViewTagHelper.INSTANCE.getViewsByTag(this, "chip_validator").firstOrNull()?.visibility = View.VISIBLE
    }

    override fun performValidation(): Boolean {
        val isCorrect = CustomViewValidationHelper.INSTANCE.checkValidation(dataItem.validation, dataItem.fieldValue)
        if (isCorrect) hideErrorView() else showErrorView()
        return isCorrect
    }
}
