/*
 * Binds paged CategoryState items into TransactionViewHolder rows. PagedListAdapter feeds the
 * pages and uses diffCallback to match rows by spend id and to detect content changes. Binding
 * tints the initial badge with the category colour. It also shows the merchant, date, account and
 * a coloured amount, and toggles the not-spend icon.
 */
package `in`.pelravex.personalfinancemanager.core.data.spends

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.valteto.mobile.hfc.R
import `in`.pelravex.personalfinancemanager.core.data.categories.CategoryState
import `in`.pelravex.personalfinancemanager.core.utils.capitalize
import `in`.pelravex.personalfinancemanager.core.utils.formatCurrency
import `in`.pelravex.personalfinancemanager.core.utils.noDecimal
import `in`.pelravex.personalfinancemanager.core.utils.dateMonthYear

class SpendListAdapter :
    PagedListAdapter<CategoryState, TransactionViewHolder>(diffCallback) {

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<CategoryState>() {

            // Two items whose spends are both null, or whose ids are both null, count as the same
            // item.
            override fun areItemsTheSame(oldItem: CategoryState, newItem: CategoryState): Boolean {
                return oldItem.spend?.id == newItem.spend?.id
            }

            override fun areContentsTheSame(oldItem: CategoryState, newItem: CategoryState): Boolean {
                // Relies on CategoryState's equals; if that compares by identity, every new
                // instance is rebound.
                return oldItem == newItem
            }
        }

    }

    // Colours the amount by transaction type and shows it
    private fun styleAmount(context: Context, view: TextView, amount: String?, type: String?) {
        if (type == "debit") {
            view.setTextColor(ContextCompat.getColor(context, R.color.debit))
            view.text = amount
        } else {
            view.setTextColor(ContextCompat.getColor(context, R.color.credit))
            view.text = context.getString(R.string.amountFormat, amount)
        }
    }

    // Binds a view holder to a transaction item
    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {

        // getItem returns null for placeholders not yet loaded, and the row is then left as it was
        // last bound.
        val spendAndCategory = getItem(position) ?: return

        val category = spendAndCategory.category
        val spend = spendAndCategory.spend

        // Without a colour the badge keeps whatever tint a recycled holder had.
        category?.color?.let {
            ViewCompat.setBackgroundTintList(
                holder.accountInitial,
                ColorStateList.valueOf(Color.parseColor(it))
            )
        }

        val consider = spend?.consider

        if (consider == true) {
            holder.notSpendIcon.visibility = View.GONE
        } else {
            holder.notSpendIcon.visibility = View.VISIBLE
        }

        val merchant = spend?.merchant

        // The badge text comes from the capitalize utility, while the name uses the String
        // extension on the same merchant.
        holder.accountInitial.text = capitalize(merchant)
        holder.nameText.text = merchant?.capitalize()
        holder.dateText.text = spend?.time?.dateMonthYear()

        val amount = spend?.amount?.let { formatCurrency(it) }?.noDecimal()

        holder.amountText.text = amount

        val transactionType = spend?.type

        // Overrides the plain text just set: credit amounts get the amountFormat wrapper, and
        // debits keep it and gain the debit colour.
        styleAmount(holder.itemView.context, holder.amountText, amount, transactionType)

        // Unlike SpendAdapter, the account number shows whatever the tag is.
        holder.accountText.text = spend?.accountNumber
    }

    // Inflates the view holder from layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val transactionItemLayout =
            LayoutInflater.from(parent.context).inflate(R.layout.transaction_item, parent, false)
        return TransactionViewHolder(transactionItemLayout)
    }

}
