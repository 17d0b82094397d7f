// The views of layout activity_zoho_signup, as the Kotlin Android Extensions plugin would give them
// to an activity: looked up in the activity's window by id.
package kotlinx.android.synthetic.main.activity_zoho_signup

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.valteto.mobile.hfc.R

val Activity.txtFirstName: EditText get() = findViewById(R.id.txtFirstName)
val Activity.txtLastName: EditText get() = findViewById(R.id.txtLastName)
val Activity.txtPinCode: EditText get() = findViewById(R.id.txtPinCode)
val Activity.txtMobNumber: EditText get() = findViewById(R.id.txtMobNumber)
val Activity.txtOtpMobNumber: EditText get() = findViewById(R.id.txtOtpMobNumber)
val Activity.txtResendOtp: TextView get() = findViewById(R.id.txtResendOtp)
val Activity.txtAlreadySignIn: TextView get() = findViewById(R.id.txtAlreadySignIn)
val Activity.spinnerLoanType: Spinner get() = findViewById(R.id.spinnerLoanType)
val Activity.edtDate: EditText get() = findViewById(R.id.edtDate)
val Activity.tipDOB: TextInputLayout get() = findViewById(R.id.tipDOB)
val Activity.tipPan: TextInputLayout get() = findViewById(R.id.tipPan)
val Activity.tipSalary: TextInputLayout get() = findViewById(R.id.tipSalary)
val Activity.txtPan: EditText get() = findViewById(R.id.txtPan)
val Activity.txtSalary: EditText get() = findViewById(R.id.txtSalary)
val Activity.llTermsAndConditions: LinearLayout get() = findViewById(R.id.llTermsAndConditions)
val Activity.cbTermsAndCondition: CheckBox get() = findViewById(R.id.cbTermsAndCondition)
val Activity.btnApply: Button get() = findViewById(R.id.btnApply)
val Activity.bureauPermission: TextView get() = findViewById(R.id.bureauPermission)
