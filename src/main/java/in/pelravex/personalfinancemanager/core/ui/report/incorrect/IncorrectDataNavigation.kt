package `in`.pelravex.personalfinancemanager.core.ui.report.incorrect

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.valteto.mobile.hfc.R
import `in`.pelravex.personalfinancemanager.core.ui.report.SpendAccountDirections

/** the spend and the account the report is about; both null for a general report */
data class IncorrectDataFragmentArgs(val spendId: String? = null, val accountId: String? = null) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("spendId", spendId)
        putString("accountId", accountId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IncorrectDataFragmentArgs =
            IncorrectDataFragmentArgs(bundle.getString("spendId"), bundle.getString("accountId"))
    }
}

/**
 * Navigation actions leaving the incorrect-data report (written in the style of Safe Args' output).
 */
class IncorrectDataFragmentDirections private constructor() {
    companion object {
        fun actionToCompleteFragment(spendId: String?, accountId: String?): NavDirections =
            SpendAccountDirections(R.id.actionToCompleteFragment, spendId, accountId)
    }
}
