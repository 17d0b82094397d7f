/*
 * Supplies one shared destination-change listener that the activity registers on its
 * NavController; the callback body is empty, so each destination change is received and ignored.
 */
package in.pelravex.bankconnectmodule;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

// start of Destination Change Listener
final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public static final NavDestinationListener INSTANCE;


    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
    }

    static {
        NavDestinationListener listener = new NavDestinationListener();
        INSTANCE = listener;
    }
}
// End of Destination Change Listener
