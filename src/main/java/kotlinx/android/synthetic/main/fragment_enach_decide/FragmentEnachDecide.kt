// The views of layout fragment_enach_decide, as the Kotlin Android Extensions plugin would give them
// to a fragment: looked up in the fragment's view by id.
package kotlinx.android.synthetic.main.fragment_enach_decide

import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.valteto.mobile.hfc.R

val Fragment.progressBar: ProgressBar get() = requireView().findViewById(R.id.progressBar)
val Fragment.tvAccountNumber: TextView get() = requireView().findViewById(R.id.tvAccountNumber)
val Fragment.tvBankName: TextView get() = requireView().findViewById(R.id.tvBankName)
val Fragment.tvIfscName: TextView get() = requireView().findViewById(R.id.tvIfscName)
val Fragment.tvBranchName: TextView get() = requireView().findViewById(R.id.tvBranchName)
val Fragment.tvBranchDot: TextView get() = requireView().findViewById(R.id.tvBranchDot)
val Fragment.tvBranchTitle: TextView get() = requireView().findViewById(R.id.tvBranchTitle)
val Fragment.tvRepayManually: TextView get() = requireView().findViewById(R.id.tvRepayManually)
val Fragment.btnAutoEmiPayment: MaterialButton get() = requireView().findViewById(R.id.btnAutoEmiPayment)
