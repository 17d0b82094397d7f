/*
 * Gives navigation directions for the bank-details action through a Companion singleton and a
 * static forwarder. Each call returns a new ActionOnlyNavDirections for that action id, and it
 * carries no arguments.
 */
package in.pelravex.bankpennydrop.screens.bankdetails;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.pelravex.bankpennydrop.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BankDetailsNavigator {

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * @return navigation directions for the bank details action
         */
        public final NavDirections getDirections() {
            return new ActionOnlyNavDirections(ViewIds.actionBankDetails);
        }
    }

    /**
     * Built once when the class loads; the marker constructor ignores its argument, so null is
     * passed.
     */
    public static final BankDetailsNavigator.Companion Companion = new Companion(null);

    // Kotlin callers reach the Companion's method through the class.
    public static NavDirections getDirections() {
        return Companion.getDirections();
    }
}
