package `in`.pelravex.lending.preloan

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.widget.EditText
import android.widget.Spinner
import com.google.android.material.slider.Slider
import com.valteto.mobile.hfc.testing.Device
import com.valteto.mobile.hfc.testing.Servers
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.preloan.LendingFormsTestSupport.all
import `in`.pelravex.lending.preloan.screens.viewcomponents.DateInputComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreLoanFormTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() { Servers.start() }
    }

    @After fun endApp() = LendingFormsTestSupport.endApp()

    /** the phone book: one contact, as the contact picker hands it back */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER))
                .apply { addRow(arrayOf("Meera Iyer", "+91 98450 12345")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun theFormIsFilledStepByStepAndSubmittedThenTheAddressIsDue() {
        val applicant = LendingFormsTestSupport.applicantAt("PRELOAN", "LEAD-PL1")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        val device = Device().launch(Actions.openPreLoanIntent(app))
        device.untilText("Your work")

        // step 1: a chip, the slider, a text and a date
        device.view("\"Salaried\"").performClick()
        device.all<Slider>().single().value = 65000f
        device.all<EditText>().single().setText("Acme Widgets")
        device.all<DateInputComponent>().single().getChildAt(1).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(2019, 5, 1)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        device.settle(100)
        device.click("\"Next\"")
        device.untilText("A few more details")

        // step 2: two dropdowns (the second has no placeholder: its first option stands) and a contact
        device.all<Spinner>().first().setSelection(2)
        device.click("\"Submit\"").untilText("Choose a reference")
        device.click("\"Choose a contact\"")
        val pick = device.outsideIntents.last()
        assertEquals(Intent.ACTION_PICK, pick.action)
        shadowOf(device.activity).receiveResult(pick, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://com.android.contacts/data/7")))
        device.untilText("Meera Iyer +91 98450 12345")
        assertNull(device.findText("Choose a reference"))
        device.click("\"Submit\"")

        device.until { device.activity.javaClass.simpleName == "PelraVexAddressActivity" }
        val answers = LendingFormsTestSupport.forms(applicant).answers
        assertEquals(mapOf("employmentType" to "Salaried", "monthlyIncome" to "65000", "companyName" to "Acme Widgets",
            "workSince" to "2019-06-01", "maritalStatus" to "Married", "loanPurpose" to "Education",
            "referenceMobile" to "+91 98450 12345", "referenceName" to "Meera Iyer"), answers.toMap())
        assertEquals("CURRENT_ADDRESS", applicant.module)
    }
}
