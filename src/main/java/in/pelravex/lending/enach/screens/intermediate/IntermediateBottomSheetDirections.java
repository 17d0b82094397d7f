/*
 * Builds the navigation action that takes the intermediate bottom sheet to the physical
 * verification fragment, carrying one nullable reviewError string. Callers use the shared static
 * factory, whose createAction wraps the string in a private NavDirections. The navigation
 * component then reads getActionId for the destination and getArguments for the bundle handed to
 * the fragment. The bundle key must stay identical to the one
 * PelraVexPhysicalVerificationFragmentArgs looks up, or the fragment cannot read its argument.
 */
package in.pelravex.lending.enach.screens.intermediate;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import in.pelravex.lending.enach.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IntermediateBottomSheetDirections {

    public static final IntermediateDirectionsFactory factory = new IntermediateDirectionsFactory(null);

    private static final class IntermediateToPhysicalVerificationAction implements NavDirections {
        public IntermediateToPhysicalVerificationAction(String str) {
            this.reviewError = str;
        }

        @Override
        public boolean equals(Object obj) {
            // Two actions are equal when their reviewError values match, including both being
            // null, which agrees with hashCode returning 0 for null.
            if (this != obj) {
                if (obj instanceof IntermediateToPhysicalVerificationAction) {
                    if (Intrinsics.areEqual(this.reviewError, ((IntermediateToPhysicalVerificationAction) obj).reviewError)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.reviewError;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActionIntermediateBottomSheetToPelraVexPhysicalVerificationFragment(reviewError=");
            sb.append(this.reviewError);
            sb.append(")");
            return sb.toString();
        }

        private final String reviewError;

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The key is always put, even with a null value, so
            // PelraVexPhysicalVerificationFragmentArgs.fromBundle finds it and does not throw.
            bundle.putString("reviewError", this.reviewError);
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return ViewIds.actionIntermediateBottomSheetToPelraVexPhysicalVerificationFragment;
        }
    }

    public static final class IntermediateDirectionsFactory {
        private IntermediateDirectionsFactory() {
        }

        /**
         * The marker argument is ignored; this public constructor lets the static factory field be
         * created while the no-argument constructor stays private.
         */
        public IntermediateDirectionsFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a new action on each call; a null string is accepted and reaches the fragment as
         * a null reviewError.
         */
        public final NavDirections createAction(String str) {
            return new IntermediateToPhysicalVerificationAction(str);
        }

    }
}
