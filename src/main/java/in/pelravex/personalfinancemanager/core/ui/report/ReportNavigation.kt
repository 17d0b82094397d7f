package `in`.pelravex.personalfinancemanager.core.ui.report

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valteto.mobile.hfc.R

/** an action that hands on a spend id and an account id, either of them null */
internal class SpendAccountDirections(private val actionId: Int, private val spendId: String?,
                                      private val accountId: String?) : NavDirections {
    override fun getActionId(): Int = actionId
    override fun getArguments(): Bundle = Bundle().apply {
        putString("spendId", spendId)
        putString("accountId", accountId)
    }
}

/**
 * Navigation actions leaving the report menu (written in the style of Safe Args' output).
 */
class ReportFragmentDirections private constructor() {
    companion object {
        fun actionReportFragmentToIncorrectDataFragment(spendId: String?, accountId: String?): NavDirections =
            SpendAccountDirections(R.id.actionReportFragmentToIncorrectDataFragment, spendId, accountId)

        fun actionReportFragmentToMissingTransactionsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionReportFragmentToMissingTransactionsFragment)
    }
}
