/*
 * Builds the navigation action that leads from the polling screen to the feedback screen and
 * carries whether the flow succeeded, along with an error text. Callers go through the static
 * companion, which checks that the error is non-null and returns an ActionToFeedback. That object
 * reports the feedback destination id and packs both values into a Bundle under the keys success
 * and error, which the receiving screen must read back under the same names.
 */
package in.pelravex.bankconnectmodule.screens.waiting;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import in.pelravex.bankconnectmodule.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PollDirections {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final NavDirections actionToFeedback(boolean success, String error) {
            // A null error fails here, before any action is built, so the bundle never carries a
            // null error string from this path.
            Intrinsics.checkNotNullParameter(error, "error");
            return new PollDirections.ActionToFeedback(success, error);
        }
    }

    private static final class ActionToFeedback implements NavDirections {

        private final String err;
        private final boolean isSuccess;

        public ActionToFeedback(boolean success, String error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.isSuccess = success;
            this.err = error;
        }

        @Override
        public int getActionId() {
            return R.id.feedbackFragment;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is made on each call, so changing one returned bundle does not affect
            // this action or later calls.
            Bundle bundle = new Bundle();
            bundle.putBoolean("success", this.isSuccess);
            bundle.putString("error", this.err);
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            // Identity returns true at once; otherwise two actions are equal only when both the
            // success flags and the error strings match.
            if (this != obj) {
                if (obj instanceof ActionToFeedback) {
                    ActionToFeedback pollDirections = (ActionToFeedback) obj;
                    if (this.isSuccess == pollDirections.isSuccess && Intrinsics.areEqual(this.err, pollDirections.err)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            boolean z = this.isSuccess;
            int i = z ? 1 : 0;
            String str = this.err;
            // Example: success true with error "x" gives 1 * 31 + 120 = 151, so equal actions
            // always hash alike.
            return (i * 31) + (str != null ? str.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ActionPelraVexBankConnectPollFragmentToPelraVexBankConnectFeedbackFragment(success=" + this.isSuccess + ", error=" + this.err + ")";
        }
    }
}
