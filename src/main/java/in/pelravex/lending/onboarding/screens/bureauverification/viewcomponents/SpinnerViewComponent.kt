/*
 * Builds a form row for one multiple-choice Question: a title label, a spinner, and a hidden error
 * TextView. The spinner lists an optional hint row followed by each option's answerText. Selecting
 * a row maps the spinner position back to an option and stores that option's answerID in
 * selectedID on the shared Question, which performValidation then checks. The error label is found
 * again through its "spinner_validator" tag and switched between GONE and VISIBLE. Only the
 * (Context, Question) constructor sets dataItem and builds the views.
 */
package `in`.pelravex.lending.onboarding.screens.bureauverification.viewcomponents

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatSpinner
import `in`.pelravex.lending.core.utils.getPx
import `in`.pelravex.lending.onboarding.AppDrawable
import `in`.pelravex.lending.onboarding.ColorRes
import `in`.pelravex.lending.onboarding.LayoutIds
import `in`.pelravex.lending.onboarding.StyleRes
import `in`.pelravex.lending.onboarding.network.Question
import `in`.pelravex.lending.onboarding.screens.bureauverification.validator.DynamicViewTagHelper

@Keep
class SpinnerViewComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), BaseDynamicComponent {
    /**
     * Shared model: its options supply the spinner rows, and selectedID receives the chosen
     * answerID.
     */
    private lateinit var dataItem: Question

    constructor(context: Context, data: Question) : this(context) {
        dataItem = data
        init()
    }

    private fun init() {
        this.tag = "validator"
        orientation = VERTICAL
        val questionTextLayoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        questionTextLayoutParams.setMargins(0, 16.getPx(), 0, 0)
        val questionTextView = TextView(context).apply {
            layoutParams = questionTextLayoutParams
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setTextAppearance(StyleRes.styleTitle)
            } else {
                setTextAppearance(
                    context,
                    StyleRes.styleTitle
                )
            }
            text =
                if (dataItem.optional) "${dataItem.question}(optional)" else dataItem.question
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }

        addView(questionTextView)

        val spinnerAppCompat = AppCompatSpinner(context)
        // Fixed height of 35dp converted to pixels, with a 10dp top margin below the label.
        val spinnerLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 35.getPx())
        spinnerLayoutParams.setMargins(0, 10.getPx(), 0, 0)
        spinnerAppCompat.layoutParams = spinnerLayoutParams
        // This holds the spinner rows, not an adapter. An empty hint is skipped, so row positions
        // match option indices only when there is no hint.
        val spinnerAdapter = ArrayList<String>()
        if (dataItem.hint.isNotEmpty()) {
            spinnerAdapter.add(dataItem.hint)
        }
        dataItem.options.forEach { option ->
            spinnerAdapter.add(option.answerText)
        }
        spinnerAppCompat.adapter =
            ArrayAdapter(context, LayoutIds.spinnerItem, spinnerAdapter)
        spinnerAppCompat.background =
            resources.getDrawable(AppDrawable.spinnerBackground, null)
        spinnerAppCompat.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The hint, when present, occupies the first spinner row
                val optionIndex = if (dataItem.hint.isNotEmpty()) position - 1 else position
                // With hint "Select" and options [A, B], position 0 gives -1 and clears
                // selectedID, while position 2 gives index 1 and stores B's answerID. Without a
                // hint, position 0 maps to A.
                dataItem.selectedID = if (optionIndex >= 0) dataItem.options[optionIndex].answerID else null
            }

            // Leaves selectedID unchanged when the selection is cleared.
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        addView(spinnerAppCompat)

        // Starts GONE so it takes no space until showErrorView is called; validation finds it by
        // its tag.
        val invalidTextView = TextView(context).apply {
            text = "Please select a valid resopnse"
            tag = "spinner_validator"
            setTextColor(resources.getColor(ColorRes.surfaceColor))
            visibility = View.GONE
        }
        addView(invalidTextView)
    }

    /**
     * Hides only the first tagged TextView; does nothing when none is found.
     */
    override fun hideErrorView() {
        val viewList = errorTextView
        if (viewList.isNotEmpty()) {
            val view = viewList[0] as TextView
            view.visibility = View.GONE
        }
    }

    override fun showErrorView() {
        val viewList = errorTextView
        if (viewList.isNotEmpty()) {
            val view = viewList[0] as TextView
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Optional questions always pass. Required ones pass once selectedID is non-null and
     * non-empty, so leaving the hint row selected fails.
     */
    override fun performValidation(): Boolean {
        return if (dataItem.optional || !dataItem.selectedID.isNullOrEmpty()) {
            hideErrorView()
            true
        } else {
            showErrorView()
            false
        }
    }

    /**
     * Looked up by tag on each access instead of keeping a reference to invalidTextView.
     */
    private val errorTextView: List<View>
        get() = DynamicViewTagHelper.INSTANCE.getViewsByTag(
            this,
            "spinner_validator"
        )
}
