/*
 * Supplies the navigation action for the e-KYC step as an argument-free NavDirections built from
 * KycIds.ekycAction, reached through the shared Companion instance.
 */
package in.pelravex.lending.kyc.screens.ekyc;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.pelravex.lending.kyc.KycIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EkycDirections {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a new object on each call, and the object carries no arguments bundle.
         */
        public final NavDirections action() {
            return new ActionOnlyNavDirections(KycIds.ekycAction);
        }
    }
}
