/*
 * Hosts the navigation graph under a toolbar used as the action bar, and recolors the toolbar and
 * status bar whenever the destination changes. onCreate installs the toolbar as the action bar
 * before listenNavChanges binds it to the nav controller. listenNavChanges also assigns
 * appBarConfiguration, which onSupportNavigateUp later reads, so up handling depends on onCreate
 * having finished first. The night mode follows the system setting, and vector drawables may be
 * loaded from resources.
 */
package `in`.pelravex.personalfinancemanager.core.ui

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.core.content.ContextCompat
import com.valteto.mobile.hfc.R

class HomeActivity : AppCompatActivity() {

    private lateinit var appBarConfiguration: AppBarConfiguration
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pfm_home)

        setSupportActionBar(findViewById(R.id.toolbar))
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        listenNavChanges()
    }
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.navHost)

        // When the controller cannot go up, the fallback listener returns false, so the call falls
        // through to the activity's default up handling.
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    private fun listenNavChanges() {
        val navController = findNavController(R.id.navHost)
        // Destinations in this set count as top level, and the action bar shows no up arrow on
        // them.
        val tlds = setOf(R.id.permissionsFragment, R.id.homeFragment)
        appBarConfiguration = AppBarConfiguration.Builder(tlds)
            .setDrawerLayout(null)
            .setFallbackOnNavigateUpListener(ConfigurationUpListener{ return@ConfigurationUpListener false })
            .build()

        setupActionBarWithNavController(navController, appBarConfiguration)
        // Runs on every destination change. Ids not listed in the when below leave the current
        // colors unchanged.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            updateForDestination(destination.id)
        }
    }

    private fun updateForDestination(destId: Int) {
        when (destId) {
            R.id.homeFragment -> applyThemeColors()
            R.id.splashFragment -> applyThemeColors()
            R.id.permissionsFragment -> applyThemeColors()
            R.id.smsListFragment -> applyThemeColors()
            R.id.smsDetailsFragment -> applyThemeColors()
        }
    }



    /**
     * Both colors come from resources, so they follow the active night-mode configuration.
     */
    private fun applyThemeColors() {
        findViewById<Toolbar>(R.id.toolbar).also {
            it.setBackgroundColor(ContextCompat.getColor(this, R.color.toolbarColor))

            // statusBarColor is available only from API 21, so older devices keep their default
            // status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window?.let { it.statusBarColor = ContextCompat.getColor(this, R.color.statusBarColor) }
            }
        }
    }

}
