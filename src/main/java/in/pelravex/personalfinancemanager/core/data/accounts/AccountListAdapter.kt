/*
 * Shows one row per AccountEntity. setAccountEntities swaps the list and redraws every row,
 * onCreateViewHolder inflates the balance row layout, and onBindViewHolder fills the tint,
 * initial, name, balance, label and type from the entity at that position, then stores its hash on
 * the holder.
 */
package `in`.pelravex.personalfinancemanager.core.data.accounts

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.pelravex.personalfinancemanager.core.utils.capitalize
import `in`.pelravex.personalfinancemanager.core.utils.formatCurrency
import `in`.pelravex.personalfinancemanager.core.utils.noDecimal
import lib.core.res.ids.LayoutIds
import lib.core.res.ids.ResourceIds

class AccountListAdapter :
    RecyclerView.Adapter<BalanceAccountViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until a list is supplied.
     */
    private var accountEntities: List<AccountEntity> =
        emptyList()

    /**
     * Keeps the caller's list by reference and calls notifyDataSetChanged, so every visible row
     * rebinds; a changed list has to be passed in again to show up.
     */
    fun setAccountEntities(accountEntityList: List<AccountEntity>) {
        accountEntities = accountEntityList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BalanceAccountViewHolder, position: Int) {
        val context = holder.itemView.context
        val accountEntity = accountEntities[position].color
        // The colour string goes through Color.parseColor, which throws IllegalArgumentException
        // for text it cannot parse, so a stored colour must be in a form it accepts.
        if (accountEntity != null) ViewCompat.setBackgroundTintList(
            holder.firstCharTextView,
            ColorStateList.valueOf(Color.parseColor(accountEntity))
        )
        holder.firstCharTextView.text = capitalize(
            accountEntities[position].company
        )

        // Setting account name
        if (accountEntities[position].number != null) holder.nameTextView.text =
            context.getString(
                ResourceIds.accountNameWithNumber,
                accountEntities[position].company?.capitalize(),
                accountEntities[position].number
            ) else holder.nameTextView.text = accountEntities[position].company?.capitalize()

        // Setting account latest balance
        val balance = accountEntities[position].latestBalance?.let { formatCurrency(it) }
        // A null balance yields an empty string instead of leaving the old text, so a recycled row
        // never shows the previous account's amount.
        holder.amountTextView.text = balance?.noDecimal() ?: ""

        // Setting account latest balance
        holder.balanceTextView.text = context.getString(ResourceIds.latestBalanceLabel)

        // Setting card type
        holder.typeTextView.text = accountEntities[position].type?.capitalize()
        holder.accountId = accountEntities[position].accountHash
    }

    override fun getItemCount(): Int {
        return accountEntities.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BalanceAccountViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutIds.balanceAccountItem, parent, false)
        return BalanceAccountViewHolder(view)
    }
}
