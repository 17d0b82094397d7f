package `in`.pelravex.personalfinancemanager.core.ui.spend.category

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.valteto.mobile.hfc.R
import `in`.pelravex.personalfinancemanager.core.ui.report.SpendAccountDirections

/** the category whose spends are shown, and the month offset (0: this month) */
data class SpendViewPagerFragmentArgs(val category: String, val monthPosition: Int = 0) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpendViewPagerFragmentArgs {
            bundle.classLoader = SpendViewPagerFragmentArgs::class.java.classLoader
            val category = requireNotNull(bundle.getString("category")) { "Required argument \"category\" is missing" }
            return SpendViewPagerFragmentArgs(category, bundle.getInt("monthPosition", 0))
        }
    }
}

/**
 * Navigation actions leaving the category spends (written in the style of Safe Args' output).
 */
class SpendViewPagerFragmentDirections private constructor() {
    class ActionToUnCategorized : NavDirections {
        var monthPosition: Int = 0
            private set

        fun setMonthPosition(monthPosition: Int): ActionToUnCategorized = apply { this.monthPosition = monthPosition }
        override fun getActionId(): Int = R.id.actionToUnCategorized
        override fun getArguments(): Bundle = Bundle().apply { putInt("monthPosition", monthPosition) }
    }

    companion object {
        fun actionToUnCategorized(): ActionToUnCategorized = ActionToUnCategorized()
    }
}

/** the spends to re-categorize */
data class OrganizeCategoryBottomSheetArgs(val spendIds: Array<String>) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrganizeCategoryBottomSheetArgs =
            OrganizeCategoryBottomSheetArgs(requireNotNull(bundle.getStringArray("spendIds")) { "Required argument \"spendIds\" is missing" })
    }
}

/**
 * Navigation actions leaving the category sheet (written in the style of Safe Args' output).
 */
class OrganizeCategoryBottomSheetDirections private constructor() {
    companion object {
        fun actionToIncorrectData(spendId: String?, accountId: String?): NavDirections =
            SpendAccountDirections(R.id.actionOrganizeCategoryToIncorrectData, spendId, accountId)
    }
}
