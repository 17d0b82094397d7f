package in.pelravex.bankpennydrop.screens.banklist;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.pelravex.bankpennydrop.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Provides actions to navigate from this screen.
 */
public final class BankListNavigation {
    /** Companion holding the navigation actions. */
    public static final Companion instance = new Companion(null);

    /**
     * Holds the navigation actions of this screen.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this only delegates to the private constructor so the
         * static instance can be built.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Used to create action for navigation.
         *
         * @return {@link NavDirections} for the bank list action
         */
        public final NavDirections createNavAction() {
            int navId = ViewIds.actionBankList;
            // ActionOnlyNavDirections carries only the action id and passes no arguments to the
            // destination.
            return new ActionOnlyNavDirections(navId);
        }
    }
}
