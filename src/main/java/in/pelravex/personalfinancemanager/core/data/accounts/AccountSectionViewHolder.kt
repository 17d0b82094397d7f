/*
 * Caches the title TextView and the nested RecyclerView of one inflated section row, looked up
 * once at creation, for AccountsByTypeAdapter to fill on bind.
 */
package `in`.pelravex.personalfinancemanager.core.data.accounts

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lib.core.res.ids.ViewIds

class AccountSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val accountTitleTextView: TextView = itemView.findViewById(ViewIds.accountTitleTextView)
    val accountListRecyclerView: RecyclerView = itemView.findViewById(ViewIds.accountListRecyclerView)
}
