package `in`.pelravex.personalfinancemanager.core.ui.report.complete

import android.os.Bundle
import androidx.navigation.NavArgs

/** the spend and the account the finished report was about, either of them null */
data class CompleteFragmentArgs(val spendId: String? = null, val accountId: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompleteFragmentArgs =
            CompleteFragmentArgs(bundle.getString("spendId"), bundle.getString("accountId"))
    }
}
