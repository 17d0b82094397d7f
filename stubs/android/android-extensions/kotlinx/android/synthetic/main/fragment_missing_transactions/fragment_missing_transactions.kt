// Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the views of layout
// fragment_missing_transactions that its fragment uses, looked up by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_missing_transactions

import androidx.fragment.app.Fragment
import com.valteto.mobile.hfc.R

val Fragment.missingTransactionsCoordinatorLayout: androidx.coordinatorlayout.widget.CoordinatorLayout get() = requireView().findViewById(R.id.missingTransactionsCoordinatorLayout)
val Fragment.reportSmsRecyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.reportSmsRecyclerView)
val Fragment.sendFab: com.google.android.material.floatingactionbutton.FloatingActionButton get() = requireView().findViewById(R.id.sendFab)
val Fragment.smsEmptyMessageTextView: android.widget.TextView get() = requireView().findViewById(R.id.smsEmptyMessageTextView)
