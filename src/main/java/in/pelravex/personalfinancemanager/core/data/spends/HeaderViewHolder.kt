/*
 * Caches the two text views of an inflated header row at construction, so binding code can set
 * month text without repeated lookups.
 */
package `in`.pelravex.personalfinancemanager.core.data.spends

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valteto.mobile.hfc.R

class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val monthText: TextView = itemView.findViewById(R.id.transactionMonthTextView)
    val monthSpendText: TextView = itemView.findViewById(R.id.monthSpendTextView)

}
