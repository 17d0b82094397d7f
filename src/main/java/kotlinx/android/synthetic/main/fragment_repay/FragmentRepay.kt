// The views of layout fragment_repay, as the Kotlin Android Extensions plugin would give them to
// a fragment: looked up in the fragment's view by id.
package kotlinx.android.synthetic.main.fragment_repay

import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import `in`.pelravex.lending.payment.R

val Fragment.progressBar: ProgressBar get() = requireView().findViewById(R.id.progressBar)
val Fragment.emptyState: View get() = requireView().findViewById(R.id.emptyState)
val Fragment.emiPager: ViewPager get() = requireView().findViewById(R.id.emiPager)
val Fragment.lvEmiInfo: View get() = requireView().findViewById(R.id.lvEmiInfo)
