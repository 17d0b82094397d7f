/*
 * Binds one balance-style account row in a RecyclerView and opens the account spend screen on tap.
 * The listener registered in init calls navigateToDetails. That method chooses home or
 * account-list directions by comparing the current destination id, names the initial and name
 * views for the transition, and navigates with them as shared elements. The adapter has to assign
 * accountId before the row can receive a click.
 */
package `in`.pelravex.personalfinancemanager.core.data.accounts

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.RecyclerView
import com.valteto.mobile.hfc.R
import `in`.pelravex.personalfinancemanager.core.ui.account.list.AccountListFragmentDirections
import `in`.pelravex.personalfinancemanager.core.ui.home.HomeNavDirections
import `in`.pelravex.personalfinancemanager.core.utils.safeNavigate

class BalanceAccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val firstCharTextView: AppCompatTextView = itemView.findViewById(R.id.accountFirstCharTextView)
    val nameTextView: TextView = itemView.findViewById(R.id.accountNameTextView)
    val balanceTextView: TextView = itemView.findViewById(R.id.balanceTextView)
    val amountTextView: TextView = itemView.findViewById(R.id.accountAmountTextView)
    val typeTextView: TextView = itemView.findViewById(R.id.accountTypeTextView)
    /**
     * Assigned during binding. Reading it unassigned throws UninitializedPropertyAccessException,
     * which happens only when a matching destination builds directions.
     */
    lateinit var accountId: String

    init {
        itemView.setOnClickListener {
            navigateToDetails()
        }
    }

    private fun navigateToDetails() {
        // Destinations other than nav_home and account_list yield null. In that case the click
        // only applies transition names and no navigation happens.
        val navDirections = when {
            Navigation.findNavController(itemView).currentDestination?.id ==
                    R.id.nav_home -> HomeNavDirections.actionToAccountSpend(accountId)
            Navigation.findNavController(itemView).currentDestination?.id ==
                    R.id.account_list -> AccountListFragmentDirections.actionToAccountSpend(accountId)
            else -> null
        }
        // Shared element transition names for the account views
        ViewCompat.setTransitionName(firstCharTextView, itemView.context.getString(R.string.first_text_transition_name))
        ViewCompat.setTransitionName(nameTextView, itemView.context.getString(R.string.name_text_transition_name))
        if (navDirections != null) {
            Navigation.findNavController(itemView).safeNavigate(
                navDirections,
                FragmentNavigatorExtras(
                    firstCharTextView to itemView.context.getString(R.string.first_text_transition_name),
                    nameTextView to itemView.context.getString(R.string.name_text_transition_name)
                )
            )
        }
    }
}
