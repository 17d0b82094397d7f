/*
 * Builds the navigation actions that leave the payment screen for the completion screen. The
 * static methods forward to the Companion. One method returns an action with no arguments under
 * ViewIds.actionToComplete. The other returns an ActionToPelraVexFragmentComplete under
 * ViewIds.actionToCompleteWithStatus, and that action carries an explicit status in its arguments
 * Bundle. The status decides which animation the completion screen plays and whether it reports
 * success or failure.
 */
package in.pelravex.lending.creditline.screens.cashfree;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.pelravex.lending.creditline.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CashfreePaymentFragmentDirections {
    public static final Companion Companion = new Companion(null);

    // Kotlin callers reach the Companion's methods through the class.
    public static NavDirections actionToComplete() {
        return Companion.actionToComplete();
    }

    public static NavDirections actionToCompleteWithStatus(boolean status) {
        return Companion.actionToCompleteWithStatus(status);
    }

    /**
     * The action's only argument is status. The "status" key must match the key
     * PelraVexFragmentCompleteArgs.fromBundle reads.
     */
    private static final class ActionToPelraVexFragmentComplete implements NavDirections {
        private final boolean status;

        public ActionToPelraVexFragmentComplete() {
            // Passing mask 1 makes the three-argument constructor ignore the false given here, so
            // this constructor yields status true.
            this(false, 1, null);
        }

        public ActionToPelraVexFragmentComplete(boolean status2) {
            this.status = status2;
        }

        // Bit 0 of the mask selects the default value (true) for status.
        public ActionToPelraVexFragmentComplete(boolean status, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? true : status);
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changes a caller makes to it do not reach
            // this action or later calls.
            Bundle result = new Bundle();
            // The key is written for both values, so the destination never falls back to its own
            // default when this action is used.
            result.putBoolean("status", this.status);
            return result;
        }

        @Override
        public int getActionId() {
            // Every instance shares this action ID whatever its status; only the arguments Bundle
            // tells two instances apart.
            return ViewIds.actionToCompleteWithStatus;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ActionToPelraVexFragmentComplete) {
                    ActionToPelraVexFragmentComplete actionToPelraVexFragmentComplete = (ActionToPelraVexFragmentComplete) other;
                    // The action ID is constant, so status is the only field that equality needs
                    // to compare.
                    if (this.status == actionToPelraVexFragmentComplete.status) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // true hashes to 1 and false to 0, which agrees with equals comparing status alone.
            boolean value = this.status;
            if (value) {
                return 1;
            }
            return value ? 1 : 0;
        }

        @Override
        public String toString() {
            return "ActionPelraVexCashfreePaymentFragmentToPelraVexFragmentComplete(status=" + this.status + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * This action carries no status argument. A destination reading PelraVexFragmentCompleteArgs
         * therefore falls back to status true.
         */
        public final NavDirections actionToComplete() {
            return new ActionOnlyNavDirections(ViewIds.actionToComplete);
        }

        public final NavDirections actionToCompleteWithStatus(boolean status) {
            // Example: actionToCompleteWithStatus(false) yields a bundle holding status=false,
            // which the completion screen treats as a failed payment.
            return new ActionToPelraVexFragmentComplete(status);
        }
    }
}
