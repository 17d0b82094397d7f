// Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the views of layout
// fragment_manual_spend that its fragment uses, looked up by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_manual_spend

import androidx.fragment.app.Fragment
import com.valteto.mobile.hfc.R

val Fragment.accountChipRecyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.accountChipRecyclerView)
val Fragment.amountTextEditText: com.google.android.material.textfield.TextInputEditText get() = requireView().findViewById(R.id.amountTextEditText)
val Fragment.amountTextInputLayout: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById(R.id.amountTextInputLayout)
val Fragment.categoryRecyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.categoryRecyclerView)
val Fragment.creditChip: com.google.android.material.chip.Chip get() = requireView().findViewById(R.id.creditChip)
val Fragment.dateTextEditText: com.google.android.material.textfield.TextInputEditText get() = requireView().findViewById(R.id.dateTextEditText)
val Fragment.dateTextInputLayout: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById(R.id.dateTextInputLayout)
val Fragment.debitChip: com.google.android.material.chip.Chip get() = requireView().findViewById(R.id.debitChip)
val Fragment.merchantTextEditText: com.google.android.material.textfield.MaterialAutoCompleteTextView get() = requireView().findViewById(R.id.merchantTextEditText)
val Fragment.merchantTextInputLayout: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById(R.id.merchantTextInputLayout)
val Fragment.saveBtn: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.saveBtn)
val Fragment.spendTypeChipGroup: com.google.android.material.chip.ChipGroup get() = requireView().findViewById(R.id.spendTypeChipGroup)
