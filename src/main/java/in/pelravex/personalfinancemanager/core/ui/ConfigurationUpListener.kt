/*
 * Wraps a Boolean-returning lambda as the navigation up fallback listener, so onNavigateUp returns
 * whatever the lambda yields.
 */
package `in`.pelravex.personalfinancemanager.core.ui

import androidx.navigation.ui.AppBarConfiguration

class ConfigurationUpListener(private val onUpCheck: () -> Boolean) : AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean {
        return this.onUpCheck.invoke()
    }
}
