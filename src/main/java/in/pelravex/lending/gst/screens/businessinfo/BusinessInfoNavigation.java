/*
 * Supplies the navigation action that opens the business-info screen through one shared companion
 * object.
 */
package in.pelravex.lending.gst.screens.businessinfo;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.pelravex.lending.gst.ActionIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BusinessInfoNavigation {

    public static final NavActions companion = new NavActions((DefaultConstructorMarker) null);

    public static final class NavActions {

        private NavActions() {
        }

        /**
         * The marker argument is unused, and the companion field passes null for it. This
         * constructor just delegates to the private one.
         */
        public NavActions(final DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections getBusinessInfoAction() {
            // Each call builds a new NavDirections with no arguments from the action id held in
            // ActionIds.
            return new ActionOnlyNavDirections(ActionIds.businessInfoAction);
        }
    }
}
