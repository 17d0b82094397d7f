package `in`.pelravex.lending.dashboard

import androidx.navigation.ActionOnlyNavDirections
import com.valteto.mobile.hfc.R
import androidx.navigation.NavDirections

/**
 * Navigation actions out of the dashboard: the logo menu's loans and home items.
 */
class PelraVexDashboardFragmentDirections private constructor() {
    companion object {
        fun toLoans(): NavDirections = ActionOnlyNavDirections(R.id.toLoans)

        fun toHome(): NavDirections = ActionOnlyNavDirections(R.id.toHome)
    }
}
