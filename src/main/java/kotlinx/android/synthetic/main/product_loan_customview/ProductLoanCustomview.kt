// The views of layout product_loan_customview, as the Kotlin Android Extensions plugin would give
// them to a LayoutContainer (a view holder): looked up in its container view by id.
package kotlinx.android.synthetic.main.product_loan_customview

import android.view.View
import android.widget.TextView
import com.valteto.mobile.hfc.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.txtLoanProduct: TextView get() = containerView!!.findViewById(R.id.txtLoanProduct)
val LayoutContainer.cardLoanProduct: View get() = containerView!!.findViewById(R.id.cardLoanProduct)
