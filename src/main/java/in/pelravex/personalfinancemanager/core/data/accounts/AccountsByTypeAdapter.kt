/*
 * Lists account sections, one row per AccountsByType, each with a title and a nested RecyclerView
 * that an AccountListAdapter fills with that section's accounts.
 */
package `in`.pelravex.personalfinancemanager.core.data.accounts

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import lib.core.res.ids.LayoutIds
import ui.decoration.DividerDecoration

class AccountsByTypeAdapter : RecyclerView.Adapter<AccountSectionViewHolder>() {

    private var accountsByType: List<AccountsByType> = emptyList()

    fun setAccountsByType(accountsByType: List<AccountsByType>) {
        this.accountsByType = accountsByType
        notifyDataSetChanged()
    }

    /**
     * Nested scrolling is turned off so the inner list moves with the outer one. The divider is
     * added only when none exists, so rebinding a recycled holder does not stack dividers.
     */
    private fun setupRecyclerView(view: RecyclerView, adapter: AccountListAdapter) {
        view.setNestedScrollingEnabled(false)
        view.setAdapter(adapter)
        if (view.itemDecorationCount == 0) view.addItemDecoration(DividerDecoration())
    }

    private fun bindAccounts(list: List<AccountEntity>, adapter: AccountListAdapter) {
        adapter.setAccountEntities(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountSectionViewHolder {
        return AccountSectionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.accountSectionItem, parent, false)
        )
    }

    override fun onBindViewHolder(holder: AccountSectionViewHolder, position: Int) {
        // The title is the type name plus the account count; for example, type bank with 3
        // accounts gives "bank (3)" before capitalize() is applied.
        holder.accountTitleTextView.text =
            "${
                accountsByType[position].accountType.accountType
            } (${accountsByType[position].accountList.size})".capitalize()
        // A new AccountListAdapter is created on every bind and replaces the one the recycled
        // holder had.
        val adapter = AccountListAdapter()
        setupRecyclerView(holder.accountListRecyclerView, adapter)
        bindAccounts(accountsByType[position].accountList, adapter)
    }

    override fun getItemCount(): Int {
        return accountsByType.size
    }
}
