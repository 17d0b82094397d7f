// The views of layout fragment_phone_otp, as the Kotlin Android Extensions plugin would give them
// to a fragment: looked up in the fragment's view by id.
package kotlinx.android.synthetic.main.fragment_phone_otp

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.valteto.mobile.hfc.R

val Fragment.btnVerify: Button get() = requireView().findViewById(R.id.btnVerify)
val Fragment.txtPhoneNumber: TextView get() = requireView().findViewById(R.id.txtPhoneNumber)
val Fragment.txtTimeRemaining: TextView get() = requireView().findViewById(R.id.txtTimeRemaining)
val Fragment.txtResend: TextView get() = requireView().findViewById(R.id.txtResend)
val Fragment.otp1: EditText get() = requireView().findViewById(R.id.otp1)
val Fragment.otp2: EditText get() = requireView().findViewById(R.id.otp2)
val Fragment.otp3: EditText get() = requireView().findViewById(R.id.otp3)
val Fragment.otp4: EditText get() = requireView().findViewById(R.id.otp4)
val Fragment.otp5: EditText get() = requireView().findViewById(R.id.otp5)
val Fragment.otp6: EditText get() = requireView().findViewById(R.id.otp6)
