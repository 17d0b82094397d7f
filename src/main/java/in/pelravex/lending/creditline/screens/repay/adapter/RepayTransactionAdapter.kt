package `in`.pelravex.lending.creditline.screens.repay.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.pelravex.lending.core.utils.getDateStringFromDate
import `in`.pelravex.lending.core.utils.toAmountString
import `in`.pelravex.lending.creditline.R
import `in`.pelravex.lending.creditline.remote.Emi
import `in`.pelravex.lending.creditline.remote.Transaction

/**
 * The EMIs still to pay of the given transactions, one row each; a tap picks the EMI to pay.
 */
class RepayTransactionAdapter : RecyclerView.Adapter<RepayTransactionAdapter.EmiViewHolder>() {

    private var rows: List<Pair<Transaction, Emi>> = emptyList()
    private var onEmiSelected: (Emi) -> Unit = {}

    fun setTransactions(transactions: List<Transaction>) {
        rows = transactions.flatMap { transaction -> transaction.emis.filter { it.status != "CONFIRMED" }.map { transaction to it } }
        notifyDataSetChanged()
    }

    fun setOnEmiSelectedListener(listener: (Emi) -> Unit) {
        onEmiSelected = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EmiViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_repay_transaction_emi, parent, false))

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: EmiViewHolder, position: Int) {
        val (transaction, emi) = rows[position]
        with(holder.itemView) {
            findViewById<TextView>(R.id.txtEmiTransaction).text = "${transaction.txnID} · EMI ${emi.installmentNum}"
            findViewById<TextView>(R.id.txtEmiDue).text = "${emi.paymentText} ${emi.dueDate.getDateStringFromDate("dd MMM yyyy")}"
            findViewById<TextView>(R.id.txtEmiAmount).text = emi.totalPayable.toAmountString()
            findViewById<TextView>(R.id.txtEmiDue).setTextColor(ContextCompat.getColor(context, emi.statusTextColor))
            setOnClickListener { onEmiSelected(emi) }
        }
    }

    class EmiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
