// Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the views of layout
// spend_view_pager_fragment that its fragment uses, looked up by id in the fragment's view.
package kotlinx.android.synthetic.main.spend_view_pager_fragment

import androidx.fragment.app.Fragment
import com.valteto.mobile.hfc.R

val Fragment.categoryExpenseTextView: android.widget.TextView get() = requireView().findViewById(R.id.categoryExpenseTextView)
val Fragment.collapsing_layout: com.google.android.material.appbar.CollapsingToolbarLayout get() = requireView().findViewById(R.id.collapsing_layout)
val Fragment.fabUnCategorize: com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton get() = requireView().findViewById(R.id.fabUnCategorize)
val Fragment.monthTextView: android.widget.TextView get() = requireView().findViewById(R.id.monthTextView)
val Fragment.pager: androidx.viewpager.widget.ViewPager get() = requireView().findViewById(R.id.pager)
val Fragment.tab_layout: com.google.android.material.tabs.TabLayout get() = requireView().findViewById(R.id.tab_layout)
