package `in`.pelravex.personalfinancemanager.core.ui.report.missing

import androidx.navigation.NavDirections
import com.valteto.mobile.hfc.R
import `in`.pelravex.personalfinancemanager.core.ui.report.SpendAccountDirections

/**
 * Navigation actions leaving the missing-transactions report (written in the style of Safe Args'
 * output).
 */
class MissingTransactionsFragmentDirections private constructor() {
    companion object {
        fun actionToComplete(spendId: String?, accountId: String?): NavDirections =
            SpendAccountDirections(R.id.actionToComplete, spendId, accountId)
    }
}
