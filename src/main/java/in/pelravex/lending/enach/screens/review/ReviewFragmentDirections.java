/*
 * Builds the NavDirections the review screen uses to move to physical verification. One factory
 * returns an argument-free ActionOnlyNavDirections on the actionFromReview id. The other wraps an
 * optional review error in a private NavDirections that reports the
 * actionReviewToPhysicalVerification id and puts the error into the destination's Bundle. The
 * static methods only forward to the shared Companion instance.
 */
package in.pelravex.lending.enach.screens.review;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.pelravex.lending.enach.NavigationIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewFragmentDirections {
    public static final Companion Companion = new Companion(null);

    public static NavDirections actionToPhysicalVerification() {
        return Companion.actionToPhysicalVerification();
    }

    public static NavDirections actionWithReviewError(String reviewError) {
        return Companion.actionWithReviewError(reviewError);
    }

    /**
     * Carries a nullable reviewError. Instances with equal error text are equal, and a null error
     * hashes to 0.
     */
    private static final class ActionToPhysicalVerification implements NavDirections {
        private final String reviewError;

        public ActionToPhysicalVerification(String reviewError) {
            this.reviewError = reviewError;
        }

        @Override
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, and a null error is still stored under
            // "reviewError" as a null string value.
            Bundle bundle = new Bundle();
            bundle.putString("reviewError", this.reviewError);
            return bundle;
        }

        @Override
        public int getActionId() {
            return NavigationIds.actionReviewToPhysicalVerification;
        }

        public boolean equals(Object other) {
            if (this != other) {
                return (other instanceof ActionToPhysicalVerification) && Intrinsics.areEqual(this.reviewError, ((ActionToPhysicalVerification) other).reviewError);
            }
            return true;
        }

        public int hashCode() {
            String value = this.reviewError;
            if (value != null) {
                return value.hashCode();
            }
            return 0;
        }

        public String toString() {
            return "ActionPelraVexEnachReviewFragmentToPelraVexPhysicalVerificationFragment(reviewError=" + this.reviewError + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections actionToPhysicalVerification() {
            // Passes no arguments, so the destination gets no reviewError key at all, unlike
            // actionWithReviewError(null), which sends the key with a null value.
            return new ActionOnlyNavDirections(NavigationIds.actionFromReview);
        }

        public final NavDirections actionWithReviewError(String reviewError) {
            return new ActionToPhysicalVerification(reviewError);
        }
    }

}
