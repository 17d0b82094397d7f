package `in`.pelravex.lending.preloan

import android.app.Activity
import android.widget.LinearLayout
import `in`.pelravex.lending.preloan.payload.Field
import `in`.pelravex.lending.preloan.payload.ValidationParams
import `in`.pelravex.lending.preloan.screens.validator.CustomViewValidationHelper
import `in`.pelravex.lending.preloan.screens.validator.DynamicValidator
import `in`.pelravex.lending.preloan.screens.viewcomponents.SpinnerViewComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FormRulesTest {
    private fun rule(type: String, vararg params: String, required: Boolean = true) =
        ValidationParams(required, type, params.toList(), "wrong")

    @Test
    fun rangesAreInclusiveRegexesMustMatchWholeAndRequiredFieldsMustBeFilled() {
        val check = CustomViewValidationHelper.INSTANCE
        val income = rule("range", "15000", "300000")
        assertEquals(listOf(false, true, true, false), listOf("14999", "15000", "300000", "300001").map { check.checkValidation(income, it) })
        val date = rule("regex", "^\\d{4}-\\d{2}-\\d{2}$")
        assertEquals(listOf(true, false), listOf("2019-06-01", "01-06-2019").map { check.checkValidation(date, it) })
        assertEquals(listOf(false, false, true), listOf(null, "", "Married").map { check.checkValidation(rule("none"), it) })
        assertEquals(listOf(true, true), listOf(null, "").map { check.checkValidation(rule("none", required = false), it) })
    }

    @Test
    fun aRangeRuleGivenNoNumberFailsUnlessTheFieldIsOptionalAndEmpty() {
        val check = CustomViewValidationHelper.INSTANCE
        assertEquals(false, check.checkValidation(rule("range", "15000", "300000"), "abc"))
        assertEquals(true, check.checkValidation(rule("range", "15000", "300000", required = false), ""))
    }

    private fun dropdown(placeholder: String) = Field("string", "", "dropdown", listOf("loanPurpose"), "Purpose",
        listOf("Education", "Medical"), placeholder, rule("none"))

    @Test
    fun theFirstRowOfADropdownIsAnAnswerUnlessItIsThePlaceholder() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val form = LinearLayout(activity)
        val plain = dropdown("")
        val withPlaceholder = dropdown("Select")
        form.addView(SpinnerViewComponent(activity, plain))
        form.addView(SpinnerViewComponent(activity, withPlaceholder))
        activity.setContentView(form)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Education", plain.fieldValue)
        assertEquals("", withPlaceholder.fieldValue)
        var valid: Boolean? = null
        DynamicValidator(form).apply { setOnValidationCheck { valid = it } }.toValidate()
        assertEquals(false, valid)
    }
}
