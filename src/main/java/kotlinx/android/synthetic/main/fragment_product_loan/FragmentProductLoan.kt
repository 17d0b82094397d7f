// The views of layout fragment_product_loan, as the Kotlin Android Extensions plugin would give
// them to a fragment: looked up in the fragment's view by id.
package kotlinx.android.synthetic.main.fragment_product_loan

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valteto.mobile.hfc.R

val Fragment.rv_loan_products: RecyclerView get() = requireView().findViewById(R.id.rv_loan_products)
