/*
 * Creates NavDirections for the three navigation actions that leave the loader bottom sheet. Two
 * actions carry no arguments and wrap only an action id. The third puts a "type" string into its
 * arguments Bundle and uses the default type when bit 1 of the flags is set.
 */
package in.pelravex.lending.onboarding.screens.loader;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.pelravex.lending.onboarding.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PelraVexLoaderBottomSheetFragmentDirections {
    public static final Companion Companion = new Companion(null);

    // Kotlin callers reach the Companion's actions through the class.
    public static NavDirections toBureauVerification() {
        return Companion.toBureauVerification();
    }

    public static NavDirections toBureauScores() {
        return Companion.toBureauScores();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Action-only directions carry an empty arguments Bundle, so the destination receives no
         * type from this action.
         */
        public final NavDirections toBureauScores() {
            return new ActionOnlyNavDirections(ViewIds.actionLoaderToBureauScores);
        }

        public final NavDirections toBureauVerification() {
            return new ActionOnlyNavDirections(ViewIds.actionLoaderToBureauVerification);
        }

        public final NavDirections toBureauVerificationWithType(String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            return new ActionPelraVexLoaderToBureauVerification(type);
        }

        /**
         * Bit 1 of flags replaces whatever type was passed with the default before delegating;
         * marker is not read. For example, flags 1 with a null type still yields a valid action,
         * while flags 0 with a null type fails the null check in toBureauVerificationWithType.
         */
        public static NavDirections toBureauVerificationWithTypeDefault(Companion companion, String type, int flags, Object marker) {
            if ((flags & 1) != 0) {
                type = "EXPERIAN";
            }

            return companion.toBureauVerificationWithType(type);
        }
    }

    /**
     * Equality and hash depend only on type, so two instances holding the same type compare equal
     * regardless of identity.
     */
    private static final class ActionPelraVexLoaderToBureauVerification implements NavDirections {
        private final String type;

        public ActionPelraVexLoaderToBureauVerification() {
            this(null, 1, null);
        }

        public ActionPelraVexLoaderToBureauVerification(String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            this.type = type;
        }

        public ActionPelraVexLoaderToBureauVerification(String type, int flags, DefaultConstructorMarker defaultConstructorMarker) {
            this((flags & 1) != 0 ? "EXPERIAN" : type);
        }

        @Override
        public int getActionId() {
            return ViewIds.actionLoaderToBureauVerificationWithType;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // A fresh Bundle is built on each call, so a caller that modifies the returned Bundle
            // does not change this action.
            bundle.putString("type", this.type);
            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PelraVexLoaderBottomSheetFragmentDirections.ActionPelraVexLoaderToBureauVerification) {
                    PelraVexLoaderBottomSheetFragmentDirections.ActionPelraVexLoaderToBureauVerification otherAction = (PelraVexLoaderBottomSheetFragmentDirections.ActionPelraVexLoaderToBureauVerification) other;
                    if (Intrinsics.areEqual(this.type, otherAction.type)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String value = this.type;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "ActionPelraVexLoaderBottomSheetFragmentToPelraVexBureauVerificationFragment(type=" + this.type + ")";
        }
    }
}
