/*
 * Creates navigation actions to signDestination and verifyDestination. Each static method forwards
 * to the matching Companion method, which returns a new ActionOnlyNavDirections carrying no
 * arguments on every call, so returned actions are never shared.
 */
package in.pelravex.lending.esign.screens.sign;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.pelravex.lending.esign.ViewIds;

public final class SignNavDirections {

    public static final Companion Companion = new Companion();

    public static NavDirections signNavDirections() {
        return Companion.signNavDirections();
    }

    public static NavDirections verifyNavDirections() {
        return Companion.verifyNavDirections();
    }

    public static final class Companion {

        public final NavDirections signNavDirections() {
            return new ActionOnlyNavDirections(ViewIds.signDestination);
        }

        public final NavDirections verifyNavDirections() {
            return new ActionOnlyNavDirections(ViewIds.verifyDestination);
        }

        /**
         * Private, so the static Companion field is the only instance.
         */
        private Companion() {
        }
    }
}
