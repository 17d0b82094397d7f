/*
 * Navigation directions from the camera screen to the review screen. actionToReview, called
 * statically or through Companion, wraps a source string in a NavDirections whose action id is
 * ViewIds.actionToReviewFragment and whose arguments hold that string under the key "source". Two
 * directions compare equal, and hash alike, when their source strings are equal, with null sources
 * matching each other.
 */
package in.pelravex.lending.enach.screens.camera;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import in.pelravex.lending.enach.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CameraFragmentDirections {
    public static final Companion Companion = new Companion(null);

    public static NavDirections actionToReview(String str) {
        return Companion.actionToReview(str);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections actionToReview(String str) {
            return new ActionToReviewFragment(str);
        }
    }

    /**
     * For example, actionToReview("abc") yields arguments of {source="abc"} and a hash equal to
     * "abc".hashCode().
     */
    private static final class ActionToReviewFragment implements NavDirections {
        private final String source;

        public ActionToReviewFragment(String str) {
            this.source = str;
        }

        @Override
        public int getActionId() {
            return ViewIds.actionToReviewFragment;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so a caller can modify it without touching this
            // object.
            Bundle bundle = new Bundle();
            bundle.putString("source", this.source);
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if ((obj instanceof ActionToReviewFragment) && Intrinsics.areEqual(this.source, ((ActionToReviewFragment) obj).source)) {
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.source;
            if (str != null) {
                return str.hashCode();
            }
            // A null source hashes to 0, which keeps hashCode consistent with equals treating two
            // null sources as equal.
            return 0;
        }

        @Override
        public String toString() {
            return "ActionPelraVexCameraFragmentToPelraVexEnachReviewFragment(source=" + this.source + ")";
        }
    }
}
