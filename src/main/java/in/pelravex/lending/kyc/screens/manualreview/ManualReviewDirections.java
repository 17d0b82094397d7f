/*
 * Builds the navigation action from the manual review sheet to the document analysis screen,
 * carrying a single shouldPoll flag. The private action class puts that flag into the arguments
 * Bundle and reports KycIds.actionManualReviewToAnalysingDocument as its id. The Companion offers
 * a direct factory and a mask-based variant that substitutes the default of false.
 */
package in.pelravex.lending.kyc.screens.manualreview;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import in.pelravex.lending.kyc.KycIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ManualReviewDirections {
    public static final Companion Companion = new Companion(null);

    private static final class ActionToAnalysingDocument implements NavDirections {
        private final boolean shouldPoll;

        public ActionToAnalysingDocument() {
            this(false, 1, null);
        }

        public ActionToAnalysingDocument(boolean shouldPoll) {
            this.shouldPoll = shouldPoll;
        }

        /**
         * Bit 0 of mask selects the default: mask 1 with shouldPoll true still stores false, while
         * mask 0 keeps the value passed in.
         */
        public ActionToAnalysingDocument(boolean shouldPoll, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? false : shouldPoll);
        }

        @Override
        public Bundle getArguments() {
            // A fresh Bundle is made on each call, holding the flag under the key "shouldPoll".
            Bundle bundle = new Bundle();
            bundle.putBoolean("shouldPoll", this.shouldPoll);
            return bundle;
        }

        @Override
        public int getActionId() {
            return KycIds.actionManualReviewToAnalysingDocument;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ActionToAnalysingDocument) {
                    if (this.shouldPoll == ((ActionToAnalysingDocument) obj).shouldPoll) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is 1 for true and 0 for false, consistent with equals comparing only the
            // flag.
            boolean z = this.shouldPoll;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        @Override
        public String toString() {
            return "ActionPelraVexManualReviewBottomSheetFragmentToAnalysingDocumentFragment(shouldPoll=" + this.shouldPoll + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Applies the default value of shouldPoll when bit 0 of the mask is set.
        public static NavDirections actionToAnalysingDocumentDefault(final Companion companion, boolean shouldPoll, int mask, Object marker) {
            if ((mask & 1) != 0) {
                shouldPoll = false;
            }
            // The marker argument is ignored, and each call returns a new action object.
            return companion.actionToAnalysingDocument(shouldPoll);
        }

        public final NavDirections actionToAnalysingDocument(boolean shouldPoll) {
            return new ActionToAnalysingDocument(shouldPoll);
        }
    }
}
