/*
 * Shows each loan product name as a row in a RecyclerView and opens a product web page when a
 * row's card is tapped. onCreateViewHolder inflates the row layout into a ProductLoanholder.
 * onBindViewHolder then hands that holder the whole list and the context, and the holder reads its
 * own entry by adapterPosition rather than by the position argument.
 */
package com.valteto.mobile.hfc.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valteto.mobile.hfc.R
import com.valteto.mobile.hfc.utils.Utils
import com.valteto.mobile.hfc.widgets.TypefacedTextView
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.product_loan_customview.*

class LoanProductAdapter(private val loanProducts: List<String>, private val context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return loanProducts.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProductLoanholder).bindProduct(loanProducts, context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.product_loan_customview, parent, false)
        return ProductLoanholder(view)
    }

    // The holder exposes containerView through LayoutContainer so the synthetic txtLoanProduct and
    // cardLoanProduct lookups resolve inside this row, and a null view fails at the !! when the
    // holder is built.
    class  ProductLoanholder( override val containerView: View?) :  RecyclerView.ViewHolder(containerView!!), LayoutContainer{

        fun bindProduct(populatedList: List<String>?, context: Context?) {
            val mTvselectedList = txtLoanProduct as TypefacedTextView
            // A null list leaves the row text null instead of throwing.
            mTvselectedList.text = populatedList?.get(adapterPosition)
            cardLoanProduct.setOnClickListener {
                var webPageUrl: String? = null
                // The page is picked by row position, so positions 0 to 4 must stay in the same
                // order as the product list, and any other position leaves webPageUrl null when it
                // is passed on.
                if(adapterPosition == 0){
                    webPageUrl = "https://www.lender.example/gold-loans"
                } else if(adapterPosition == 1){
                    webPageUrl = "https://www.lender.example/home-loans"
                } else if (adapterPosition == 2){
                    webPageUrl = "https://www.lender.example/sme-loans"
                } else if (adapterPosition == 3){
                    webPageUrl = "https://www.lender.example/personal-loans"
                } else if (adapterPosition == 4){
                    webPageUrl = "https://www.lender.example/loan-against-securities"
                }
                Utils.openWebPage(context, webPageUrl)
            }
        }

    }

}
