/*
 * Builds navigation directions for the three step destinations; each factory call wraps one action
 * id from DashboardIds in an ActionOnlyNavDirections, which carries no arguments.
 */
package in.pelravex.lending.dashboard.home;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.pelravex.lending.dashboard.DashboardIds;

public final class HomeNavActions {
    /**
     * Factory has a private constructor, so callers reach the builders only through this field.
     */
    public static final HomeNavActions.Factory factory = new HomeNavActions.Factory();

    public static final class Factory {
        private Factory() {
        }

        public final NavDirections navToStepOne() {
            return (NavDirections)(new ActionOnlyNavDirections(DashboardIds.actionStepOne));
        }

        public final NavDirections navToStepTwo() {
            return (NavDirections)(new ActionOnlyNavDirections(DashboardIds.actionStepTwo));
        }

        public final NavDirections navToStepThree() {
            return (NavDirections)(new ActionOnlyNavDirections(DashboardIds.actionStepThree));
        }
    }
}
