// Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the views of layout
// fragment_create_budget that its fragment uses, looked up by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_create_budget

import androidx.fragment.app.Fragment
import com.valteto.mobile.hfc.R

val Fragment.budgetAmountTextEditText: com.google.android.material.textfield.TextInputEditText get() = requireView().findViewById(R.id.budgetAmountTextEditText)
val Fragment.budgetSeekBar: com.google.android.material.slider.Slider get() = requireView().findViewById(R.id.budgetSeekBar)
val Fragment.saveBudgetSpend: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.saveBudgetSpend)
