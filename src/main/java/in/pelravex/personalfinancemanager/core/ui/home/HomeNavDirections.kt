package `in`.pelravex.personalfinancemanager.core.ui.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valteto.mobile.hfc.R

/**
 * The graph's global actions (written in the style of Safe Args' output).
 */
class HomeNavDirections private constructor() {
    private class ActionToAccountSpend(private val accountId: String) : NavDirections {
        override fun getActionId(): Int = R.id.actionToAccountSpend
        override fun getArguments(): Bundle = Bundle().apply { putString("accountId", accountId) }
    }

    companion object {
        fun actionToAccountSpend(accountId: String): NavDirections = ActionToAccountSpend(accountId)
    }
}
