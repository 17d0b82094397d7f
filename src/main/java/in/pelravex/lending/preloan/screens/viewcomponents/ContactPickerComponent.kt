package `in`.pelravex.lending.preloan.screens.viewcomponents

import android.Manifest
import android.content.Intent
import android.content.Context
import android.content.pm.PackageManager
import android.provider.ContactsContract
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams as LinearLayoutParams
import android.widget.TextView
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import `in`.pelravex.lending.core.utils.getPx
import `in`.pelravex.lending.preloan.PreLoanColorIds
import `in`.pelravex.lending.preloan.PreLoanStringIds
import `in`.pelravex.lending.preloan.payload.Field
import `in`.pelravex.lending.preloan.screens.dynamic.PelraVexDynamicFormFragment
import `in`.pelravex.lending.preloan.screens.validator.CustomViewValidationHelper
import `in`.pelravex.lending.preloan.screens.validator.DynamicViewTagHelper
import org.json.JSONObject

/**
 * A contact from the phone book, for a field with two keys (the number's and the name's): its
 * label, the chosen contact, a button that opens the contact picker (asking for the contacts
 * permission first) and the error text. The value holds both keys and both values as JSON.
 */
@Keep
class ContactPickerComponent(context: Context, val dataItem: Field) : LinearLayout(context), BaseDynamicComponent {
    private val contact = TextView(context)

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

        contact.hint = dataItem.placeholder
        dataItem.fieldValue?.takeIf { it.isNotEmpty() }?.let { showContact(JSONObject(it)) }
        addView(contact)

        val button = Button(context)
        button.text = dataItem.placeholder
        button.setOnClickListener { requestContact() }
        addView(button, LinearLayoutParams(LinearLayoutParams.MATCH_PARENT, LinearLayoutParams.WRAP_CONTENT))

        val txt = TextView(context)
        txt.text = dataItem.validation.errorText
        txt.tag = "contact_validator"
        txt.setTextColor(resources.getColor(PreLoanColorIds.labelStringId, null))
        txt.visibility = View.GONE
        addView(txt)
    }

    private fun showContact(value: JSONObject) {
        contact.text = value.optString("name") + " " + value.optString("contact")
    }

    private fun requestContact() {
        val fragment = FragmentManager.findFragment<PelraVexDynamicFormFragment>(this)
        if (context.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            pickContact(fragment)
        } else {
            fragment.setPermissionResultListener { requestCode ->
                if (requestCode == PERMISSION_REQUEST &&
                    context.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                ) pickContact(fragment)
            }
            fragment.requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), PERMISSION_REQUEST)
        }
    }

    private fun pickContact(fragment: PelraVexDynamicFormFragment) {
        fragment.setContactPickedListener { (name, number) ->
            val value = JSONObject()
                .put("contact_key", dataItem.key[0]).put("contact", number)
                .put("name_key", dataItem.key[1]).put("name", name)
            dataItem.fieldValue = value.toString()
            showContact(value)
            hideErrorView()
        }
        fragment.startActivityForResult(
            Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), PICK_REQUEST
        )
    }

    override fun hideErrorView() {
        DynamicViewTagHelper.INSTANCE.getViewsByTag(this, "contact_validator").firstOrNull()?.visibility = View.GONE
    }

    override fun showErrorView() {
        DynamicViewTagHelper.INSTANCE.getViewsByTag(this, "contact_validator").firstOrNull()?.visibility = View.VISIBLE
    }

    override fun performValidation(): Boolean {
        val isCorrect = CustomViewValidationHelper.INSTANCE.checkValidation(dataItem.validation, dataItem.fieldValue)
        if (isCorrect) hideErrorView() else showErrorView()
        return isCorrect
    }

    private companion object {
        const val PICK_REQUEST = 7401
        const val PERMISSION_REQUEST = 7402
    }
}
