/*
 * Holds the views of one transaction row, each looked up once by id when the holder is created, so
 * binding code can set the account initial, name, date, amount, account label and not-spend icon
 * directly.
 */
package `in`.pelravex.personalfinancemanager.core.data.spends

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.valteto.mobile.hfc.R

class TransactionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val accountInitial: TextView = itemView.findViewById(R.id.accountFirstCharTextView)
    val nameText: TextView = itemView.findViewById(R.id.transactionNameTextView)
    val dateText: TextView = itemView.findViewById(R.id.transactionDateTimeTextView)
    val amountText: TextView = itemView.findViewById(R.id.transactionAmountTextView)
    val accountText: TextView = itemView.findViewById(R.id.transactionAccountTextView)
    val notSpendIcon: AppCompatImageView = itemView.findViewById(R.id.notSpendImageView)

}
