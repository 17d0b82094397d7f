package `in`.pelravex.personalfinancemanager.core.ui.intro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valteto.mobile.hfc.R

/**
 * Navigation actions leaving the intro pages (written in the style of Safe Args' output).
 */
class IntroViewPagerFragmentDirections private constructor() {
    companion object {
        fun actionIntroViewPagerFragmentToHomeViewPagerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionIntroViewPagerFragmentToHomeViewPagerFragment)
    }
}
