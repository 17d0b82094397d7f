/*
 * Holds no state; the intro fragment requests it from ViewModelProvider.
 */
package `in`.pelravex.personalfinancemanager.core.ui.intro

import androidx.lifecycle.ViewModel

class IntroViewPagerViewModel : ViewModel()
