/*
 * Looks up a week row's six child views once when the holder is created, so binding reuses them
 * for every position the holder is recycled into.
 */
package `in`.pelravex.personalfinancemanager.core.ui.budget

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valteto.mobile.hfc.R
import `in`.pelravex.personalfinancemanager.core.utils.CreditProgressView

class WeekBudgetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val numberText: TextView = itemView.findViewById(R.id.numberTextView)
    val spendText: TextView = itemView.findViewById(R.id.spendTextView)
    val remarkText: TextView = itemView.findViewById(R.id.remarkTextView)
    val totalSpendText: TextView = itemView.findViewById(R.id.totalSpendTextView)
    val totalSuggestedSpendText: TextView = itemView.findViewById(R.id.totalSuggestedSpendTextView)
    val spendProgressView: CreditProgressView = itemView.findViewById(R.id.spendProgressView)

    /**
     * Setting any listener, even an empty one, makes the row clickable, so the row takes the taps.
     */
    init {
        // Rows take clicks but do nothing with them
        itemView.setOnClickListener {

        }
    }
}
