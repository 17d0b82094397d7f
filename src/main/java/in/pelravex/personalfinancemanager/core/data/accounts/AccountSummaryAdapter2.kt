/*
 * Shows one row per AccountEntity using the account amount layout. setAccountEntities replaces the
 * list and redraws all rows. onBindViewHolder sets the tint, initial, name, balance and type from
 * the entity at that position, then a balance-date line and the account hash on the holder.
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
import `in`.pelravex.personalfinancemanager.core.utils.dateMonth
import lib.core.res.ids.LayoutIds
import lib.core.res.ids.ResourceIds

class AccountSummaryAdapter2 :
    RecyclerView.Adapter<AccountAmountViewHolder>() {
    private var accountEntities: List<AccountEntity> =
        emptyList()

    fun setAccountEntities(accountEntityList: List<AccountEntity>) {
        accountEntities = accountEntityList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AccountAmountViewHolder, position: Int) {
        val context = holder.itemView.context
        val accountEntity = accountEntities[position].color
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so a stored
        // colour must be in a form it accepts.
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

        // Setting account amount
        val balance = accountEntities[position].latestBalance?.let { formatCurrency(it) }
        // Uses an empty string for a null balance so a recycled row drops the previous amount.
        holder.amountTextView.text = balance?.noDecimal() ?: ""

        // Setting account type
        holder.typeTextView.text = accountEntities[position].type?.capitalize()

        // Setting account details
        val latestBalanceDate =
            if (accountEntities[position].latestBalanceDate != null) {
                // When a date is present, the text is the balanceAsOfDate string resource with
                // dateMonth() of that date filled into its placeholder.
                context.getResources().getString(
                    ResourceIds.balanceAsOfDate,
                    accountEntities[position].latestBalanceDate?.dateMonth()
                )
                    ?: accountEntities[position].latestBalanceDate ?: ""
            } else {
                // In this branch latestBalanceDate is null, so the result is always an empty
                // string.
                accountEntities[position].latestBalanceDate ?: ""
            }
        // Assigned even when empty, which clears any text left from a recycled row.
        holder.balanceTextView.text = latestBalanceDate
        // The account hash travels with the holder so the row keeps its account's identifier.
        holder.accountId = accountEntities[position].accountHash
    }

    override fun getItemCount(): Int {
        return accountEntities.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountAmountViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutIds.accountAmountItem, parent, false)
        return AccountAmountViewHolder(view)
    }
}
