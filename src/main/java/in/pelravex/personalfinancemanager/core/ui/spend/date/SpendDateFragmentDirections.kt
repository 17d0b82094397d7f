package `in`.pelravex.personalfinancemanager.core.ui.spend.date

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valteto.mobile.hfc.R

/**
 * Navigation actions leaving the spends by date (written in the style of Safe Args' output).
 */
class SpendDateFragmentDirections private constructor() {
    private class ActionToOrganizeCategory(private val spendIds: Array<String>) : NavDirections {
        override fun getActionId(): Int = R.id.actionToOrganizeCategory
        override fun getArguments(): Bundle = Bundle().apply { putStringArray("spendIds", spendIds) }
    }

    companion object {
        fun actionSpendDateFragmentToManualSpendFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionSpendDateFragmentToManualSpendFragment)

        fun actionToOrganizeCategory(spendIds: Array<String>): NavDirections = ActionToOrganizeCategory(spendIds)
    }
}
