package `in`.pelravex.lending.dashboard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.valteto.mobile.hfc.R
import `in`.pelravex.lending.core.utils.setCallbackResult

/**
 * Hosts the dashboard's navigation graph: the dashboard with the journey's home, the loan amount
 * screen, the loan sheets and the profile. Back from the dashboard ends the journey with MW500.
 */
class PelraVexDashboardActivity : AppCompatActivity() {
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dashboard_activity)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val navController = Navigation.findNavController(this, R.id.navHostFragment)
        appBarConfiguration = AppBarConfiguration.Builder(R.id.dashboardFragment).build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
    }

    override fun onSupportNavigateUp(): Boolean =
        NavigationUI.navigateUp(Navigation.findNavController(this, R.id.navHostFragment), appBarConfiguration) ||
                super.onSupportNavigateUp()

    override fun onBackPressed() {
        if (Navigation.findNavController(this, R.id.navHostFragment).currentDestination?.id == R.id.dashboardFragment) {
            setCallbackResult("MW500", "Dashboard", "User exit")
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
