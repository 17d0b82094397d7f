/*
 * Caches the views of one transaction row and routes taps on it. A long press, or any tap while
 * the shared SpendsAdapter.selectionMode flag is set, runs the onClick callback that the owner
 * assigns. Otherwise a tap navigates to the details screen with a shared-element transition.
 * Binding code must set spendId before the first plain tap, since openDetails reads it.
 */
package `in`.pelravex.personalfinancemanager.core.data.spends

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.RecyclerView
import com.valteto.mobile.hfc.R

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Being lateinit, reading it before a bind assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var spendId: String

    val container: ConstraintLayout = itemView.findViewById(R.id.clTransactionContainer)
    val categoryImageView: AppCompatImageView = itemView.findViewById(R.id.transactionCategoryImageView)
    val nameText: TextView = itemView.findViewById(R.id.transactionNameTextView)
    val dateText: TextView = itemView.findViewById(R.id.transactionDateTimeTextView)
    val amountText: TextView = itemView.findViewById(R.id.transactionAmountTextView)
    val accountText: TextView = itemView.findViewById(R.id.transactionAccountTextView)

    val notSpendIcon: AppCompatImageView = itemView.findViewById(R.id.notSpendImageView)

    init {

        itemView.setOnClickListener {
            if (SpendsAdapter.selectionMode) onLongPress()
            else openDetails()
        }

        itemView.setOnLongClickListener {
            onLongPress()
        }
    }

    private fun openDetails() {

        itemView.context.apply {
            // Transition names are set on the source views and repeated in the extras below; both
            // must use the same strings for the shared-element animation to match.
            ViewCompat.setTransitionName(categoryImageView, getString(R.string.categoryImageTransition))
            ViewCompat.setTransitionName(nameText, getString(R.string.nameTransition))
            ViewCompat.setTransitionName(dateText, getString(R.string.dateTransition))
        }

        val control = Navigation.findNavController(itemView)

        val bundle = Bundle().apply {
            putString("spendId", spendId)
        }

        val extras = FragmentNavigatorExtras(
            categoryImageView to itemView.context.getString(R.string.categoryImageTransition),
            nameText to itemView.context.getString(R.string.nameTransition),
            dateText to itemView.context.getString(R.string.dateTransition)
        )

        control.navigate(R.id.spendDetailsFragment, bundle, null, extras)
    }

    /**
     * Defaults to a no-op, so a long press does nothing until the owner assigns a callback.
     */
    var onClick: () -> Unit = { }

    /**
     * Returns true so the long click counts as consumed and no normal click follows it.
     */
    private fun onLongPress(): Boolean {
        onClick()
        return true
    }

}
