/*
 * Builds a vertical form row for one free-text Question: a title label above an AppCompatEditText
 * that is prefilled from the first option's answerText. A TextWatcher writes every edit back into
 * that same option. The Question object therefore holds the answer, and performValidation reads it
 * there rather than from the view. Error display finds the field again through its
 * "input_validator" tag instead of a stored reference. Only the (Context, Question) constructor
 * assigns dataItem and runs init; an instance made through the inflation constructors throws
 * UninitializedPropertyAccessException when validated.
 */
package `in`.pelravex.lending.onboarding.screens.bureauverification.viewcomponents

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatEditText
import `in`.pelravex.lending.core.utils.getPx
import `in`.pelravex.lending.onboarding.AppDrawable
import `in`.pelravex.lending.onboarding.StyleRes
import `in`.pelravex.lending.onboarding.network.Question
import `in`.pelravex.lending.onboarding.screens.bureauverification.validator.DynamicViewTagHelper

@Keep
class InputFieldViewComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), BaseDynamicComponent {

    /**
     * Set only by the secondary constructor. Its first option is both the source of the prefilled
     * text and the place where typed text is stored.
     */
    private lateinit var dataItem: Question

    constructor(context: Context, data: Question) : this(context) {
        dataItem = data
        init()
    }

    /**
     * Nests a wrapper LinearLayout that holds the label and then the input, so the 16dp top
     * spacing sits on the wrapper rather than on this view.
     */
    private fun init() {
        orientation = VERTICAL
        this.tag = "validator"
        val base = LinearLayout(context)
        val layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 16.getPx(), 0, 0)
        base.layoutParams = layoutParams
        base.orientation = VERTICAL
        val label = setUpLabel()
        base.addView(label)
        val inputLayoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        inputLayoutParams.setMargins(0, 10.getPx(), 0, 0)
        val textInput = AppCompatEditText(context).apply {
            // Plain text with suggestions off. No numeric or length limit is set here, so
            // validation can only check for emptiness.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setTextAppearance(StyleRes.styleBody)
            } else {
                setTextAppearance(
                    context,
                    StyleRes.styleBody
                )
            }
            this.layoutParams = inputLayoutParams
            this.setPadding(8.getPx(), 8.getPx(), 8.getPx(), 8.getPx())
            this.hint = dataItem.hint
            this.background =
                resources.getDrawable(AppDrawable.inputBackground, null)
            // The error methods find this field through this tag and cast the first match to
            // EditText, so no other child may reuse the tag.
            this.tag = "input_validator"
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // Requires a non-empty options list; an empty list throws IndexOutOfBoundsException
            // during construction.
            setText(dataItem.options[0].answerText)
            this.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Keeps the model in step with each edit. For example, typing and then
                    // clearing the field leaves answerText as an empty string, which fails
                    // validation for a required question.
                    dataItem.options[0].answerText = s.toString()
                }

            })
        }
        base.addView(textInput)
        addView(base)
    }


    private fun setUpLabel(): TextView {
        val questionTextView = TextView(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            questionTextView.setTextAppearance(StyleRes.styleTitle)
        } else {
            questionTextView.setTextAppearance(
                questionTextView.context,
                StyleRes.styleTitle
            )
        }
        // Appends "(optional)" with no space, so a question "Income" becomes "Income(optional)".
        questionTextView.text =
            if (dataItem.optional) "${dataItem.question}(optional)" else dataItem.question
        questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        return questionTextView
    }

    /**
     * Clears the inline error on the EditText; does nothing if no tagged view is found.
     */
    override fun hideErrorView() {
        val viewList = inputTextView
        if (viewList.isNotEmpty()) {
            val view = viewList[0] as EditText
            view.error = null
        }
    }

    override fun showErrorView() {
        val viewList = inputTextView
        if (viewList.isNotEmpty()) {
            val view = viewList[0] as EditText
            view.error = "Please enter a valid response"
        }
    }

    /**
     * Passes when the question is optional or the stored answer is non-empty. Whitespace-only text
     * counts as non-empty and passes.
     */
    override fun performValidation(): Boolean {
        return if (!dataItem.optional && dataItem.options[0].answerText.isEmpty()) {
            showErrorView()
            false
        } else {
            hideErrorView()
            true
        }
    }

    /**
     * Queried again on each access rather than cached.
     */
    private val inputTextView: List<View>
        get() = DynamicViewTagHelper.INSTANCE.getViewsByTag(
            this,
            "input_validator"
        )
}
