// Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the views of layout
// fragment_account_spend that its fragment uses, looked up by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_account_spend

import androidx.fragment.app.Fragment
import com.valteto.mobile.hfc.R

val Fragment.accountFirstCharTextView: android.widget.TextView get() = requireView().findViewById(R.id.accountFirstCharTextView)
val Fragment.accountNumberTextView: android.widget.TextView get() = requireView().findViewById(R.id.accountNumberTextView)
val Fragment.balanceSpendText: android.widget.TextView get() = requireView().findViewById(R.id.balanceSpendText)
val Fragment.balanceSpendTextView: android.widget.TextView get() = requireView().findViewById(R.id.balanceSpendTextView)
val Fragment.callImageButton: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.callImageButton)
val Fragment.collapsingToolbar: com.google.android.material.appbar.CollapsingToolbarLayout get() = requireView().findViewById(R.id.collapsingToolbar)
val Fragment.noAccountSpendsTextView: android.widget.TextView get() = requireView().findViewById(R.id.noAccountSpendsTextView)
val Fragment.noSpendsImageView: android.widget.ImageView get() = requireView().findViewById(R.id.noSpendsImageView)
val Fragment.spendsRecyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.spendsRecyclerView)
