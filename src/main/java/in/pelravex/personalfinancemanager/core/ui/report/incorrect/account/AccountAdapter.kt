/*
 * Lists accounts as radio-button rows. Each row is checked from the account's own selected flag.
 * After a selection changes, updateAccounts redraws only the previously selected row and the newly
 * selected row, not the whole list.
 */
package `in`.pelravex.personalfinancemanager.core.ui.report.incorrect.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.pelravex.personalfinancemanager.core.data.accounts.AccountNameNumber
import lib.core.res.ids.LayoutIds
import lib.core.res.ids.ResourceIds

class AccountAdapter : RecyclerView.Adapter<AccountViewHolder>() {

    private var accounts: List<AccountNameNumber> = emptyList()

    override fun getItemCount(): Int {
        return accounts.size
    }

    override fun onBindViewHolder(viewHolder: AccountViewHolder, index: Int) {
        // With a number, the row uses the accountNameNumber format with the capitalized name and
        // the number. Without one, it shows the name alone. If both are null, the text is null and
        // the row is blank.
        val accountNameNumberText = if (accounts[index].number != null) {
            viewHolder.itemView.context.getString(
                ResourceIds.accountNameNumber,
                accounts[index].name?.capitalize(),
                accounts[index].number
            )
        } else {
            accounts[index].name?.capitalize()
        }
        viewHolder.radioButton.text = accountNameNumberText
        // The checked state comes only from the model, so the caller must flip selected flags in
        // the list before calling updateAccounts.
        viewHolder.radioButton.isChecked = accounts[index].selected
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, index: Int): AccountViewHolder {
        val view = LayoutInflater
            .from(viewGroup.context)
            .inflate(LayoutIds.accountItem, viewGroup, false)
        return AccountViewHolder(view)
    }


    fun setAccounts(accountNumberList: List<AccountNameNumber>) {
        this.accounts = accountNumberList
        notifyDataSetChanged()
    }

    fun updateAccounts(accountNumberList: List<AccountNameNumber>, oldIndex: Int, newIndex: Int) {
        this.accounts = accountNumberList
        // -1 means there was no earlier selection to uncheck.
        if (oldIndex != -1) {
            notifyItemChanged(oldIndex)
        }
        notifyItemChanged(newIndex)
    }

}
