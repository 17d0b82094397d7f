package `in`.pelravex.personalfinancemanager.core.ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valteto.mobile.hfc.R

/**
 * Navigation actions leaving the home pager (written in the style of Safe Args' output).
 */
class HomeViewPagerFragmentDirections private constructor() {
    /** opens the spends of one category; monthPosition is the month offset, 0 being this month */
    class ActionToSpend(val category: String) : NavDirections {
        var monthPosition: Int = 0
            private set

        fun setMonthPosition(monthPosition: Int): ActionToSpend = apply { this.monthPosition = monthPosition }

        override fun getActionId(): Int = R.id.actionToSpend

        override fun getArguments(): Bundle = Bundle().apply {
            putString("category", category)
            putInt("monthPosition", monthPosition)
        }
    }

    companion object {
        fun actionHomeViewPagerFragmentToManualSpendFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionHomeViewPagerFragmentToManualSpendFragment)

        fun actionHomeViewPagerFragmentToSpendDateFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionHomeViewPagerFragmentToSpendDateFragment)

        fun actionHomeViewPagerFragmentToCreateBudgetFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionHomeViewPagerFragmentToCreateBudgetFragment)

        fun actionHomeViewPagerFragmentToAccountListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionHomeViewPagerFragmentToAccountListFragment)

        fun actionToSpend(category: String): ActionToSpend = ActionToSpend(category)
    }
}
