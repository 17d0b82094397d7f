/*
 * Caches two text views and a nested RecyclerView from an inflated row, looked up once at
 * construction so later binding skips repeated lookups.
 */
package `in`.pelravex.personalfinancemanager.core.data.spends

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valteto.mobile.hfc.R

class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val monthTransactions: TextView = itemView.findViewById(R.id.transactionMonthTextView)
    val monthSpends: TextView = itemView.findViewById(R.id.monthSpendTextView)
    val spendContainer: RecyclerView = itemView.findViewById(R.id.monthSpendRecyclerView)
}
