/*
 * Shows a list of accounts as chip rows. setAccounts replaces the whole list and rebinds every
 * row, and each bind writes the chip label and the account hash into the holder, which its click
 * handler uses later.
 */
package `in`.pelravex.personalfinancemanager.core.ui.spend.create

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import `in`.pelravex.personalfinancemanager.core.data.accounts.AccountNameNumber

import lib.core.res.ids.LayoutIds

class AccountAdapter : RecyclerView.Adapter<AccountViewHolder>() {
    private var accounts: List<AccountNameNumber> = emptyList()

    override fun getItemCount(): Int {
        return accounts.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        return AccountViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.accountItem, parent, false)
        )
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val account = accounts[position]
        // A null number shows the name alone; otherwise name and number are joined with one space,
        // so "Cash" and "1234" give "Cash 1234".
        holder.accountChip.text = if (account.number == null) account.name else account.name + " " + account.number
        holder.accountHash = account.hash
    }

    fun setAccounts(accounts: List<AccountNameNumber>) {
        this.accounts = accounts
        notifyDataSetChanged()
    }
}
