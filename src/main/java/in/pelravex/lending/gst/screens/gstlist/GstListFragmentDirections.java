/*
 * Builds the navigation actions that leave the GST list screen. Callers go through the shared
 * actions object: one factory returns an action with only an id, and the other two wrap a gstin in
 * a private NavDirections class. Each of those classes carries the gstin to its destination in a
 * "gstin" Bundle entry and compares by that value.
 */
package in.pelravex.lending.gst.screens.gstlist;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import in.pelravex.lending.gst.GstViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GstListFragmentDirections {

    /**
     * A single shared instance, built through the marker constructor, so callers never construct
     * Actions2 themselves.
     */
    public final static Actions2 actions = new Actions2(null);

    public static final class Actions2 {

        private Actions2() {
        }

        /**
         * The marker argument is ignored; this only forwards to the private constructor.
         */
        public Actions2(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Carries no arguments, so the destination of this action id gets an empty argument set.
         */
        public final NavDirections openUsernameSheet() {
            return new ActionOnlyNavDirections(GstViewIds.actionPelraVexGstListFragmentToNextScreen);
        }

        /**
         * Rejects a null gstin here, before the action object is built.
         */
        public final NavDirections openUsernameSheetFor(String gstin) {
            Intrinsics.checkNotNullParameter(gstin, "gstin");
            return new ToGstUsernameSheetAction(gstin);
        }

        /**
         * Same shape as openUsernameSheetFor, but the action id leads to the wait screen.
         */
        public final NavDirections openWaitScreen(String gstin) {
            Intrinsics.checkNotNullParameter(gstin, "gstin");
            return new ToGstWaitAction(gstin);
        }
    }

    /**
     * Navigation action to the username sheet that carries one gstin; its "gstin" key is the name
     * the destination reads its argument under.
     */
    private static final class ToGstUsernameSheetAction implements NavDirections {

        private final String gstin;

        public ToGstUsernameSheetAction(String gstin) {
            Intrinsics.checkNotNullParameter(gstin, "gstin");
            this.gstin = gstin;
        }

        @Override
        public Bundle getArguments() {
            // A fresh Bundle is built on every call, so callers can change it without touching the
            // stored gstin.
            Bundle result = new Bundle();
            result.putString("gstin", gstin);
            return result;
        }

        @Override
        public int getActionId() {
            return GstViewIds.actionPelraVexGstListFragmentToPelraVexGstUsernameSheetFragment;
        }

        /**
         * Two actions are equal when their gstin strings are equal, so repeated navigation
         * requests for the same gstin compare equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof ToGstUsernameSheetAction)) {
                return false;
            }

            ToGstUsernameSheetAction otherAction = (ToGstUsernameSheetAction) other;
            if (!Intrinsics.areEqual(gstin, otherAction.gstin)) {
                return false;
            }

            return true;
        }

        /**
         * Matches equals by hashing only gstin; the 0 for null cannot happen for instances built
         * through the constructor, which rejects null.
         */
        @Override
        public int hashCode() {
            String result0 = gstin;
            int result = result0 != null ? result0.hashCode() : 0;
            return result;
        }

        @Override
        public String toString() {
            // Example: gstin "X" yields
            // "ActionPelraVexGstListFragmentToPelraVexGstUsernameSheetFragment(gstin=X)".
            StringBuilder sb = new StringBuilder("ActionPelraVexGstListFragmentToPelraVexGstUsernameSheetFragment(");
            sb.append("gstin=").append(gstin);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Same as ToGstUsernameSheetAction, except that getActionId points at the wait screen.
     */
    private static final class ToGstWaitAction implements NavDirections {

        private final String gstin;

        public ToGstWaitAction(String gstin) {
            Intrinsics.checkNotNullParameter(gstin, "gstin");
            this.gstin = gstin;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("gstin", gstin);
            return result;
        }

        @Override
        public int getActionId() {
            return GstViewIds.actionPelraVexGstListFragmentToPelraVexGstWaitFragment;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof ToGstWaitAction)) {
                return false;
            }

            ToGstWaitAction otherAction = (ToGstWaitAction) other;
            if (!Intrinsics.areEqual(gstin, otherAction.gstin)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            String result0 = gstin;
            int result = result0 != null ? result0.hashCode() : 0;
            return result;
        }

        @Override
        public String toString() {
            // For example, gstin "Y" yields
            // "ActionPelraVexGstListFragmentToPelraVexGstWaitFragment(gstin=Y)".
            StringBuilder sb = new StringBuilder("ActionPelraVexGstListFragmentToPelraVexGstWaitFragment(");
            sb.append("gstin=").append(gstin);
            sb.append(")");
            return sb.toString();
        }
    }
}
